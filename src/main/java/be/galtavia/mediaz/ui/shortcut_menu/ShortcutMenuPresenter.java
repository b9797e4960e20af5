/*
 * Loads the shortcut menu items from the model and hands them to the attached view in one
 * synchronous call.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import io.reactivex.disposables.Disposable;

public class ShortcutMenuPresenter implements ShortcutMenuMVP.Presenter {

    private ShortcutMenuMVP.View mView;
    private Disposable mDisposable = null;
    private ShortcutMenuMVP.Model mModel;

    public ShortcutMenuPresenter(ShortcutMenuMVP.Model model) {
        this.mModel = model;
    }

    @Override
    public void setView(ShortcutMenuMVP.View view) {
        this.mView = view;
    }

    /**
     * Requires that setView has been called and detachView has not. With no view attached, mView
     * is null and this throws NullPointerException.
     */
    @Override
    public void loadMenu() {
        mView.createShortcutMenu(mModel.getMenuItems());
    }

    @Override
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        this.mView = null;
    }
}
