/*
 * Maps one column element's attributes read by Simple XML, each optional, and orders columns by
 * position.
 */
package uk.co.pelteza.mobile.documobile.data.model.forms.datasets;

import java.util.Comparator;

import org.simpleframework.xml.Attribute;

public class Column {

    @Attribute(required=false)
    public String Name;
    @Attribute(required=false)
    public String Ordinal;
    @Attribute(required=false)
    public String Type;
    @Attribute(required=false)
    public String MaxLength;
    @Attribute(required=false)
    public String Unique;
    @Attribute(required=false)
    public String Nullable;


    public static Comparator<Column> FieldComparator = new Comparator<Column>() {
        public int compare(Column b1, Column b2) {
            // Compares Ordinal as an integer, so "10" sorts after "9"; a missing or non-numeric
            // Ordinal throws NumberFormatException.
            Integer o1 = Integer.parseInt(b1.Ordinal);
            Integer o2 = Integer.parseInt(b2.Ordinal);
            return o1.compareTo(o2);
        }};
}
