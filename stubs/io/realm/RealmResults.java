// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** The objects a query matched when findAll() ran (a snapshot, not a live result). */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
