// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

import java.util.ArrayList;

/** List field of a model; copyToRealm copies its items into the Realm with the model. */
public class RealmList<E extends RealmModel> extends ArrayList<E> {
    public RealmList() {
    }
}
