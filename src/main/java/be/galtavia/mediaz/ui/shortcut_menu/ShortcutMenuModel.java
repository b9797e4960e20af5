/*
 * Supplies menu items by passing each request straight to the repository it was built with, with
 * no caching or filtering.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepository;
import be.galtavia.mediaz.ui.shortcut_menu.expandable_selector.ExpandableItem;

import java.util.List;

public class ShortcutMenuModel implements ShortcutMenuMVP.Model {

    ShortcutMenuRepository mRepository;

    public ShortcutMenuModel(ShortcutMenuRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public List<ExpandableItem> getMenuItems() {
        return mRepository.getMenuItems();
    }
}
