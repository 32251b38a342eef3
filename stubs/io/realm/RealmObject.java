// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm;

/** Base class of the stored models. */
public abstract class RealmObject {
}
