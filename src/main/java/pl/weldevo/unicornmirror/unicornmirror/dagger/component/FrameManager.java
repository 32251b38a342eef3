/*
 * Keeps the Realm store of FrameItem records: on first use it fills an empty store with a rainbow
 * frame marked visible plus one record per entry of the asset folder "frame", and later it queries
 * records by their isVisible flag or sets the flag. The realm field is filled through the
 * component's inject call in the constructor, and every query reads it. setActivity must be called
 * before initialize, because listing the assets goes through the activity. The visible and hidden
 * lists are copied into a new RealmList, so callers get the records the query found at that moment
 * rather than a live result.
 */
package pl.weldevo.unicornmirror.unicornmirror.dagger.component;

import android.content.res.AssetManager;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mirror.app.core.common.model.FrameItem;

import pl.weldevo.unicornmirror.unicornmirror.view.MainActivity;

public class FrameManager {
    Realm realm;

    /**
     * Used only to reach the app's AssetManager when default frames are listed.
     */
    MainActivity activity;

    public FrameManager(DataComponent component) {
        component.inject(this);
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * queries
     **/

    public RealmList<FrameItem> getVisibleFrames() {
        // Collects every record whose isVisible flag is true into a new list; an empty store gives
        // an empty list.
        RealmList<FrameItem> realmList = new RealmList<>();
        RealmQuery<FrameItem> query =
                realm.where(FrameItem.class);
        // Realm matches this string against the FrameItem field name at run time, so renaming the
        // field without changing this string breaks the query.
        query.equalTo("isVisible", true);
        realmList.addAll(query.findAll());
        return realmList;
    }


    /**
     * Runs the same hidden-frame query as queryHiddenItems but returns only how many records
     * matched.
     */
    public int countHiddenFrames() {
        RealmResults<FrameItem> realmResults;
        RealmQuery<FrameItem> query =
                realm.where(FrameItem.class);
        query.equalTo("isVisible", false);
        realmResults = query.findAll();
        return realmResults.size();
    }

    public RealmList<FrameItem> getHiddenFrames() {
        RealmList<FrameItem> realmList = new RealmList<>();
        RealmQuery<FrameItem> query =
                realm.where(FrameItem.class);
        query.equalTo("isVisible", false);
        realmList.addAll(query.findAll());

        return realmList;
    }

    /**
     * Seeds the store only when it holds no FrameItem at all, so an existing store keeps the
     * frames and flags it already has.
     */
    void loadDefaultFrames() {
        if (countFrames() == 0) {
            insertFrames(listFrameAssets());
        }
    }

    public int countFrames() {

        RealmResults<FrameItem> realmResults =
                realm.where(FrameItem.class).findAll();

        if (realmResults == null) {
            return 0;
        }
        return realmResults.size();
    }


    public void showHiddenFrames() {

        // copyFromRealm gives unmanaged copies, which can be changed freely and then written back
        // inside the transaction.
        final List<FrameItem> items = realm.copyFromRealm(queryHiddenItems());
        // With no hidden records, no write transaction is opened.
        if (items.size() > 0) {
            realm.executeTransaction(transactionRealm -> {
                for (int i = 0; i < items.size(); i++) {
                    FrameItem item = items.get(i);
                    if (item != null) {
                        item.setVisible(true);
                        // copyToRealmOrUpdate needs FrameItem to have a primary key, and it
                        // overwrites the stored record that has the same key.
                        transactionRealm.copyToRealmOrUpdate(item);
                    }
                }
            });
        }

    }

    private RealmResults<FrameItem> queryHiddenItems() {
        RealmQuery<FrameItem> query =
                realm.where(FrameItem.class);
        query.equalTo("isVisible", false);
        return query.findAll();
    }

    public void insertFrames(ArrayList<String> frames) {
        // The transaction runs on a background thread, so this method returns before the records
        // exist; a countFrames call right afterwards can still return 0.
        realm.executeTransactionAsync(transactionRealm -> {
            // The rainbow frame is written first and marked visible, so at least this frame is
            // shown after seeding.
            FrameItem freeFrame = new FrameItem(nextId(FrameItem.class), "file:///android_asset/freeframe/frame_rainbow.png");
            freeFrame.setVisible(true);
            transactionRealm.copyToRealmOrUpdate(freeFrame);
            for (int i = 0; i < frames.size(); i++) {
                String path = frames.get(i);
                FrameItem frame = new FrameItem(nextId(FrameItem.class), "file:///android_asset/" + path);
                transactionRealm.copyToRealmOrUpdate(frame);
            }
        });
    }

    /**
     * Returns one more than the highest stored id, or 0 when there are no records. For example, if
     * the highest id is 4, it returns 5. It opens its own default Realm instance and closes it
     * again.
     */
    private int nextId(Class clazz) {
        Realm defaultRealm = Realm.getDefaultInstance();
        Number id = defaultRealm.where(clazz).max("id");
        defaultRealm.close();
        return id == null ? 0 : id.intValue() + 1;
    }


    private ArrayList<String> listFrameAssets() {
        ArrayList<String> assets = new ArrayList<>();
        AssetManager assetManager = activity.getAssets();
        try {
            // If listing the folder throws, the exception is printed and the empty list is
            // returned, so insertFrames writes only the rainbow frame.
            String[] typesString = assetManager.list("frame");
            for (String type : typesString) {
                assets.add("frame/" + type);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return assets;
    }


    public void initialize() {
        loadDefaultFrames();
    }

    /**
     * The flag is set inside the transaction, because a managed record can only be changed inside
     * a write transaction; copyToRealmOrUpdate then also stores an item that is not managed. The
     * transaction finishes before the method returns.
     */
    public void showFrame(FrameItem item) {
        realm.executeTransaction(transactionRealm -> {
            item.setVisible(true);
            transactionRealm.copyToRealmOrUpdate(item);
        });
    }
}
