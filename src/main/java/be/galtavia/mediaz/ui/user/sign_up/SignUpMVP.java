/*
 * Groups the sign-up contract. The view receives form and account-creation outcomes, the presenter
 * validates fields and creates the profile, and the model builds empty profiles and registers them
 * through a Single.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

public interface SignUpMVP {

    interface View extends BaseMVP.View {

        void onIncompleteForm(int firstUnfilledField);

        void onValidForm(String email, String password, String firstName, String name);

        void onAccountCreated(MediaZAccount mediaZAccount);

        void onAccountCreationError(String error);

    }

    interface Presenter extends BaseMVP.Presenter<View> {

        /**
         * Takes the fragment's ViewHolder itself, so validation works on the form widgets rather
         * than on plain values.
         */
        void checkFields(SignUpFragment.ViewHolder mViewHolder);

        void createProfile(String email, String password, String firstName, String name);
    }

    interface Model {
        MediaZProfile createEmptyProfile();

        Single<GigyaResponse<MediaZAccount>> registerProfile(String email, String password, MediaZProfile profile);

    }

}
