/*
 * Validates the sign-in form and runs the login request, reporting each outcome to the attached
 * view. checkFields stops at the first failing rule, first an empty field and then the email
 * format, and only a fully valid form reaches onValidForm. login subscribes to the model's Single
 * on the io scheduler, delivers on the main thread, and keeps the Disposable so dispose can cancel
 * it. setView must be called before either method.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Context;
import android.util.Patterns;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.ErrorsHelper;
import be.galtavia.mediaz.helper.MandatoryFieldsHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SignInPresenter implements SignInMVP.Presenter {

    private Disposable mDisposable;
    private SignInMVP.View mView;

    private Context mContext;
    private SignInMVP.Model mModel;

    public SignInPresenter(Context context, SignInMVP.Model model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public void setView(SignInMVP.View view) {
        mDisposable = null;
        mView = view;
    }

    @Override
    public void checkFields(SignInFragment.ViewHolder viewHolder) {
        int firstUnfilledField = MandatoryFieldsHelper.checkFieldsAreFilled(viewHolder.email, viewHolder.password);
        // A value above -1 is taken as the first empty field, so an empty email is reported as
        // incomplete rather than malformed. Filled fields with an email like "abc" fail only the
        // pattern check and go to onLoginError.
        if (firstUnfilledField > -1) {
            mView.onIncompleteForm(firstUnfilledField);
        } else if (!Patterns.EMAIL_ADDRESS.matcher(viewHolder.email.getText()).matches()) {
            mView.onLoginError(mContext.getString(R.string.common_error_malformed_mail));
        } else {
            mView.onValidForm(viewHolder.email.getText(), viewHolder.password.getText());
        }
    }

    @Override
    public void login(String email, String password) {
        mDisposable = mModel.login(email, password).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GigyaResponse<MediaZAccount>>() {
                    @Override
                    public void onSuccess(GigyaResponse<MediaZAccount> response) {
                        // A successful Single can still carry a Gigya error; that case goes to
                        // onLoginError with a message built from the response. Transport failures
                        // land in onError with a generic message instead.
                        if (ErrorsHelper.hasError(response)) {
                            mView.onLoginError(ErrorsHelper.createPrintableErrorFromGigyaResponse(mContext, response));
                        } else {
                            mView.onLogged(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onLoginError(ErrorsHelper.createDefaultError(mContext));
                    }
                });
    }

    @Override
    public void dispose() {
        // Does nothing when no login was subscribed or it was already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
