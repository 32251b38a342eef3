/*
 * Accepts an Application but stores nothing and provides no objects.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.module;

import android.app.Application;

public class ApplicationModule  {
    public ApplicationModule(Application application) {
    }
}
