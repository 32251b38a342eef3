/*
 * Feeds a ViewPager with one page per FrameItem in a RealmList. Each page is inflated, its image
 * view is bound through ButterKnife, Glide loads the item's path into it centre-cropped, and the
 * page's position is stored as its tag. A tap on a page reads that tag back and passes the
 * matching item to the OnFrameSelectedListener. The list must therefore still hold the same items
 * in the same order when a page is clicked.
 */
package pl.weldevo.unicornmirror.unicornmirror.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import lib.mirror.core.common.OnFrameSelectedListener;
import mirror.app.core.common.model.FrameItem;

import io.realm.RealmList;

import pl.weldevo.unicornmirror.unicornmirror.R;

public class SettingsFrameAdapter extends PagerAdapter implements View.OnClickListener {

    private Context context;
    /**
     * Package-private so the ButterKnife binding can assign it. It is rebound on every
     * instantiateItem call, so it always refers to the most recently built page.
     */
    ImageView image;
    private RealmList<FrameItem> items;
    private OnFrameSelectedListener listener;

    public SettingsFrameAdapter(Context context,RealmList<FrameItem> items, OnFrameSelectedListener listener){
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cover_settings, null);
        ButterKnife.bind(this, view);


        FrameItem cover = items.get(position);

        Glide
                .with(context)
                .load(cover.getPath())
                .centerCrop()
                .into(image);
        view.setOnClickListener(this);
        view.setTag(position);


        container.addView(view);
        return view;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        listener.onFrameSelected(items.get(position));

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
