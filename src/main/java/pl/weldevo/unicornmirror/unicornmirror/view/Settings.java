/*
 * Fragment that shows the visible frames in a ViewPager and passes a chosen frame to the hosting
 * MainActivity. onCreate injects frameManager through the application's view component, so
 * injection happens before onCreateView. onCreateView binds the views, configures the pager, then
 * builds a SettingsFrameAdapter from frameManager.getVisibleFrames() with this fragment as the
 * selection listener. onFrameSelected sets the frame on the activity and shows a toast.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import lib.mirror.core.common.OnFrameSelectedListener;
import mirror.app.core.common.model.FrameItem;

import io.realm.RealmList;

import pl.weldevo.unicornmirror.unicornmirror.R;
import pl.weldevo.unicornmirror.unicornmirror.adapter.SettingsFrameAdapter;
import pl.weldevo.unicornmirror.unicornmirror.dagger.MirrorApplication;
import pl.weldevo.unicornmirror.unicornmirror.dagger.component.FrameManager;
import pl.weldevo.unicornmirror.unicornmirror.rewardedvideo.CoverPageTransformer;

public class Settings extends Fragment implements OnFrameSelectedListener {
    FrameManager frameManager;
ImageView back;

    ViewPager viewpagerTop;
    private SettingsFrameAdapter frameAdapter;
  Unbinder unbinder;
    public Settings() {
        // Required empty public constructor
    }
    private void setupViewPager() {
        // Turning off child clipping lets pages draw outside the pager's bounds, and up to three
        // pages on each side are kept alive for CoverPageTransformer.
        viewpagerTop.setClipChildren(false);
        viewpagerTop.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.pager_margin));
        viewpagerTop.setOffscreenPageLimit(3);
        viewpagerTop.setPageTransformer(false, new CoverPageTransformer(getActivity()));
    }

    public static Settings newInstance() {
        return new Settings();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which nulls viewpagerTop and back.
        unbinder.unbind();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        unbinder = ButterKnife.bind(this, view);
        Glide.with(this).load(R.drawable.bg_menu).into(back);
        // Must come after bind, because setupViewPager and setFrameAdapter both use viewpagerTop.
        setupViewPager();
        // Depends on frameManager injected in onCreate; a null frameManager here throws.
        setFrameAdapter(frameManager.getVisibleFrames());
        return view;
    }

    /**
     * The adapter calls this with the chosen frame; the cast assumes the host activity is a
     * MainActivity.
     */
    @Override
    public void onFrameSelected(FrameItem frame) {
        ((MainActivity) getActivity()).setFrame(frame);
        Toast.makeText(getContext(), "The frame has been changed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MirrorApplication)getActivity().getApplication()).getViewComponent().inject(this);
    }
    private void setFrameAdapter(RealmList<FrameItem> items) {
        // The adapter gets this fragment as its OnFrameSelectedListener.
        frameAdapter = new SettingsFrameAdapter(getActivity(), items, this);
        viewpagerTop.setAdapter(frameAdapter);
    }

}
