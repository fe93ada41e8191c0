/*
 * Declares accessors for a queued request record in Realm's realmGet$/realmSet$ form: the request
 * text, a long request time, a completion flag, the job id and an int type code.
 */
package io.realm;

public interface uk_co_pelteza_mobile_documobile_mvp_model_PendingRequestRealmProxyInterface {
    public String realmGet$req();
    public void realmSet$req(String value);
    public long realmGet$requestTime();
    public void realmSet$requestTime(long value);
    public boolean realmGet$isCompleted();
    public void realmSet$isCompleted(boolean value);
    public String realmGet$jobId();
    public void realmSet$jobId(String value);
    public int realmGet$type();
    public void realmSet$type(int value);
}
