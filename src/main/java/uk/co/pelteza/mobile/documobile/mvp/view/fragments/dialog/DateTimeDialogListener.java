/*
 * Receives the choice made in CustomDateTimeDialog, either as hour and minute strings or as one
 * date string.
 */
package uk.co.pelteza.mobile.documobile.mvp.view.fragments.dialog;

public interface DateTimeDialogListener
    {
        void onSet(String hour, String minute);
        
        void onDateSet(String dateTime);
    }
