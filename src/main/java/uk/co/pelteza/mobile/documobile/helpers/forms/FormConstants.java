package uk.co.pelteza.mobile.documobile.helpers.forms;

/**
 * Constants shared by the form screens and helpers.
 */
public class FormConstants {

    /**
     * Value a form token carries when the field is to be stamped with the current date and time
     * instead of a server value. It is written in the same #name# style as "#UserLogin#".
     */
    public static final String currentDateTimeToken = "#CurrentDateTime#";

    private FormConstants() {
    }
}
