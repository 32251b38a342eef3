package pl.weldevo.core.rewards;

import android.view.View;

import java.util.List;

/**
 * Holds the views and measurements used to lay out reward items.
 */
class RewardsData {
    public View view;

    int paddingLeft, paddingTop;
    int width, height, rootHeight;
    double scaleX, scaleY;
    /**
     * Boxed so that null can mean no minimum was given.
     */
    Integer minWidth, minHeight;

    /**
     * rowCount describes how these items are split into rows.
     */
    public List<PathProvider> items;
    int rowCount;

    RewardItemView leftView;
    RewardItemView topView;
    RewardItemView rightView;
    RewardItemView bottomView;
}
