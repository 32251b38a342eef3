/*
 * Implements DataComponent by filling a FrameManager's Realm dependency from a RealmModule. The
 * builder requires a RealmModule and throws at build() if none was set, while applicationModule
 * only null-checks its argument and keeps nothing. Each inject call asks the module for a new
 * configuration and a Realm, so the component itself holds no Realm.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import dagger.internal.Preconditions;

import io.realm.Realm;

import pl.weldevo.unicornmirror.unicornmirror.dagger.module.ApplicationModule;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.RealmConfigurationFactory;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.RealmFactory;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.RealmModule;

public final class DaggerDataComponent implements DataComponent {
  private final RealmModule realmModule;

  private DaggerDataComponent(RealmModule realmModuleParam) {
      this.realmModule = realmModuleParam;

  }

  public static DaggerDataComponentBuilder builder() {
    return new DaggerDataComponentBuilder();
  }

  /**
   * Builds the configuration first, then passes it to provideRealm, which uses it only when the
   * default instance cannot be obtained. Both steps throw if the module returns null.
   */
  private Realm getRealm() {
      return RealmFactory.proxyProvideRealm(
          realmModule, RealmConfigurationFactory.proxyProvideRealmConfiguration(realmModule));
  }

  private FrameManager injectPresenter(FrameManager instance) {
      FrameManager_MembersInjector.injectRealm(instance, getRealm());
      return instance;
  }

  @Override
  public void inject(FrameManager presenter) {
      injectPresenter(presenter);
  }

  public static final class DaggerDataComponentBuilder {
    private RealmModule realmModule;

    private DaggerDataComponentBuilder() {}

    @Deprecated
    public DaggerDataComponentBuilder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public DaggerDataComponentBuilder realmModule(RealmModule realmModule) {
      this.realmModule = Preconditions.checkNotNull(realmModule);
      return this;
    }

    public DataComponent build() {
      Preconditions.checkBuilderRequirement(realmModule, RealmModule.class);
      return new DaggerDataComponent(realmModule);
    }
  }
}
