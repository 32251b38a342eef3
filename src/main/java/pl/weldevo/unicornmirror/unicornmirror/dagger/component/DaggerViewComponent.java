/*
 * Implements ViewComponent by handing the same FrameManager to MainActivity, RewardAdsFragment and
 * Settings. The MirrorModule factory is wrapped in DoubleCheck, so the first inject call creates
 * the FrameManager. Every later call, from any of the three targets, receives that one instance
 * for the lifetime of this component. The builder demands a MirrorModule and throws at build()
 * when it is missing.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.weldevo.unicornmirror.unicornmirror.dagger.module.MirrorModule;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.MirrorModuleProvidePresenterFactory;
import pl.weldevo.unicornmirror.unicornmirror.rewardedvideo.RewardAdsFragment;
import pl.weldevo.unicornmirror.unicornmirror.rewardedvideo.RewardAdsFragment_MembersInjector;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivityInjector;
import pl.weldevo.unicornmirror.unicornmirror.view.Settings;
import pl.weldevo.unicornmirror.unicornmirror.view.SettingsInjector;

public final class DaggerViewComponent implements ViewComponent {
  /**
   * Lazily creates and then caches a single FrameManager. Creation goes through MirrorModule,
   * which needs the application's data component to be built by then.
   */
  private Provider<FrameManager> presenterProvider;

  private DaggerViewComponent(MirrorModule mirrorModuleParam) {
      initialize(mirrorModuleParam);
  }

  public static DaggerViewComponentBuilder builder() {
    return new DaggerViewComponentBuilder();
  }

  /**
   * Only wraps the factory; nothing is constructed until the first get(), so building the
   * component does not yet call into the module.
   */
  private void initialize(final MirrorModule mirrorModuleParam) {
      this.presenterProvider =
            DoubleCheck.provider(MirrorModuleProvidePresenterFactory.create(mirrorModuleParam));
  }

  private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectFrameManager(instance, presenterProvider.get());
      return instance;
  }

  private RewardAdsFragment injectRewardAdsFragment(RewardAdsFragment instance) {
      RewardAdsFragment_MembersInjector.injectFrameManager(
          instance, presenterProvider.get());
      return instance;
  }

  private Settings injectSettings(Settings instance) {
      SettingsInjector.injectFrameManager(instance, presenterProvider.get());
      return instance;
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(RewardAdsFragment rewardAdsFragment) {
    injectRewardAdsFragment(rewardAdsFragment);
  }

  @Override
  public void inject(Settings settings) {
    injectSettings(settings);
  }

  public static final class DaggerViewComponentBuilder {
    private MirrorModule mirrorModule;

    private DaggerViewComponentBuilder() {}

    public DaggerViewComponentBuilder mirrorModule(MirrorModule mirrorModule) {
      // Rejects null immediately, so a null module fails here rather than at build().
      this.mirrorModule = Preconditions.checkNotNull(mirrorModule);
      return this;
    }

    public ViewComponent build() {
      Preconditions.checkBuilderRequirement(mirrorModule, MirrorModule.class);
      return new DaggerViewComponent(mirrorModule);
    }
  }
}
