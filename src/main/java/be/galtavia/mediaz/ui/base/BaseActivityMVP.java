/*
 * Groups the view, presenter and model contracts for activities. The view exposes only a Context.
 * The presenter receives the view through setView and releases work in dispose, which BaseActivity
 * calls in onStart and onStop respectively.
 */
package be.galtavia.mediaz.ui.base;

import android.content.Context;

public interface BaseActivityMVP {

    // ----------------------------------------------------------[ VIEW ]----------------------------------------------------------

    interface View {
        Context getContext();
    }

    // ----------------------------------------------------------[ PRESENTER ]----------------------------------------------------------

    interface Presenter {
        void setView(View view);
        void dispose();
    }

    // ----------------------------------------------------------[ MODEL ]----------------------------------------------------------

    interface Model {}
}
