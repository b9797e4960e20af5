/*
 * Defines the contract of the connection screen. The Model exposes Gigya calls as single-value Rx
 * streams, and the Presenter drives the two-step Facebook sign-in. The View receives the login
 * result, the profile result, or an error message as a string.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.app.Activity;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public interface ConnectionMVP {

    interface Model {

        Single<GigyaResponse<Void>> loginWithFacebook(Activity activity);

        Single<GigyaResponse<MediaZAccount>> updateProfile(String uid);
    }

    interface View extends BaseMVP.View {

        void onLoggedWithFacebook(GigyaResponse<Void> gigyaResponse);

        void onLoginWithFacebookError(String error);

        void onProfileUpdated(GigyaResponse<MediaZAccount> gigyaResponse);
    }

    interface Presenter extends BaseMVP.Presenter<ConnectionMVP.View> {

        void loginWithFacebook(Activity activity);

        void updateProfile(GigyaResponse<Void> gigyaResponse);
    }
}
