/*
 * Supplies the left menu's items as a list.
 */
package be.galtavia.mediaz.repository.left_menu;

import be.galtavia.mediaz.model.LeftMenuItem;

import java.util.List;

public interface LeftMenuRepository {

    List<LeftMenuItem> getMenuItems();

}
