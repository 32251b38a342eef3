package mirror.app.core.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A frame image stored in Realm; hidden frames (isVisible false) wait for a rewarded ad.
 */
public class FrameItem extends RealmObject {
    @PrimaryKey
    private int id;
    private String path;
    /**
     * FrameManager queries filter on the name "isVisible"; renaming the field breaks them.
     */
    private boolean isVisible;

    public FrameItem() {
    }

    /**
     * isVisible stays false, so the frame starts hidden.
     */
    public FrameItem(int id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
