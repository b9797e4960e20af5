/*
 * Callback that receives the position and view of a clicked expandable item.
 */
package be.galtavia.mediaz.ui.shortcut_menu.expandable_selector;

import android.view.View;

public interface OnExpandableItemClickListener {

    void onExpandableItemClickListener(int position, View view);
}
