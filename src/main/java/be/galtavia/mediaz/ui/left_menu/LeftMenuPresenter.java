/*
 * Drives the left menu view from the model's state. loadMenu pushes the model's items to the view.
 * refreshUserState reports connected or not connected, first trying an asynchronous auto login
 * when the model allows it. Header clicks go to the profile or connection screen using the same
 * connected check. setView must run before any of these, because each one dereferences the view;
 * dispose cancels a pending auto login and detachView drops the view reference.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.helper.ErrorsHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class LeftMenuPresenter implements LeftMenuMVP.Presenter {

    private LeftMenuMVP.Model mModel;
    private LeftMenuMVP.View mView;

    /**
     * Holds only the most recent auto-login subscription, and stays null until refreshUserState
     * starts one.
     */
    private Disposable mDisposable;

    public LeftMenuPresenter(final LeftMenuMVP.Model model) {
        this.mModel = model;
    }

    @Override
    public void setView(LeftMenuMVP.View view) {
        this.mView = view;
    }

    @Override
    public void loadMenu() {
        mView.createLeftMenu(mModel.getMenuItems());
    }

    @Override
    public void refreshUserState() {
        if (mModel.isUserConnected()) {
            mView.onUserConnected(mModel.getUserProfile());
        }
        else {
            if (mModel.canAutoLogin()) {
                // The login runs on the io scheduler and its result is delivered on the Android
                // main thread, so the view callbacks below run on the UI thread.
                mDisposable = mModel.autoLogin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<GigyaResponse<MediaZAccount>>() {
                            @Override
                            public void onSuccess(GigyaResponse<MediaZAccount> account) {
                                // A response can arrive through onSuccess yet still carry an
                                // error, and that case is handled the same way as a failed login.
                                if (ErrorsHelper.hasError(account)) {
                                    mView.onUserNotConnected();
                                }
                                else {
                                    mView.onUserConnected(mModel.getUserProfile());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.onUserNotConnected();
                            }
                        });
            }
            else {
                mView.onUserNotConnected();
            }
        }
    }

    @Override
    public void onLeftMenuHeaderScreenClick() {
        if (mModel.isUserConnected()) {
            mView.openProfileScreen();
        }
        else {
            mView.openConnectionScreen();
        }
    }

    @Override
    public void dispose() {
        // The null check covers the case where no auto login was ever started.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

}
