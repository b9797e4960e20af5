/*
 * Builds the menu from the LeftMenu enum, one item per constant, in declaration order.
 */
package be.galtavia.mediaz.repository.left_menu;

import be.galtavia.mediaz.model.LeftMenuItem;
import be.galtavia.mediaz.model.enums.LeftMenu;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuRepositoryImpl implements LeftMenuRepository {

    @Override
    public List<LeftMenuItem> getMenuItems() {
        // A new list is built on each call, so a caller's changes to it do not affect later calls.
        List<LeftMenuItem> leftMenuItems = new ArrayList<>();
        for(LeftMenu leftMenu : LeftMenu.values())     {
            leftMenuItems.add(leftMenu.getLeftMenuItem());
        }
        return leftMenuItems;
    }
}
