/*
 * Holds one entry of an expandable selector: a MenuItem that also carries a tag, an optional
 * title, an optional background id and a changeable resource id. Each optional value is marked
 * absent by NO_ID or null and is tested through the has* methods.
 */
package be.galtavia.mediaz.ui.shortcut_menu.expandable_selector;

import android.support.v4.app.Fragment;

import be.galtavia.mediaz.model.MenuItem;

public class ExpandableItem extends MenuItem {
    /**
     * Sentinel for an unset background or resource id, which hasBackgroundId and hasResourceId
     * compare against.
     */
    private static final int NO_ID = -1;

    private final String title;
    private final String tag;
    private final int backgroundId;

    private int resourceId = NO_ID;

    private ExpandableItem(int backgroundId, int resId, String title, String tag, Class<? extends Fragment> fragmentClass, boolean addInBackStack) {
        super(fragmentClass, addInBackStack);
        this.backgroundId = backgroundId;
        this.resourceId = resId;
        this.title = title;
        this.tag = tag;
    }

    /**
     * Leaves the title null and the background at NO_ID, so items built here report false from
     * hasTitle and hasBackgroundId.
     */
    public ExpandableItem(int resId, String tag, Class<? extends Fragment> fragmentClass, boolean addInBackStack) {
        this(NO_ID, resId, null, tag, fragmentClass, addInBackStack);
    }

    private ExpandableItem(int resId, String title, String tag, Class<? extends Fragment> fragmentClass, boolean addInBackStack) {
        this(NO_ID, resId, title, tag, fragmentClass, addInBackStack);
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Passing NO_ID makes hasResourceId return false again.
     */
    public void setResourceId(int resId) {
        this.resourceId = resId;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean hasResourceId() {
        return resourceId != NO_ID;
    }

    public boolean hasBackgroundId() {
        return backgroundId != NO_ID;
    }

    public boolean hasTitle() {
        return title != null;
    }
}
