/*
 * Adapts MirrorModule into a Dagger Factory. Each get() calls providePresenter again and so yields
 * a new FrameManager. Caching happens only in the DoubleCheck wrapper that DaggerViewComponent
 * puts around this factory.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public final class MirrorModuleProvidePresenterFactory implements Factory<FrameManager> {
  private final MirrorModule module;

  public MirrorModuleProvidePresenterFactory(MirrorModule module) {
      this.module = module;
  }

  @Override
  public FrameManager get() {
    return proxyProvidePresenter(module);
  }

  public static MirrorModuleProvidePresenterFactory create(MirrorModule module) {
    return new MirrorModuleProvidePresenterFactory(module);
  }

  public static FrameManager proxyProvidePresenter(MirrorModule instance) {
    FrameManager provided = instance.providePresenter();
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
