/*
 * Stateless model implementation; BaseActivityModule creates one per activity component and hands
 * it to the presenter.
 */
package be.galtavia.mediaz.ui.base;

public class BaseActivityModel implements BaseActivityMVP.Model {

    // ----------------------------------------------------------[ CONSTRUCTOR ]----------------------------------------------------------

    public BaseActivityModel() {}
}
