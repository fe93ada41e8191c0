/* Stand-in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (see io/realm/Realm.java): a primary key value stored twice. */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
