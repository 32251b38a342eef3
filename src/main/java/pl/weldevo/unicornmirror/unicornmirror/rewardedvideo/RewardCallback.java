/*
 * A single-method callback through which a frame tapped in the pager reaches the code that shows
 * the rewarded ad.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import mirror.app.core.common.model.FrameItem;

public interface RewardCallback {

    void onRewarded(FrameItem item);
}
