/*
 * Initialises Realm on construction and later opens Realm instances. It returns the default
 * instance when available, otherwise one built from a configuration naming the file default.realm.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import android.content.Context;
import android.preference.PreferenceManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmModule {

    /**
     * Realm.init must run before getDefaultInstance or getInstance can be used. The return value
     * of the preferences call below is discarded.
     */
    public RealmModule(Context context) {
        Realm.init(context);
        PreferenceManager.getDefaultSharedPreferences(context);
    }


    Realm provideRealm(RealmConfiguration config) {
        Realm realm;
        try {

            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            // no usable default instance, open one with the given configuration
            realm = Realm.getInstance(config);
        }

        return realm;
    }

    RealmConfiguration provideRealmConfiguration() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("default.realm");
        return builder.build();
    }

}
