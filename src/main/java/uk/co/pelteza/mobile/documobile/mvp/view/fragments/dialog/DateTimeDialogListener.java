package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

public interface DateTimeDialogListener
    {
        /**
         * Time-only result: the hour, then the minute, as unpadded strings.
         */
        void onSet(String string1, String string2);
        
        void onDateSet(String dateTime);
    }
