/*
 * Fragment that inflates the more-apps layout, binds its image views through ButterKnife, loads
 * two background drawables with Glide and passes the six ad image views to MoreAppsLoader along
 * with the hosting MainActivity.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import lib.mirror.core.common.ads.MoreAppsLoader;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class MoreApps  extends Fragment {


    private Unbinder unbinder;
    ImageView ads1;
    ImageView ads2;
    ImageView ads3;
    ImageView ads4;
    ImageView ads5;
    ImageView ads6;
    ImageView imageView;
    ImageView top;



    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    public MoreApps() { }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);

        // Fills the ImageView fields used below, so it must run before any of them is read; the
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        Glide.with(this).load(R.drawable.bg_menu).centerCrop().into(imageView);
        Glide.with(this).load(R.drawable.top_menu).centerCrop().into(top);
        ImageView[] imageArray = {ads1,ads2,ads3,ads4,ads5,ads6};
        // The host activity is cached after the first view creation; if getActivity() returns
        // null, no ads are loaded for this view.
        if (activity==null)
        {
            activity = (MainActivity) getActivity();
        }
        if (activity!=null)
        {
            MoreAppsLoader.load(imageArray, activity);
        }
        return view;
    }

    private MainActivity activity;





}
