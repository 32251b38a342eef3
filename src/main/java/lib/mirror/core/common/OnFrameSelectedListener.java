package lib.mirror.core.common;

import mirror.app.core.common.model.FrameItem;

/**
 * Told when the user picks a frame in a frame pager.
 */
public interface OnFrameSelectedListener {
    void onFrameSelected(FrameItem frame);
}
