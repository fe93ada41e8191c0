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
}
