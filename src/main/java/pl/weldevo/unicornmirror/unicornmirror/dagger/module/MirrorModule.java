/*
 * Creates a FrameManager wired to the application's data component; the application must have
 * built that component before providePresenter runs.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import pl.weldevo.unicornmirror.unicornmirror.dagger.MirrorApplication;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public class MirrorModule {

    private MirrorApplication application;

    public MirrorModule(MirrorApplication application) {
        this.application = application;
    }

    FrameManager providePresenter() {
        return new FrameManager(application.getDataComponent());
    }
}
