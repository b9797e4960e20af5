/*
 * Backs the profile screen with data from two repositories: gender and country lists from
 * ProfileRepository, and the stored profile, photo upload, profile update and logout from
 * GigyaRepository. The country list mixes header items into the country entries, so the View's
 * positions count the headers. updateProfile copies the form values into a new empty profile and
 * returns a deferred Single, so the network calls start only when that Single is subscribed.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.Gender;
import be.galtavia.mediaz.model.interfaces.LabelledItem;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.profile.ProfileRepository;

import com.gigya.socialize.GSResponse;
import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

public class ProfileModel implements ProfileMVP.Model {

    private GigyaRepository mGigyaRepository;
    private ProfileRepository mProfileRepository;

    public ProfileModel(GigyaRepository gigyaRepository, ProfileRepository profileRepository) {
        mGigyaRepository = gigyaRepository;
        mProfileRepository = profileRepository;
    }

    @Override
    public List<Gender> createSpinnerGendersList() {
        return mProfileRepository.createGendersList();
    }

    @Override
    public List<LabelledItem> createSpinnerCountriesList() {
        // Layout is [frequent header, frequent countries..., other header, other countries...];
        // with three frequent countries, the second header is at index 4 and the first other
        // country at index 5.
        List<LabelledItem> items = new ArrayList<>();

        items.add(new SpinnerCountriesAdapter.Header(mProfileRepository.getFrequentCountriesListHeader()));
        items.addAll(mProfileRepository.createFrequentCountriesList());

        items.add(new SpinnerCountriesAdapter.Header(mProfileRepository.getOtherCountriesListHeader()));
        items.addAll(mProfileRepository.createOtherCountriesList());

        return items;
    }

    @Override
    public MediaZProfile getProfile() {
        return mGigyaRepository.getUserProfile();
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> updateProfile(final String base64Photo,
                                                              Gender gender, @NonNull String firstName,
                                                              @NonNull String lastName, Calendar birthDate,
                                                              String address, String city, String zipCode,
                                                              Country country, String phoneNumber) {
        // Starts from an empty profile rather than the loaded one, so the update carries only the
        // fields set below; gender, birth date and zip stay unset when they are null or empty.
        final MediaZProfile profile = mGigyaRepository.createEmptyProfile();
        profile.setFirstName(firstName);
        profile.setLastName(lastName);

        if(gender != null) {
            profile.setGender(gender.getGender());
        }

        if(birthDate != null) {
            profile.setBirthDay(birthDate.get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH counts from 0, so 1 is added; a March date gives MONTH 2 and is
            // stored as 3.
            profile.setBirthMonth(birthDate.get(Calendar.MONTH) + 1);
            profile.setBirthYear(birthDate.get(Calendar.YEAR));
        }

        // An empty zip is skipped, while address, city and phone number are set as given, even
        // when empty or null.
        if(!TextUtils.isEmpty(zipCode)) {
            profile.setZip(zipCode);
        }

        profile.setAddress(address);
        // country is dereferenced unconditionally, so the caller must pass a non-null Country.
        profile.setCountry(country.getCode());

        profile.setCity(city);
        profile.setPhoneNumber(phoneNumber);

        // Deferred, so the photo upload and the profile update start only at subscription, and
        // each subscription builds them again.
        return Single.defer(new Callable<Single<GigyaResponse<MediaZAccount>>>() {
            @Override
            public Single<GigyaResponse<MediaZAccount>> call() throws Exception {
                if(!TextUtils.isEmpty(base64Photo)) {
                    // setProfilePhoto is called directly inside call, before the zip subscribes to
                    // the update; its GSResponse is discarded, and only the account response from
                    // the update is passed on.
                    return Single.zip(Single.just(mGigyaRepository.setProfilePhoto(base64Photo, true)),
                            mGigyaRepository.updateProfile(profile), new BiFunction<GSResponse, GigyaResponse<MediaZAccount>, GigyaResponse<MediaZAccount>>() {
                                @Override
                                public GigyaResponse<MediaZAccount> apply(GSResponse gsResponse, GigyaResponse<MediaZAccount> mediaZAccountGigyaResponse) throws Exception {
                                    return mediaZAccountGigyaResponse;
                                }
                            });
                }

                // Without a photo, only the profile update is returned.
                return mGigyaRepository.updateProfile(profile);
            }
        });
    }

    @Override
    public Completable logoutUser() {
        return mGigyaRepository.logout();
    }
}
