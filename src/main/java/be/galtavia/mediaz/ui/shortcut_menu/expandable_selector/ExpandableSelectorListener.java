/*
 * Callbacks for the four stages of a selector's expand and collapse.
 */
package be.galtavia.mediaz.ui.shortcut_menu.expandable_selector;

public interface ExpandableSelectorListener {
    void onExpand();

    void onExpanded();

    void onCollapse();

    void onCollapsed();
}
