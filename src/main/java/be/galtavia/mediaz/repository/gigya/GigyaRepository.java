/*
 * Declares the account operations the app uses on the Gigya-backed service: registration with a
 * token string, email login, automatic login and Facebook login, profile updates, password reset,
 * logout and profile photo upload. It also declares synchronous accessors for the current session.
 */
package be.galtavia.mediaz.repository.gigya;

import android.app.Activity;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;

import com.gigya.socialize.GSResponse;
import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface GigyaRepository {

    MediaZProfile createEmptyProfile();

    Single<String> createRegisterToken();

    Single<GigyaResponse<MediaZAccount>> registerProfile(String email, String password, String regToken,
                                                         MediaZProfile profile);

    Single<GigyaResponse<MediaZAccount>> login(String email, String password);

    Single<GigyaResponse<MediaZAccount>> autoLogin();

    Single<GigyaResponse<Void>> loginWithFacebook(Activity activity);

    /**
     * Takes only an identifier; the implementation pairs it with a freshly made empty profile.
     */
    Single<GigyaResponse<MediaZAccount>> updateProfile(String uuid);

    Single<GigyaResponse<MediaZAccount>> updateProfile(MediaZProfile profile);

    Single<GigyaResponse<Void>> resetPassword(String email);

    Completable logout();

    /**
     * Unlike the other calls, this returns the raw response directly rather than a reactive type,
     * so callers wait until it arrives.
     */
    GSResponse setProfilePhoto(String photoBytes, boolean publish);

    boolean canAutoLogin();

    boolean isUserConnected();

    MediaZAccount getUserAccount();

    MediaZProfile getUserProfile();

}
