/*
 * Generic MVP contract for fragments: the presenter is typed by the view it receives in setView,
 * releases work in dispose and drops the view in detachView.
 */
package be.galtavia.mediaz.ui.base;

public interface BaseMVP {

    // ----------------------------------------------------------[ VIEW ]----------------------------------------------------------

    interface View {}

    // ----------------------------------------------------------[ PRESENTER ]----------------------------------------------------------

    interface Presenter<T extends BaseMVP.View> {
        void detachView();
        void setView(T view);
        void dispose();
    }
}
