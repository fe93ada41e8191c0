/*
 * Carries one user's identity and settings as public fields; the int switches start at 1 or 0 as
 * shown and keep that value unless a caller assigns another.
 */
package uk.co.pelteza.mobile.documobile.mvp.model;

public class UserDataSet {

    public String user_id;
    public String username;
    public String location_id;
    public int show_other_activities = 1;
    public int default_actioned = 0;
    public String password_hash;
    public int PDA_completion_signature_required = 1;
    public int back_dated_arrival_on_site = 0;
    public int scheduleIncrements = 0;
    public int require_sign_in_out = 0;
    public int require_sign_in_out_on_call = 0;
}
