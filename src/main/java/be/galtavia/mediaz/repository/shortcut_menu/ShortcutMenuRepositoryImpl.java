/*
 * Builds the shortcut menu by turning each ShortcutMenu enum constant into its expandable item, in
 * enum declaration order.
 */
package be.galtavia.mediaz.repository.shortcut_menu;

import be.galtavia.mediaz.model.enums.ShortcutMenu;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;

import java.util.ArrayList;
import java.util.List;

public class ShortcutMenuRepositoryImpl implements ShortcutMenuRepository {

    @Override
    public List<ExpandableItem> getMenuItems() {
        // A new list is built on every call, so a caller can change it without affecting later
        // calls.
        List<ExpandableItem> shortcutMenuItems = new ArrayList<>();

        for (ShortcutMenu shortcutMenu : ShortcutMenu.values()) {
            shortcutMenuItems.add(shortcutMenu.getExpandableItem());
        }

        return shortcutMenuItems;
    }
}
