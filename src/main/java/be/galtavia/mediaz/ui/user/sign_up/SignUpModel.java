/*
 * Implements the sign-up model on top of GigyaRepository. Empty profiles come straight from the
 * repository, and registration is a two-step Single chain.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class SignUpModel implements SignUpMVP.Model{

    private GigyaRepository mGigyaRepository;

    public SignUpModel(GigyaRepository gigyaRepository) {
        mGigyaRepository = gigyaRepository;
    }

    @Override
    public MediaZProfile createEmptyProfile() {
        return mGigyaRepository.createEmptyProfile();
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> registerProfile(final String email, final String password, final MediaZProfile profile) {
        // flatMap calls registerProfile only after createRegisterToken emits, passing that token
        // along with the captured email, password and profile. If the token Single errors,
        // registration is skipped and the error reaches the subscriber.
        return mGigyaRepository.createRegisterToken().flatMap(new Function<String, SingleSource<? extends GigyaResponse<MediaZAccount>>>() {
            @Override
            public SingleSource<? extends GigyaResponse<MediaZAccount>> apply(@NonNull String regToken) throws Exception {
                return mGigyaRepository.registerProfile(email, password, regToken, profile);
            }
        });
    }
}
