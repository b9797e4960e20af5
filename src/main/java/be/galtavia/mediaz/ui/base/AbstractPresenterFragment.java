/*
 * Fragment base that ties a subclass's presenter to its view across the fragment lifecycle. The
 * view is attached once the activity is created, presenter work is disposed on stop, and the view
 * is detached when the fragment's view is destroyed.
 */
package be.galtavia.mediaz.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

public abstract class AbstractPresenterFragment extends BaseFragment {

    // ----------------------------------------------------------[ FIELDS ]----------------------------------------------------------

    private BaseMVP.Presenter mPresenter;

    // ----------------------------------------------------------[ CALLBACKS ]----------------------------------------------------------

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getPresenter must not return null here, or setView throws. The result is cached, so
        // onStop and onDestroyView act on this same presenter even if getPresenter later returns
        // another.
        mPresenter = getPresenter();
        mPresenter.setView(getMVPView());
    }

    @Override
    public void onStop() {
        super.onStop();

        // mPresenter stays null until onActivityCreated runs, so this check and the one in
        // onDestroyView skip the presenter in that case.
        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    // ----------------------------------------------------------[ METHODS ]----------------------------------------------------------

    abstract public BaseMVP.Presenter getPresenter();
    abstract public BaseMVP.View getMVPView();
}
