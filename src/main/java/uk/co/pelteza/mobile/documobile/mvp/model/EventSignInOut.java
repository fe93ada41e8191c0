/*
 * Sign in/out event whose type the caller must set; it defaults to null.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class EventSignInOut {

    public String event_time = String.valueOf(System.currentTimeMillis() / 1000L);
    public String event_type;
}
