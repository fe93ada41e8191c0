/* Stand-in for Realm's io.realm.exceptions.RealmException, thrown by the in-memory stand-in (see io/realm/Realm.java). */
package io.realm.exceptions;

public class RealmException extends RuntimeException {
    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
