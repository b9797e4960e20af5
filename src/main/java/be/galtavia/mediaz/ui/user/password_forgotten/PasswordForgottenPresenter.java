/*
 * Drives the forgotten-password screen: checkEmail validates the typed address and tells the view
 * whether it is usable, and resetPassword sends the reset request through the model and reports
 * the outcome to the view. setView must be called before either method, since both call the view
 * directly. The reset request is the only background work, and its subscription is kept so
 * dispose() can cancel it.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import android.util.Patterns;

import be.galtavia.mediaz.helper.ErrorsHelper;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class PasswordForgottenPresenter implements PasswordForgottenMVP.Presenter {

    private PasswordForgottenMVP.Model mModel;
    private PasswordForgottenMVP.View mView;

    private Disposable mDisposable;

    public PasswordForgottenPresenter(PasswordForgottenMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(PasswordForgottenMVP.View view) {
        // Drops the reference to any earlier subscription, so a later dispose() only reaches
        // requests started after this view was set.
        this.mDisposable = null;
        this.mView = view;
    }

    @Override
    public void checkEmail(String email) {
        // email must not be null, because Pattern.matcher rejects null input.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {

            mView.onInvalidEmail();
        } else {
            mView.onValidEmail(email);
        }
    }

    @Override
    public void resetPassword(String email) {
        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread, so the view callbacks may touch the UI. Each call overwrites mDisposable, so
        // dispose() cancels only the latest request.
        mDisposable = mModel.resetPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new
                        DisposableSingleObserver<GigyaResponse<Void>>() {

                    @Override
                    public void onSuccess(GigyaResponse<Void> gigyaResponse) {

                        // A successful call can still carry an error inside the response, so it is
                        // checked before reporting success; transport failures arrive in onError
                        // instead.
                        if (ErrorsHelper.hasError(gigyaResponse)) {
                            mView.onResetPasswordError();
                        } else {
                            mView.onResetPasswordSuccess(email);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onResetPasswordError();
                    }
                });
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
