// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

/** Marker of the classes Realm stores. */
public interface RealmModel {
}
