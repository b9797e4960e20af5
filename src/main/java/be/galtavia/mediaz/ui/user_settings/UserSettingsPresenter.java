/*
 * Presenter that passes settings screen requests to the model and hands results back to the
 * attached view. Settings and mail contents are fetched synchronously, while logout runs as a
 * Completable on the IO scheduler and reports success or failure on the main thread. The pending
 * logout subscription is kept in mDisposable, so dispose, or attaching a new view, can cancel it.
 */
package be.galtavia.mediaz.ui.user_settings;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

public class UserSettingsPresenter implements UserSettingsMVP.Presenter {

    private UserSettingsMVP.Model mModel;
    private UserSettingsMVP.View mView;
    private Disposable mDisposable;

    public UserSettingsPresenter(UserSettingsMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(UserSettingsMVP.View view) {
        // Cancels any logout still running for the previous view, so its result is not delivered
        // to the new one.
        dispose();
        mDisposable = null;
        mView = view;
    }

    @Override
    public void loadSettings() {
        // This method, the mail methods and the logout callbacks all dereference mView, so setView
        // must come before them.
        mView.createSettings(mModel.getSettings());
    }

    @Override
    public void logoutUser() {
        mDisposable = mModel.logoutUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {

                    @Override
                    public void onComplete() {
                        mView.onUserLoggedOut(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the model's logout is reported as a plain false, and the
                        // Throwable itself is dropped.
                        mView.onUserLoggedOut(false);
                    }

                });
    }

    @Override
    public void createBugMail(String versionName, int versionCode) {
        mView.onMailCreated(mModel.createBugMail(versionName, versionCode));
    }

    @Override
    public void createFeedbackMail() {
        mView.onMailCreated(mModel.createFeedbackMail());
    }

    @Override
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }

}
