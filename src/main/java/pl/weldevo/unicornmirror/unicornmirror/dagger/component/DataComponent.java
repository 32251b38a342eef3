/*
 * Declares the one injection target served by the Realm-backed graph: FrameManager.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

public interface DataComponent {

    void inject(FrameManager presenter);
}
