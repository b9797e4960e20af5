/*
 * Thin model that forwards login to the repository and returns its Single unchanged; the
 * presenter, not this class, chooses the threads.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public class SignInModel implements SignInMVP.Model {

    private GigyaRepository mGigyaRepository;

    public SignInModel(GigyaRepository gigyaRepository) {
        mGigyaRepository = gigyaRepository;
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> login(String email, String password) {
        return mGigyaRepository.login(email, password);
    }
}
