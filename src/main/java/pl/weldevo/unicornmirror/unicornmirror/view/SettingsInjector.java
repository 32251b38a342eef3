package pl.weldevo.unicornmirror.unicornmirror.view;

import d.b_2;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component2.FrameManager;

public final class SettingsInjector implements b_2<Settings> {
  public static void injectComponent(Settings instance, FrameManager component) {
    // Fills the field that onCreateView reads, called from the inject step in onCreate.
    instance.component = component;
  }
}
