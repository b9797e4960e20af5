/*
 * Delegates the reset-password request to GigyaRepository and returns its Single unchanged,
 * leaving subscription, threading and error handling to the caller.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public class PasswordForgottenModel implements PasswordForgottenMVP.Model {

    private GigyaRepository mGigyaRepository;

    public PasswordForgottenModel(final GigyaRepository epgRepository) {
        mGigyaRepository = epgRepository;
    }

    @Override
    public Single<GigyaResponse<Void>> resetPassword(String email) {
        return mGigyaRepository.resetPassword(email);
    }
}
