/*
 * Lets a caller tell the implementer whether to add a bottom margin.
 */
package be.galtavia.mediaz.model.interfaces;

public interface MarginBottomManager {
    void manageMarginBottom(boolean addMargin);
}
