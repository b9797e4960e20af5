/*
 * Contract for the sign-in screen: the presenter validates the form and logs in through the
 * model's Single, then reports each outcome through the view callbacks.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public interface SignInMVP {

    interface View extends BaseMVP.View {

        void onIncompleteForm(int firstUnfilledField);

        void onValidForm(String email, String password);

        void onLogged(MediaZAccount account);

        /**
         * The error is already a display-ready message built by the presenter.
         */
        void onLoginError(String error);
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void checkFields(SignInFragment.ViewHolder viewHolder);

        void login(String email, String password);
    }

    interface Model {

        Single<GigyaResponse<MediaZAccount>> login(String email, String password);
    }
}
