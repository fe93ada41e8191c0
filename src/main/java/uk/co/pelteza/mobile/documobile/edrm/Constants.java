/*
 * Holds integer codes for metadata in two nested groups, one for value data types and one for
 * input field kinds. Codes 0 to 3 and 5 pair up name for name across the two groups.
 */
package uk.co.pelteza.mobile.documobile.edrm;

public class Constants {

    public static final class MetadataDataTypes {
        public static final int Bool = 0;
        public static final int Int = 1;
        public static final int DateTime = 2;
        public static final int Decimal = 3;
        /**
         * Codes jump from 3 to 5, so no data type here has code 4, while field types use 4 and 6
         * for their extra kinds.
         */
        public static final int String = 5;
    }

    public static final class MetaDataFieldTypes {
        public static final int CheckField = 0;
        public static final int IntegerField = 1;
        public static final int DateField = 2;
        public static final int DecimalField = 3;
        public static final int DropDownField = 4;
        public static final int TextField = 5;
        public static final int RadioField = 6;
    }
}
