/*
 * Contract for supplying the expandable items that make up the shortcut menu.
 */
package be.galtavia.mediaz.repository.shortcut_menu;

import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;

import java.util.List;

public interface ShortcutMenuRepository {

    List<ExpandableItem> getMenuItems();
}
