/*
 * Shows the menu screen. onCreateView inflates it, ButterKnife binds six image fields through
 * MenuFragment_ViewBinding, and Glide draws a background, a top strip and four buttons. Clicks on
 * rate us, about us, settings and more apps come back through onViewClicked. Rate us opens the
 * store page for this app; the other three swap a new fragment into the activity's R.id.frame with
 * a back-stack entry. Bindings made in onCreateView are released in onDestroyView, so a view
 * recreated on return from the back stack binds afresh.
 */
package pl.weldevo.unicornmirror.unicornmirror.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import pl.weldevo.core.utils.StoreUtils;
import pl.weldevo.unicornmirror.unicornmirror.R;

public class MenuFragment extends Fragment {
    ImageView imageView;
    ImageView top;
    ImageView rateUs;
    ImageView aboutUs;
    ImageView settings;
    ImageView moreApps;
    /**
     * Replaced on every onCreateView; unbinding the same one twice throws.
     */
    Unbinder binding;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu, container, false);
        binding = ButterKnife.bind(this, view);

        // Glide.with(view) scopes these loads to the fragment holding the view, so they stop with
        // it.
        Glide.with(view)
                .load(R.drawable.bg_menu)
                .centerCrop()
                .into(imageView);
        Glide.with(view)
                .load(R.drawable.top_menu)
                .centerCrop()
                .into(top);
        Glide.with(view)
                .load(R.drawable.btn_rate_us)
                .centerCrop()
                .into(rateUs);
        Glide.with(view)
                .load(R.drawable.btn_about_us)
                .centerCrop()
                .into(aboutUs);
        Glide.with(view)
                .load(R.drawable.btn_settings)
                .centerCrop()
                .into(settings);
        Glide.with(view)
                .load(R.drawable.btn_more_apps)
                .centerCrop()
                .into(moreApps);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The switch covers only the four buttons MenuFragment_ViewBinding wires; any other id does
     * nothing.
     */
    public void onViewClicked(View view) {
        FragmentTransaction transaction;
        switch (view.getId()) {
            case R.id.rateUs:
                // Opens the store listing for the app's own package name.
                StoreUtils.openStorePage(requireActivity(), requireActivity().getPackageName());
                break;

            case R.id.aboutUs:
                AboutUs newFragment = AboutUs.newInstance();
                // The parent fragment manager is the one that added this fragment, so the new
                // screen goes into the same R.id.frame and back returns to this menu.
                transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, newFragment, "menu");
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            case R.id.moreApps:
                MoreApps moreApps = new MoreApps();
                transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, moreApps, "menu");
                transaction.addToBackStack(null);
                transaction.commit();
                break;

            case R.id.settings:
                Settings settings = Settings.newInstance();
                transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frame, settings, "menu");
                transaction.addToBackStack(null);
                transaction.commit();
                break;
        }
    }
}
