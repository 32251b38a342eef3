/*
 * Stores the FrameManager in the fragment's package-private field; onViewCreated relies on this
 * having run before getFrames, and nothing here checks for null.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import dagger.MembersInjector;

import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public abstract class RewardAdsFragment_MembersInjector
        implements MembersInjector<RewardAdsFragment> {

    public static void injectFrameManager(RewardAdsFragment instance, FrameManager frameManager) {
        instance.frameManager = frameManager;
    }
}
