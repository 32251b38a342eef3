package pl.weldevo.unicornmirror.unicornmirror.view;

import d.b_2;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component2.FrameManager;

public final class MainActivityInjector implements b_2<MainActivity> {
  public static void injectComponent(MainActivity instance, FrameManager component) {
    // Sets the field directly, so it must be visible within this package.
    instance.frameManager = component;
  }
}
