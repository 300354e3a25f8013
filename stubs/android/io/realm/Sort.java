// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
