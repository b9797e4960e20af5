/*
 * Delegates both Gigya operations to the injected GigyaRepository and returns its Single
 * unchanged, leaving the presenter to choose threads and subscribe.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.app.Activity;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public class ConnectionModel implements ConnectionMVP.Model {

    private GigyaRepository mGigyaRepository;

    public ConnectionModel(GigyaRepository gigyaRepository) {
        mGigyaRepository = gigyaRepository;
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> updateProfile(String uid) {
        return mGigyaRepository.updateProfile(uid);
    }

    @Override
    public Single<GigyaResponse<Void>> loginWithFacebook(Activity activity) {
        return mGigyaRepository.loginWithFacebook(activity);
    }
}
