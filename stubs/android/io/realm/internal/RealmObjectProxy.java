// Stand-in for Realm Java 3.1 (in-memory, not the real library). No class implements it here:
// the stand-in stores the model objects themselves instead of generated proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
