package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component2.FrameManager;

/**
 * Injects a Realm into a FrameManager handed in by the caller.
 */
public interface DataComponent {

    void inject(FrameManager presenter);
}
