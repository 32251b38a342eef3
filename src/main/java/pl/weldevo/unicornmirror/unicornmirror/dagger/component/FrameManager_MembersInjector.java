/*
 * Writes the Realm into FrameManager's package-private field, which every FrameManager query
 * reads.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import dagger.MembersInjector;

import io.realm.Realm;

public abstract class FrameManager_MembersInjector implements MembersInjector<FrameManager> {

    public static void injectRealm(FrameManager instance, Realm realm) {
        instance.realm = realm;
    }
}
