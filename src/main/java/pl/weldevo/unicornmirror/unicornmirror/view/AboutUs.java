/*
 * Shows a static about screen as a fragment. onCreateView inflates its layout, and ButterKnife
 * fills the three image fields through AboutUs_ViewBinding. Glide then loads a background, a top
 * strip and the about-us picture into them, each center-cropped. onDestroyView releases the
 * bindings, so each inflation is paired with one unbind.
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

import pl.weldevo.unicornmirror.unicornmirror.R;

public class AboutUs extends Fragment {

    ImageView imageView;
    ImageView top;
    ImageView imageAboutUs;
    /**
     * Set in onCreateView and used in onDestroyView; unbinding it twice without a new bind throws.
     */
    Unbinder binding;

    public static AboutUs newInstance() {
        return new AboutUs();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about_us, container, false);
        // Must run before the Glide calls below, because they read the fields this fills.
        binding = ButterKnife.bind(this, view);

        Glide.with(view)
                .load(R.drawable.bg_menu)
                .centerCrop()
                .into(imageView);
        Glide.with(view)
                .load(R.drawable.top_menu)
                .centerCrop()
                .into(top);
        Glide.with(view)
                .load(R.drawable.about_us)
                .centerCrop()
                .into(imageAboutUs);

        return view;
    }

}
