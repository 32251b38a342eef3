// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Conditions on one model class; each call filters the stored objects of that class. */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        fields.add(fieldName);
        values.add(value);
        return this;
    }

    /**
     * Gives a snapshot list; Realm's findAll gives live results that follow later writes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(matches());
    }

    /** The largest value of the field among the matching objects, or null when none match. */
    public Number max(String fieldName) {
        Number max = null;
        for (E item : matches()) {
            Number value = (Number) Realm.readField(item, fieldName);
            if (value != null && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value;
            }
        }
        return max;
    }

    private List<E> matches() {
        List<E> result = new ArrayList<>();
        for (RealmObject stored : realm.table(clazz).values()) {
            boolean match = true;
            for (int i = 0; i < fields.size(); i++) {
                if (!Objects.equals(Realm.readField(stored, fields.get(i)), values.get(i))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                result.add(clazz.cast(stored));
            }
        }
        return result;
    }
}
