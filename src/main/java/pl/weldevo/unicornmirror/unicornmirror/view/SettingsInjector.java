package pl.weldevo.unicornmirror.unicornmirror.view;

import dagger.MembersInjector;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public abstract class SettingsInjector implements MembersInjector<Settings> {
  public static void injectComponent(Settings instance, FrameManager component) {
    // Fills the field that onCreateView reads, called from the inject step in onCreate.
    instance.component = component;
  }
}
