/*
 * Defines the three roles of the shortcut menu: the model supplies the items, the presenter's
 * loadMenu fetches them, and the view receives them through createShortcutMenu.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;

import java.util.List;

public interface ShortcutMenuMVP {
    interface Model {
        List<ExpandableItem> getMenuItems();
    }

    interface View extends BaseMVP.View {
        void createShortcutMenu(List<ExpandableItem> shortcutMenuItems);
    }

    interface Presenter extends BaseMVP.Presenter<ShortcutMenuMVP.View> {
        void loadMenu();
    }
}
