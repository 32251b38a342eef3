/*
 * Lists the three screen classes that receive a FrameManager from the view graph; each inject
 * method fills that target's fields in place.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import pl.weldevo.unicornmirror.unicornmirror.rewardedvideo.RewardAdsFragment;
import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;
import pl.weldevo.unicornmirror.unicornmirror.view.Settings;

public interface ViewComponent {

    void inject(MainActivity mainActivity);

    void inject(RewardAdsFragment rewardAdsFragment);

    void inject(Settings settings);



}
