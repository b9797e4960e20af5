/*
 * Contract for the password-reset screen: the presenter checks and resets an email and reports
 * each outcome through the view callbacks, and the model supplies the reset request as a Single.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.ui.base.BaseMVP;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public interface PasswordForgottenMVP {

    interface View extends BaseMVP.View {
        void onInvalidEmail();
        void onValidEmail(String email);
        void onResetPasswordError();
        void onResetPasswordSuccess(String email);
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void checkEmail(String email);
        void resetPassword(String email);
    }

    interface Model {
        Single<GigyaResponse<Void>> resetPassword(String email);
    }

}
