package pl.weldevo.unicornmirror.unicornmirror.view;

import dagger.MembersInjector;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public abstract class MainActivityInjector implements MembersInjector<MainActivity> {
  public static void injectComponent(MainActivity instance, FrameManager component) {
    // Sets the field directly, so it must be visible within this package.
    instance.appComponent = component;
  }
}
