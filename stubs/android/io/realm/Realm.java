// Stand-in for Realm Java 3.1 (in-memory, not the real library).
package io.realm;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An in-memory object store with Realm's calls. As in Realm, getDefaultInstance returns the same
 * instance on one thread until close() has been called as often as it was fetched; all instances
 * of one configuration share the stored objects. One write transaction runs at a time; one that
 * fails is cancelled before the exception goes on.
 */
public class Realm {
    static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> CACHE = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "RealmAsync");
        thread.setDaemon(true);
        return thread;
    });

    private final RealmConfiguration configuration;
    final ObjectStore store;
    private int references;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = ObjectStore.forPath(configuration.getPath());
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            setDefaultConfiguration(new RealmConfiguration.Builder(context).build());
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> cache = CACHE.get();
        Realm realm = cache.get(configuration.getPath());
        if (realm == null) {
            realm = new Realm(configuration);
            cache.put(configuration.getPath(), realm);
        }
        realm.references++;
        return realm;
    }

    public boolean isClosed() {
        return references <= 0;
    }

    public void close() {
        if (references <= 0) {
            return;
        }
        references--;
        if (references == 0) {
            Map<String, Realm> cache = CACHE.get();
            if (cache.get(configuration.getPath()) == this) {
                cache.remove(configuration.getPath());
            }
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
        }
    }

    /**
     * Only closing is checked here; real Realm also throws IllegalStateException when an instance
     * is used on a thread other than the one that opened it, so this stub lets such cross-thread
     * use go through unnoticed.
     */
    private void checkIfValid() {
        if (isClosed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        checkIfValid();
        store.checkInTransaction();
        store.commit();
        store.writeLock.unlock();
    }

    private void cancelTransaction() {
        store.checkInTransaction();
        store.rollback();
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (store.writeLock.isHeldByCurrentThread()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Runs the transaction on a worker thread with its own instance and returns at once. */
    public void executeTransactionAsync(final Transaction transaction) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration config = configuration;
        // Nothing is returned here, whereas Realm's executeTransactionAsync returns a
        // RealmAsyncTask through which the pending transaction can be cancelled.
        ASYNC.execute(() -> {
            Realm realm = Realm.getInstance(config);
            try {
                realm.executeTransaction(transaction);
            } catch (Throwable e) {
                Log.e("REALM_JAVA", "Async transaction failed", e);
            } finally {
                realm.close();
            }
        });
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        return copyAll(objects, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null) {
            checkHasPrimaryKey(object.getClass());
        }
        return copy(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        return copyAll(objects, true);
    }

    private void checkHasPrimaryKey(Class<?> clazz) {
        if (ObjectStore.schema(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz.toString());
        }
    }

    private <E extends RealmModel> E copy(E object, boolean update) {
        checkIfValid();
        store.checkInTransaction();
        return copy(object, update, new IdentityHashMap<Object, RealmModel>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update, Map<Object, RealmModel> cache) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        return (E) store.copyIn(object, update, cache);
    }

    private <E extends RealmModel> List<E> copyAll(Iterable<E> objects, boolean update) {
        if (objects == null) {
            return new ArrayList<>();
        }
        checkIfValid();
        store.checkInTransaction();
        List<E> realmObjects = new ArrayList<>();
        Map<Object, RealmModel> cache = new IdentityHashMap<>();
        for (E object : objects) {
            if (update && object != null) {
                checkHasPrimaryKey(object.getClass());
            }
            realmObjects.add(copy(object, update, cache));
        }
        return realmObjects;
    }
}
