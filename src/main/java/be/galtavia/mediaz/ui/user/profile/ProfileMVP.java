/*
 * Declares the profile screen's contract as three nested interfaces: View receives loaded data and
 * operation results, Presenter takes the user's actions from the View, and Model supplies the
 * lists, the stored profile and the Rx operations that change the account. In ProfileFragment, a
 * save calls checkMandatoryFields, then onValidForm supplies editProfile's arguments, and the end
 * of a save is reported through onProfileEdited or onProfileEditionError.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.Gender;
import be.galtavia.mediaz.model.MandatoryField;
import be.galtavia.mediaz.model.interfaces.LabelledItem;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;
import java.util.List;

public interface ProfileMVP {

    interface View extends BaseMVP.View {
        void onCountriesLoaded(List<LabelledItem> countries);
        void onGendersLoaded(List<Gender> genders);
        /**
         * genderPosition and countryPosition are indexes into the lists passed to onGendersLoaded
         * and onCountriesLoaded; the country list includes its header rows.
         */
        void onProfileLoaded(String photoUrl, int genderPosition, @NonNull String firstName,
                             @NonNull String lastName, Calendar birthDate, String address,
                             String city, String zipCode, int countryPosition,
                             String phoneNumber);
        void updateBirthDate(int day, int month, int year);
        void onProfileEditionError(String error);
        void onValidForm(Calendar birthDate);
        void onProfileEdited();
        /**
         * True means the logout succeeded; ProfileFragment then opens the account deletion page,
         * and on false it shows a retry error.
         */
        void onUserLoggedOut(boolean logout);
        void openBirthDateDialog(@Nullable Calendar startDate);
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadProfile();

        void onBirthDateClick();
        void onDateSet(Calendar selectedDate);
        /**
         * Varargs, so the View chooses which fields are mandatory; ProfileFragment passes only the
         * first and last name.
         */
        void checkMandatoryFields(MandatoryField... fields);

        /**
         * chosenImage is null when no new picture was picked; Model.updateProfile takes a base64
         * string instead of a ChosenImage.
         */
        void editProfile(ChosenImage chosenImage, Gender gender, @NonNull String firstName,
                         @NonNull String lastName, Calendar birthDate, String address,
                         String city, String zipCode, Country country, String phoneNumber);

        void logoutUser();
    }

    interface Model {

        List<Gender> createSpinnerGendersList();
        List<LabelledItem> createSpinnerCountriesList();
        MediaZProfile getProfile();
        /**
         * base64Photo may be empty; ProfileModel then sends the profile update alone.
         */
        Single<GigyaResponse<MediaZAccount>> updateProfile(String base64Photo, Gender gender, @NonNull String firstName,
                                                           @NonNull String lastName, Calendar birthDate, String address,
                                                           String city, String zipCode, Country country,
                                                           String phoneNumber);
        Completable logoutUser();
    }
}
