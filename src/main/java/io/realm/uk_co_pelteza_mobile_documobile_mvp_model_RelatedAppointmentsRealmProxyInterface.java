package io.realm;

/**
 * Persisted fields of RelatedAppointments, in the form Realm's annotation processor generates (written by
 * hand: the processor is not served). The proxy and the model implement it.
 */
public interface uk_co_pelteza_mobile_documobile_mvp_model_RelatedAppointmentsRealmProxyInterface {
    public String realmGet$appointment();
    public void realmSet$appointment(String value);
    public String realmGet$operative();
    public void realmSet$operative(String value);
    public String realmGet$activity_description();
    public void realmSet$activity_description(String value);
    public String realmGet$order_id();
    public void realmSet$order_id(String value);
    public String realmGet$order_no();
    public void realmSet$order_no(String value);
    public String realmGet$order_status();
    public void realmSet$order_status(String value);
    public String realmGet$practically_complete();
    public void realmSet$practically_complete(String value);
    public RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> realmGet$schedule();
    public void realmSet$schedule(RealmList<uk.co.pelteza.mobile.documobile.mvp.model.JobPropertyScheduleModel> value);
}
