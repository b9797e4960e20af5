/*
 * Validates the sign-up form and registers a new profile, reporting each outcome to the attached
 * view. The view is set with setView. checkFields checks the form and calls onValidForm when it
 * passes. createProfile then runs the registration off the main thread and delivers its result on
 * the main thread. The subscription is kept in mDisposable so dispose can cancel a registration
 * still in flight.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import android.content.Context;
import android.util.Patterns;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.ErrorsHelper;
import be.galtavia.mediaz.helper.MandatoryFieldsHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SignUpPresenter implements SignUpMVP.Presenter {

    /**
     * Registration error code that createProfile still handles as a created account.
     */
    private static final int GIGYA_CODE_EMAIL_VALIDATION_NEEDED = 206002; // "The email requires validation"

    private SignUpMVP.View mView;
    private SignUpMVP.Model mModel;
    private Context mContext;
    /**
     * Subscription of the last createProfile call; dispose cancels it, and setView releases it
     * once it is disposed.
     */
    private Disposable mDisposable;

    public SignUpPresenter(Context context, SignUpMVP.Model model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public void setView(SignUpMVP.View view) {
        // Only a disposed subscription is released here; a live one is left running so its result
        // reaches the newly set view.
        if (mDisposable != null && mDisposable.isDisposed()) mDisposable = null;
        mView = view;
    }

    @Override
    public void checkFields(SignUpFragment.ViewHolder holder) {

        // Check for all the edit texts to be non empty
        int incompleteFormIndex = MandatoryFieldsHelper.checkFieldsAreFilled(holder.email, holder.password, holder.confirmPassword, holder.firstName, holder.lastName);
        // A value above -1 is taken as the position of an unfilled field and passed on to the
        // view.
        if (incompleteFormIndex > -1) {
            mView.onIncompleteForm(incompleteFormIndex);
            return;
        }

        // Check for the email to be well formed
        else if (!Patterns.EMAIL_ADDRESS.matcher(holder.email.getText()).matches()) {
            mView.onAccountCreationError(mContext.getString(R.string.common_error_malformed_mail));
            return;
        }

        // Check for the editTexts to have the same content
        else if (!holder.password.getText().equals(holder.confirmPassword.getText())) {
            mView.onAccountCreationError(mContext.getString(R.string.common_error_different_passwords));
            return;
        }

        // If the form is valid we notify the view
        mView.onValidForm(holder.email.getText(), holder.password.getText(), holder.firstName.getText(), holder.lastName.getText());
    }

    @Override
    public void createProfile(String email, String password, String firstName, String name) {
        // The profile comes from the model empty, and only first and last name are filled before
        // it is sent with the credentials.
        MediaZProfile mediaZProfile = mModel.createEmptyProfile();
        mediaZProfile.setFirstName(firstName);
        mediaZProfile.setLastName(name);

        // The request runs on the io scheduler and its callbacks on the Android main thread, so
        // the view methods below are called from the UI thread.
        mDisposable = mModel.registerProfile(email, password, mediaZProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<GigyaResponse<MediaZAccount>>() {
                    @Override
                    public void onSuccess(GigyaResponse<MediaZAccount> response) {
                        if (ErrorsHelper.hasError(response)) {

                            // In case of a registering error, we test the user was able to connect anyway
                            // (we consider the authentication was successful if the error is "You need to verify your email")
                            if (response.errorCode == GIGYA_CODE_EMAIL_VALIDATION_NEEDED) {
                                mView.onAccountCreated(response.data);
                            }
                            else {
                                mView.onAccountCreationError(ErrorsHelper.createPrintableErrorFromGigyaResponse(mContext, response));
                            }
                        }
                        else {
                            mView.onAccountCreated(response.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of the request itself, as opposed to an error code inside the
                        // response, gets a generic message instead of one built from the response.
                        mView.onAccountCreationError(ErrorsHelper.createDefaultError(mContext));
                    }
                });
    }

    @Override
    public void dispose() {
        // Only a live subscription is disposed, so calling this twice, or before any registration,
        // does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
