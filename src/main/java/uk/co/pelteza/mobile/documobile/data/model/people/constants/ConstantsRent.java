/*
 * String keys shared across the rent screens. One group names the arrangement views, and the other
 * names the categories that rent items are grouped under.
 */
package uk.co.pelteza.mobile.documobile.data.model.people.constants;

/**
 * Highly used code key references which is used throughout the application
 *
 */
public class ConstantsRent {

    //region Arrear Types

        public static final String ARRANGEMENT_DETAILS = "Arrangement Details";
        /**
         * The values are display-style text, so anything compared against them must match case and
         * spacing exactly.
         */
        public static final String ARRANGEMENT_BREAKDOWN = "Arrangement Breakdown";
        public static final String ARRANGEMENT_CALCULATOR = "Calculator";
        public static final String ARRANGEMENT_EMPTY = "Breakdown Empty";

    //endregion

    //region Grouping Keys

            public static final String ARREARS_CATEGORY = "Arrears";
            /**
             * CONSOLIDATED is the only key in this group without the _CATEGORY suffix.
             */
            public static final String CHARGES_CATEGORY = "Charges";
            public static final String BENEFITS_CATEGORY = "Benefits";
            public static final String BALANCES_CATEGORY = "Balances";
            public static final String EMPTY_CATEGORY = "Empty";
            public static final String ARRANGEMENTS_CATEGORY = "Arrangements";
            public static final String CONSOLIDATED = "Consolidated";
            public static final String STATEMENTS_CATEGORY = "Statements";
            public static final String SUMMARY_CATEGORY = "Summary";

    //endregion

}
