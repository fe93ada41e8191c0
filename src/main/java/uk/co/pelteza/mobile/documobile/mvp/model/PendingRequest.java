package uk.co.pelteza.mobile.documobile.mvp.model;

import io.realm.RealmObject;

/**
 * Realm-stored request record with public fields and no accessors.
 */
public class PendingRequest extends RealmObject {
    public String req;
    public boolean isCompleted;
    public int type;
    public String jobId;

    public long requestTime;

    /**
     * Field accessors under the names Realm's bytecode transformer gives them; callers use these
     * names in place of the fields.
     */
    public String realmGet$jobId() {
        return jobId;
    }

    public String realmGet$req() {
        return req;
    }

    public int realmGet$type() {
        return type;
    }

    public void realmSet$isCompleted(boolean value) {
        isCompleted = value;
    }

    public void realmSet$jobId(String value) {
        jobId = value;
    }

    public void realmSet$req(String value) {
        req = value;
    }

    public void realmSet$requestTime(long value) {
        requestTime = value;
    }

    public void realmSet$type(int value) {
        type = value;
    }
}
