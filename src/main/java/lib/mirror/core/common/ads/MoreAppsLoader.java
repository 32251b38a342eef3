package lib.mirror.core.common.ads;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

import pl.weldevo.core.moreapps.AppInfo;
import pl.weldevo.core.utils.StoreUtils;

/**
 * Fills the "more apps" slots, in order, from the apps listed in assets/more_apps.json; a tap on a
 * slot opens that app's store page.
 */
public class MoreAppsLoader {

    public static void load(ImageView[] images, Activity activity) {
        AppInfo[] apps;
        try (Reader reader = new InputStreamReader(activity.getAssets().open("more_apps.json"), "UTF-8")) {
            apps = new Gson().fromJson(reader, AppInfo[].class);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Stops at the shorter of the two; extra slots keep their current image and listener.
        for (int i = 0; i < images.length && i < apps.length; i++) {
            // Captured per iteration, so each slot's listener opens its own app.
            AppInfo app = apps[i];
            Glide.with(activity).load(app.iconUrl).into(images[i]);
            images[i].setOnClickListener(v -> StoreUtils.openStorePage(activity, app.packageName));
        }
    }
}
