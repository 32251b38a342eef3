/*
 * Gives a ViewPager one page per FrameItem. Each page is an item_cover layout whose image Glide
 * loads from the item's path. A tap on a page reads the position stored in the page's tag, looks
 * up that item in the same list and passes it to the RewardCallback. The adapter keeps the list it
 * was given, so getCount and taps see that list's current contents.
 */
package pl.weldevo.unicornmirror.unicornmirror.rewardedvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

import mirror.app.core.common.model.FrameItem;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Rebound by ButterKnife on every instantiateItem, so it always points at the most recently
     * inflated page and is used only right after binding.
     */
    ImageView image;
    private Context context;
    private RealmList<FrameItem> items;
    private RewardCallback rewardCallback;

    public MyPagerAdapter(Context context, RealmList<FrameItem> items, RewardCallback rewardCallback) {
        this.context = context;
        this.items = items;
        this.rewardCallback = rewardCallback;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // Inflated with no parent; the page is added to the container a few lines below and
        // removed in destroyItem.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_cover, null);
        ButterKnife.bind(this, layout);
        final FrameItem object = items.get(position);
        Glide.with(context).load(object.getPath()).into(image);
        layout.setOnClickListener(this);
        // The position is kept as the tag so onClick can find the item without keeping per-page
        // state.
        layout.setTag(position);
        container.addView(layout);
        return layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key object, so identity is the
        // match.
        return view == object;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        FrameItem frameItem = items.get(position);
        rewardCallback.onRewarded(frameItem);
    }

    @Override
    public void destroyItem(ViewGroup container,
                            int position,
                            Object object) {
        // Removes the page view that instantiateItem added, leaving the container ready for a new
        // page.
        container.removeView((View) object);
    }
}
