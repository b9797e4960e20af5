/*
 * Single-method contract for anything that supplies a text label.
 */
package be.galtavia.mediaz.model.interfaces;

public interface LabelledItem {
    String getLabel();
}
