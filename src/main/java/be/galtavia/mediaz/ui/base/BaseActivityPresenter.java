/*
 * Minimal activity presenter: it keeps the model given at construction and the view last passed to
 * setView, and its dispose does nothing.
 */
package be.galtavia.mediaz.ui.base;

public class BaseActivityPresenter implements BaseActivityMVP.Presenter {

    // ----------------------------------------------------------[ FIELDS ]----------------------------------------------------------

    private BaseActivityMVP.Model mModel;
    private BaseActivityMVP.View mView;

    // ----------------------------------------------------------[ CONSTRUCTOR ]----------------------------------------------------------

    public BaseActivityPresenter(BaseActivityMVP.Model model) {
        mModel = model;
    }

    // ----------------------------------------------------------[ INTERFACE ]----------------------------------------------------------

    @Override
    public void setView(BaseActivityMVP.View view) {
        // Overwrites any earlier view; BaseActivity passes itself on every onStart, so a restart
        // sets the same activity again.
        mView = view;
    }

    @Override
    public void dispose() {
    }
}
