// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One open Realm file. The stored objects are kept in memory, one store per absolute file path,
 * shared by every instance opened on that file. A new files dir (a new Robolectric run) starts empty.
 */
public class Realm {
    private static Context applicationContext;
    private static final Map<String, Map<Class<?>, LinkedHashMap<Object, RealmObject>>> stores = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmObject>> store;

    private Realm(Map<Class<?>, LinkedHashMap<Object, RealmObject>> store) {
        this.store = store;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    static synchronized File filesDir() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before using Realm.");
        }
        return applicationContext.getFilesDir();
    }

    /** Opens "default.realm" in the files dir of the context given to init. */
    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Map<Class<?>, LinkedHashMap<Object, RealmObject>> store = stores.get(configuration.getPath());
        if (store == null) {
            store = new HashMap<>();
            stores.put(configuration.getPath(), store);
        }
        return new Realm(store);
    }

    /** The store stays in memory for the other instances on the file, so there is nothing to release. */
    public void close() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    /** Detached copies: changing them does not change the stored objects. */
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E item : realmObjects) {
            copies.add(copy(item));
        }
        return copies;
    }

    /** Stores a copy of the object under its primary key, replacing an object with the same key. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        // This works outside a transaction here, while Realm throws IllegalStateException for
        // writes outside one.
        E stored = copy(object);
        table(object.getClass()).put(readField(object, primaryKeyField(object.getClass()).getName()), stored);
        return stored;
    }

    /**
     * A transaction that throws keeps its earlier writes here; Realm cancels it and discards them.
     */
    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /** Runs the transaction at once on the calling thread (the store is in memory), not in the background. */
    public void executeTransactionAsync(Transaction transaction) {
        transaction.execute(this);
    }

    LinkedHashMap<Object, RealmObject> table(Class<?> clazz) {
        LinkedHashMap<Object, RealmObject> table = store.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            store.put(clazz, table);
        }
        return table;
    }

    static Object readField(Object object, String fieldName) {
        try {
            return field(object.getClass(), fieldName).get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + fieldName + " in " + clazz.getName());
    }

    private static Field primaryKeyField(Class<?> clazz) {
        for (Class<?> c = clazz; c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return field;
                }
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no @PrimaryKey field");
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(object));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
