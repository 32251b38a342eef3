/*
 * Application subclass that, on process start, installs Timber's debug logging tree and builds the
 * two dependency graphs that other classes fetch through the getters. One is a data component
 * backed by a RealmModule, the other a view component backed by a MirrorModule.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger;

import android.app.Application;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.DataComponent;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.DaggerDataComponent;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.DaggerViewComponent;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.ViewComponent;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.ApplicationModule;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.MirrorModule;
import pl.weldevo.unicornmirror.unicornmirror.dagger.module.RealmModule;

import timber.log.Timber;

public class MirrorApplication extends Application  {

    private DataComponent dataComponent;
    private ViewComponent viewComponent;

    /**
     * Returns null until onCreate has run.
     */
    public DataComponent getDataComponent() {
        return dataComponent;
    }
    public ViewComponent getViewComponent() { return viewComponent; }


    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());

        DaggerDataComponent.DaggerDataComponentBuilder dataComponentBuilder = DaggerDataComponent.builder();
        dataComponentBuilder.applicationModule(new ApplicationModule(this));
        dataComponentBuilder.realmModule(new RealmModule(getApplicationContext()));
        dataComponent = dataComponentBuilder.build();

        // MirrorModule reads getDataComponent() only when a FrameManager is first requested, so
        // the data component built above must already be set by then.
        DaggerViewComponent.DaggerViewComponentBuilder viewComponentBuilder = DaggerViewComponent.builder();
        viewComponentBuilder.mirrorModule(new MirrorModule(this));
        viewComponent = viewComponentBuilder.build();

    }
}
