/*
 * Shows the hidden frames in a cover-style pager. When the user taps one and watches a rewarded ad
 * to the end, that frame is made visible. onViewCreated injects FrameManager before it builds the
 * adapter, because getFrames reads it. After a reward, the adapter is rebuilt from a new
 * hidden-frame query, and when none are left the fragment removes itself from its parent fragment
 * manager.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

import kotlin.Unit;

import mirror.app.core.common.model.FrameItem;

import pl.weldevo.core.fragment.WeldevoVMFragment;
import pl.weldevo.unicornmirror.unicornmirror.R;
import pl.weldevo.unicornmirror.unicornmirror.dagger.MirrorApplication;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;

public class RewardAdsFragment extends WeldevoVMFragment implements RewardCallback {

    /**
     * Filled by the view component's inject call in onViewCreated; it is null before that call.
     */
    FrameManager frameManager;

    ImageView imageView;
    ViewPager viewpagerTop;

    private MyPagerAdapter pagerAdapter;

    private RealmList<FrameItem> getFrames() {
        return frameManager.getHiddenFrames();
    }

    private void setupPager() {
        // Without this, the scaled and shifted neighbour pages would be cut off at their page
        // bounds.
        viewpagerTop.setClipChildren(false);

        viewpagerTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.pager_margin));

        // Keeps three pages on each side attached, so the neighbours shown by the transformer
        // already exist.
        viewpagerTop.setOffscreenPageLimit(3);

        // false keeps the normal drawing order; CoverPageTransformer's elevation decides which
        // page is drawn on top.
        viewpagerTop.setPageTransformer(false, new CoverPageTransformer(requireContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Glide.with(this)
                .load(R.drawable.bg_menu)
                .into(imageView);

        ((MirrorApplication) requireActivity().getApplication()).getViewComponent().inject(this);

        // getFrames reads frameManager, which the inject call just above sets, so this call cannot
        // move before it.
        setupAdapter(getFrames());

        setupPager();
    }

    private void setupAdapter(RealmList<FrameItem> frames) {
        pagerAdapter = new MyPagerAdapter(requireContext(), frames, this);
        viewpagerTop.setAdapter(pagerAdapter);
    }

    @Override
    public void onRewarded(FrameItem item) {
        // The callback is a Kotlin function, so it has to return Unit.INSTANCE. The body runs only
        // when the ad reports a reward.
        getViewModel().getRewardedAd().show(rewarded -> {
                    if (rewarded) {
                        // showFrame commits its transaction before it returns, so the getFrames
                        // query below no longer includes this frame.
                        frameManager.showFrame(item);
                        // The old adapter is detached before a new one is built from the smaller
                        // hidden list.
                        viewpagerTop.setAdapter(null);
                        if(getFrames().size() != 0) {
                                setupAdapter(getFrames());

                        } else {
                            // When no hidden frames are left, the fragment removes itself, because
                            // the pager would have nothing to show.
                            FragmentTransaction tx = getParentFragmentManager().beginTransaction();
                            tx.remove(this);
                            tx.commit();
                        }
                    }
                    return Unit.INSTANCE;
                }
        );
    }
}
