/*
 * Dagger member injector that assigns a supplied FrameManager to the package-visible frameManager
 * field of a Settings fragment.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import dagger.MembersInjector;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public abstract class SettingsInjector implements MembersInjector<Settings> {
  public static void injectFrameManager(Settings instance, FrameManager frameManager) {
    instance.frameManager = frameManager;
  }
}
