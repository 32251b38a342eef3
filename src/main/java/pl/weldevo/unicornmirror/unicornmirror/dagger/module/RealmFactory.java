/*
 * Opens a Realm through RealmModule.provideRealm with the given configuration and throws
 * NullPointerException if the module yields null.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import dagger.internal.Preconditions;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmFactory {
  public static Realm proxyProvideRealm(RealmModule instance, RealmConfiguration config) {
    Realm provided = instance.provideRealm(config);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
