/*
 * Dagger member injector that stores a supplied FrameManager straight into the package-visible
 * frameManager field of a MainActivity.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import dagger.MembersInjector;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public abstract class MainActivityInjector implements MembersInjector<MainActivity> {
  public static void injectFrameManager(MainActivity instance, FrameManager frameManager) {
    instance.frameManager = frameManager;
  }
}
