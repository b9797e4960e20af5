/*
 * Drives the profile editing screen between a view and a model. loadProfile fills the gender and
 * country spinners from the model, then maps the stored profile onto spinner positions and a birth
 * Calendar. onDateSet later changes the birth date kept in mBirthDate, and checkMandatoryFields
 * passes it on to the view. editProfile can turn a picked image into a Base64 string, then ends in
 * updateProfile; that request and logout run on the io scheduler and report on the main thread.
 * setView must come before the other calls, since they use mView directly.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.BitmapHelper;
import be.galtavia.mediaz.helper.ErrorsHelper;
import be.galtavia.mediaz.helper.FileHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.Gender;
import be.galtavia.mediaz.model.MandatoryField;
import be.galtavia.mediaz.model.interfaces.LabelledItem;

import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.sollevia.gigya.GigyaResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Calendar;
import java.util.List;

public class ProfilePresenter implements ProfileMVP.Presenter {

    private ProfileMVP.View mView;
    private ProfileMVP.Model mModel;
    private Context mContext;
    /**
     * Holds only the most recent request's subscription; each new request overwrites it, so
     * dispose() cancels that one only.
     */
    private Disposable mDisposable;
    /**
     * Null until a complete birth date is loaded or the user picks one; the date dialog and form
     * validation both read it.
     */
    private Calendar mBirthDate;

    public ProfilePresenter(Context context, ProfileMVP.Model model) {
        mContext = context;
        mModel = model;
    }

    @Override
    public void setView(ProfileMVP.View view) {
        // Clears per-view state so a newly attached view does not start with the previous birth
        // date or subscription reference.
        mDisposable = null;
        mBirthDate = null;
        mView = view;
    }

    @Override
    public void loadProfile() {
        List<Gender> genders = mModel.createSpinnerGendersList();
        mView.onGendersLoaded(genders);

        List<LabelledItem> countries = mModel.createSpinnerCountriesList();
        mView.onCountriesLoaded(countries);

        MediaZProfile profile = mModel.getProfile();

        // Starts from the current instant and replaces only day, month and year, so the time of
        // day is kept. The stored month is 1-based and Calendar's is 0-based: birth month 3
        // becomes Calendar.MONTH 2. A birth date with a field unset (0) stays null.
        if (profile.getBirthDay() > 0 && profile.getBirthMonth() > 0 && profile.getBirthYear() > 0) {
            mBirthDate = Calendar.getInstance();
            mBirthDate.set(Calendar.DAY_OF_MONTH, profile.getBirthDay());
            mBirthDate.set(Calendar.MONTH, profile.getBirthMonth() - 1);
            mBirthDate.set(Calendar.YEAR, profile.getBirthYear());
        }

        // Position 0 is the fallback when the profile has no gender or none matches; the loop
        // compares by identity and keeps the last match.
        int genderPosition = 0;
        if (profile.getGender() != null) {
            for (int i = 0; i < genders.size(); i++) {
                if (genders.get(i).getGender() == profile.getGender()) {
                    genderPosition = i;
                }
            }
        }

        // Defaults to position 1 when the country is missing or no entry's code equals it;
        // labelled items that are not Country, such as adapter headers, are skipped.
        int countryPosition = 1;
        if (profile.getCountry() != null) {
            for (int i = 0; i < countries.size(); i++) {
                LabelledItem item = countries.get(i);
                if (item instanceof Country) {
                    if (((Country) item).getCode().equals(profile.getCountry())) {
                        countryPosition = i;
                    }
                }
            }
        }

        mView.onProfileLoaded(
                profile.getPhotoUrl(),
                genderPosition,
                profile.getFirstName(),
                profile.getLastName(),
                mBirthDate,
                profile.getAddress(),
                profile.getCity(),
                profile.getZip(),
                countryPosition,
                profile.getPhoneNumber());
    }

    @Override
    public void onBirthDateClick() {
        // Passes the current birth date, which is null if none was loaded or picked.
        mView.openBirthDateDialog(mBirthDate);
    }

    @Override
    public void onDateSet(Calendar selectedDate) {
        mBirthDate = selectedDate;
        // Converts Calendar's 0-based month back to 1-based for display: a selected MONTH of 11 is
        // shown as 12.
        mView.updateBirthDate(selectedDate.get(Calendar.DAY_OF_MONTH), selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.YEAR));
    }

    @Override
    public void checkMandatoryFields(MandatoryField... fields) {
        // Each empty field (null or zero length, per TextUtils.isEmpty) adds one bullet built from
        // its name; with fields A and B both empty, the two bullets are joined in order and then
        // wrapped by the error template.
        String errorMessage = "";
        boolean hasError = false;
        for (MandatoryField mandatoryField : fields) {
            if (TextUtils.isEmpty(mandatoryField.getValue())) {
                errorMessage += mContext.getString(R.string.formatted_bullets_list, mandatoryField.getName());
                if (!hasError) {
                    hasError = true;
                }
            }
        }
        if (hasError) {
            errorMessage = mContext.getString(R.string.edit_profile_mandatory_fields_error, errorMessage);
            mView.onProfileEditionError(errorMessage);
        } else {
            // Only a form with no empty field reaches onValidForm, which receives the presenter's
            // birth date rather than one read from the view.
            mView.onValidForm(mBirthDate);
        }
    }

    @Override
    public void editProfile(ChosenImage chosenImage, Gender gender, @NonNull String firstName, @NonNull String lastName, Calendar birthDate, String address, String city, String zipCode, Country country, String phoneNumber) {
         // Each path leads to updateProfile: the Base64 photo is sent only when decoding and
         // conversion succeed, while a null bitmap, a thrown exception or a conversion error sends
         // null so the text fields are still saved.
         if(chosenImage != null) {
             try {
                 Uri thumbnailUri = Uri.fromFile(new File(chosenImage.getThumbnailPath()));
                 // The thumbnail, not the original, is decoded, sampled against the chosen image's
                 // reported width and height.
                 Bitmap bitmap = BitmapHelper.decodeSampledBitmapFromUri(mContext.getContentResolver(), thumbnailUri, chosenImage.getWidth(), chosenImage.getHeight());
                 if(bitmap != null) {
                     BitmapHelper.convertBitmapToBase64(bitmap, new BitmapHelper.OnBitmapConversionListener() {
                         @Override
                         public void onConversionStart(Bitmap originalBitmap) {}

                         @Override
                         public void onError() {
                             // Both listener outcomes delete the thumbnail, small thumbnail and
                             // original files before updating.
                             FileHelper.deleteFiles(new File(chosenImage.getThumbnailPath()), new File(chosenImage.getThumbnailSmallPath()), new File(chosenImage.getOriginalPath()));
                             updateProfile(null, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber);
                         }

                         @Override
                         public void onConversionEnd(Bitmap originalBitmap, String base64CompressedImageString) {
                             FileHelper.deleteFiles(new File(chosenImage.getThumbnailPath()), new File(chosenImage.getThumbnailSmallPath()), new File(chosenImage.getOriginalPath()));
                             updateProfile(base64CompressedImageString, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber);
                         }
                     });
                 } else {
                     updateProfile(null, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber);
                 }
             } catch (Exception ex) {
                 updateProfile(null, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber);
             }
         } else {
             updateProfile(null, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber);
         }
    }

    @Override
    public void logoutUser() {
        // The view gets true when logout completes and false on any error.
        mDisposable = mModel.logoutUser().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                mView.onUserLoggedOut(true);
            }

            @Override
            public void onError(Throwable e) {
                mView.onUserLoggedOut(false);
            }
        });
    }

    /**
     * Two kinds of failure reach the view differently: a response that arrives but that
     * ErrorsHelper flags yields its printable Gigya message, while a failed stream yields the
     * default error.
     */
    private void updateProfile(String base64Photo, Gender gender, @NonNull String firstName, @NonNull String lastName, Calendar birthDate, String address, String city, String zipCode, Country country, String phoneNumber) {
        mDisposable = mModel.updateProfile(base64Photo, gender, firstName, lastName, birthDate, address, city, zipCode, country, phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<GigyaResponse<MediaZAccount>>() {
            @Override
            public void onSuccess(GigyaResponse<MediaZAccount> gigyaResponse) {
                if (ErrorsHelper.hasError(gigyaResponse)) {
                    mView.onProfileEditionError(ErrorsHelper.createPrintableErrorFromGigyaResponse(mContext, gigyaResponse));
                } else {
                    mView.onProfileEdited();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.onProfileEditionError(ErrorsHelper.createDefaultError(mContext));
            }
        });
    }

    @Override
    public void dispose() {
        // A null or already disposed subscription is skipped, so calling dispose() again or before
        // any request does nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        // Pending request callbacks use mView; dispose() is the call that stops the tracked one
        // from running after this.
        mView = null;
    }
}
