/*
 * Gets a new Realm configuration from a RealmModule on every call, throwing NullPointerException
 * if the module returns null.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

public final class RealmConfigurationFactory {
  public static RealmConfiguration proxyProvideRealmConfiguration(RealmModule instance) {
    RealmConfiguration provided = instance.provideRealmConfiguration();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
