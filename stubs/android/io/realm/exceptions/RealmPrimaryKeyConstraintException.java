// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm.exceptions;

/** Thrown by copyToRealm when an object with the same primary key is already stored. */
public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
