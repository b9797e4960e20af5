/*
 * Runs the Facebook sign-in in two steps, on an I/O thread with results delivered on the main
 * thread: loginWithFacebook, then updateProfile with the UID from the login response. Results go
 * to the attached view. setView attaches it and resets state, detachView clears it, and dispose
 * cancels the latest request unless a login is still pending. Gigya error responses become a
 * printable message, while thrown errors become a default message.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.app.Activity;
import android.content.Context;

import be.galtavia.mediaz.helper.ErrorsHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class ConnectionPresenter implements ConnectionMVP.Presenter {

    private Context mContext;
    private ConnectionMVP.Model mModel;

    private ConnectionMVP.View mView;

    /**
     * Holds only the latest request; updateProfile replaces the login subscription.
     */
    private Disposable mDisposable;

    /**
     * True from the start of a Facebook login until its result arrives; while it is set, dispose()
     * leaves the login running.
     */
    private boolean mIsDisposeForbidden;

    public ConnectionPresenter(Context context, ConnectionMVP.Model model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public void setView(ConnectionMVP.View view) {
        // Attaching a view clears the dispose lock and forgets any previous subscription without
        // disposing it.
        mIsDisposeForbidden = false;
        mDisposable = null;
        mView = view;
    }

    @Override
    public void loginWithFacebook(Activity activity) {
        mIsDisposeForbidden = true;
        mDisposable = mModel.loginWithFacebook(activity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<GigyaResponse<Void>>() {

                @Override
                public void onSuccess(GigyaResponse<Void> gigyaResponse) {
                    mIsDisposeForbidden = false;
                    // The view may have been detached while the login ran; the result is then
                    // dropped.
                    if (mView == null) {
                        return;
                    }
                    // A successful Single may still carry an error that ErrorsHelper.hasError
                    // detects; that case goes to the error callback with a printable message.
                    if (ErrorsHelper.hasError(gigyaResponse)) {
                        mView.onLoginWithFacebookError(ErrorsHelper.createPrintableErrorFromGigyaResponse(mContext, gigyaResponse));
                    } else {
                        mView.onLoggedWithFacebook(gigyaResponse);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mIsDisposeForbidden = false;
                    if (mView == null) {
                        return;
                    }
                    mView.onLoginWithFacebookError(ErrorsHelper.createDefaultError(mContext));
                }
            });
    }

    @Override
    public void updateProfile(GigyaResponse<Void> gigyaResponse) {
        // Reads the UID from the raw login response; if it is absent, null is passed to the model.
        String uid = gigyaResponse.rawResponse.getString("UID", null);
        // Unlike the login, this request leaves mIsDisposeForbidden untouched, so dispose() can
        // cancel it unless a login is still pending.
        mDisposable = mModel.updateProfile(uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<GigyaResponse<MediaZAccount>>() {

                @Override
                public void onSuccess(GigyaResponse<MediaZAccount> gigyaResponse) {
                    if (ErrorsHelper.hasError(gigyaResponse)) {
                        mView.onLoginWithFacebookError(ErrorsHelper.createPrintableErrorFromGigyaResponse(mContext, gigyaResponse));
                    } else {
                        mView.onProfileUpdated(gigyaResponse);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onLoginWithFacebookError(ErrorsHelper.createDefaultError(mContext));
                }
            });
    }

    @Override
    public void dispose() {
        // Skips cancelling while a login is pending, when there is no subscription, or when it is
        // already disposed.
        if (!mIsDisposeForbidden && mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
