/*
 * Base for modal screens: closing one runs the normal finish and then applies TransitionHelper's
 * slide-down transition.
 */
package be.galtavia.mediaz.ui.base;

import be.galtavia.mediaz.helper.TransitionHelper;

public abstract class AbstractModalActivity extends BaseActivity {

    // ----------------------------------------------------------[ OVERRIDDEN ]----------------------------------------------------------

    @Override
    public void finish() {
        super.finish();
        TransitionHelper.slideDown(this);
    }
}
