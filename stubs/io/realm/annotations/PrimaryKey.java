// Stand-in for Realm (io.realm), written for this project; not the real library. The served
// library's native code only loads on Android devices, so this small in-memory store takes its place.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value keys a stored object (read by Realm.copyToRealmOrUpdate). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
