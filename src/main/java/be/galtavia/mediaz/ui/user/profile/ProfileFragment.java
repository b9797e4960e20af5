/*
 * Shows the user's profile as an editable form and passes every decision to an injected
 * ProfileMVP.Presenter, which answers through the ProfileMVP.View callbacks below. onCreateView
 * looks the views up into a ViewHolder, onActivityCreated attaches listeners and sets up the three
 * read-only birth date spinners, and only then asks the presenter to load the profile. Saving
 * takes two rounds: the save click asks the presenter to check the mandatory fields, then
 * onValidForm gathers every field plus the picked picture (kept as the picture view's tag) for
 * editProfile. Dialogs shown on the child fragment manager report back through the listener
 * interfaces this class implements, and the screen is closed by finishing the activity.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.model.Country;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.Gender;
import be.galtavia.mediaz.model.interfaces.LabelledItem;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.widget.LoadingButton;
import be.galtavia.mediaz.ui.widget.ProfileEditText;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ProfileFragment extends AbstractPresenterFragment
        implements ProfileMVP.View,
        DatePickerDialogFragment.OnDateSetListener,
        YesNoDialogFragment.OnSingleButtonDialogClickListener,
        YesNoDialogFragment.OnYesNoDialogClickListener,
        UserPictureChooserDialogFragment.OnImageChosenListener {

    /**
     * Set only on the success dialog, so onButtonClick can tell it from the error dialog, which is
     * built without a request code and is only dismissed.
     */
    private static final int REQUEST_PROFILE_EDITION_DONE = 111;

    /**
     * Filled by injection in onCreate, so it must not be used before onCreate has run.
     */
    @Inject
    ProfileMVP.Presenter mPresenter;
    @Inject
    Picasso mPicasso;
    @Inject
    SettingsContainer mSettings;
    @Inject
    Tracker mTracker;
    @Inject
    GemiusUtil mGemiusUtil;

    /**
     * Null until onCreateView runs; every listener and view callback below dereferences it and
     * assumes the view exists.
     */
    private ViewHolder mViewHolder;

    private View.OnClickListener mOnCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    /**
     * The tag used for this dialog is also used in onRequestPermissionsResult to find the dialog
     * and forward permission results to it, so both must stay the same.
     */
    private View.OnClickListener mOnUserPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            UserPictureChooserDialogFragment.newInstance(getContext(), ProfileFragment.this)
                    .show(getChildFragmentManager(), "UserPictureChooserDialogFragment");
        }
    };

    /**
     * The click is taken on the wrapper because the day, month and year spinners are disabled; the
     * presenter picks the start date and answers with openBirthDateDialog.
     */
    private View.OnClickListener mOnBirthDateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mPresenter.onBirthDateClick();
        }
    };

    /**
     * Confirms the account deletion; yes leads to onYesClick, which logs the user out, and no only
     * dismisses the dialog.
     */
    private View.OnClickListener mOnDeleteAccountClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            YesNoDialogFragment.newInstance(ProfileFragment.this,
                    getString(R.string.edit_profile_delete_account),
                    getString(R.string.edit_profile_delete_account_warning_message),
                    getString(R.string.common_yes),
                    getString(R.string.common_no))
                    .centerMessage()
                    .show(getChildFragmentManager(), "YesNoDialogFragment");
        }
    };

    private View.OnClickListener mOnSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The loading state is undone in this class only by onProfileEditionError and
            // onProfileEdited, so a save that ends with neither leaves the button spinning.
            mViewHolder.save.displayLoading();
            // Only the first and last name are sent as mandatory fields; if they pass, the
            // presenter's answer comes back through onValidForm.
            mPresenter.checkMandatoryFields(mViewHolder.firstName.toMandatoryField(),
                    mViewHolder.lastName.toMandatoryField());
        }
    };

    public ProfileFragment() {}

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate so the presenter and helpers are set before onCreateView and
        // onActivityCreated use them.
        DaggerProfileComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.profile_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.close = v.findViewById(R.id.close);
        mViewHolder.userPicture = v.findViewById(R.id.user_picture);
        mViewHolder.gender = v.findViewById(R.id.gender);
        mViewHolder.firstName = v.findViewById(R.id.first_name);
        mViewHolder.lastName = v.findViewById(R.id.last_name);
        mViewHolder.birthDateWrapper = v.findViewById(R.id.birth_date_wrapper);
        mViewHolder.day = v.findViewById(R.id.day);
        mViewHolder.month = v.findViewById(R.id.month);
        mViewHolder.year = v.findViewById(R.id.year);
        mViewHolder.address = v.findViewById(R.id.address);
        mViewHolder.city = v.findViewById(R.id.city);
        mViewHolder.zipCode = v.findViewById(R.id.zip_code);
        mViewHolder.country = v.findViewById(R.id.country);
        mViewHolder.phoneNumber = v.findViewById(R.id.phone_number);
        mViewHolder.deleteAccount = v.findViewById(R.id.delete_account);
        mViewHolder.save = v.findViewById(R.id.save);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.close.setOnClickListener(mOnCloseClickListener);
        mViewHolder.userPicture.setOnClickListener(mOnUserPictureClickListener);
        mViewHolder.birthDateWrapper.setOnClickListener(mOnBirthDateClickListener);
        mViewHolder.deleteAccount.setOnClickListener(mOnDeleteAccountClickListener);
        mViewHolder.save.setOnClickListener(mOnSaveClickListener);

        // Each spinner starts with its title as its only entry, and updateBirthDate later replaces
        // that text.
        manageBirthDateSpinner(mViewHolder.day, R.string.edit_profile_birth_date_day);
        manageBirthDateSpinner(mViewHolder.month, R.string.edit_profile_birth_date_month);
        manageBirthDateSpinner(mViewHolder.year, R.string.edit_profile_birth_date_year);

        // Called last because the presenter's callbacks write into the views and adapters that
        // have just been set up.
        mPresenter.loadProfile();
    }

    @Override
    public void onResume() {
        super.onResume();

        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.PROFILE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results requested by the picture chooser arrive at this fragment and are
        // forwarded to the dialog by its tag; if the dialog is gone, nothing happens.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("UserPictureChooserDialogFragment");

        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onCountriesLoaded(List<LabelledItem> countries) {
        // The list from ProfileModel starts with a header, e.g. [frequent header, first frequent
        // country, ...], so position 1 is the first real country; onProfileLoaded may later select
        // another one.
        SpinnerCountriesAdapter countriesAdapter = new SpinnerCountriesAdapter(getContext(), countries);
        mViewHolder.country.setAdapter(countriesAdapter);
        mViewHolder.country.setSelection(1);
    }

    @Override
    public void onGendersLoaded(List<Gender> genders) {
        SpinnerArrayAdapter<Gender> arrayAdapter = new SpinnerArrayAdapter<>(getContext(), genders);
        mViewHolder.gender.setAdapter(arrayAdapter);
    }

    @Override
    public void onProfileLoaded(String photoUrl, int genderPosition, @NonNull String firstName,
                                @NonNull String lastName, Calendar birthDate, String address,
                                String city, String zipCode, int countryPosition,
                                String phoneNumber) {

        // Both positions index the adapters set in onGendersLoaded and onCountriesLoaded, so those
        // lists must already be loaded. The country position counts the header rows.
        mViewHolder.gender.setSelection(genderPosition);
        mViewHolder.firstName.setValue(firstName);
        mViewHolder.lastName.setValue(lastName);
        mViewHolder.address.setValue(address);
        mViewHolder.city.setValue(city);
        mViewHolder.zipCode.setValue(zipCode);
        mViewHolder.country.setSelection(countryPosition);
        mViewHolder.phoneNumber.setValue(phoneNumber);

        // The stored date is handed to the presenter in the same way as a date picked in the
        // dialog (see onDateSet), rather than written into the spinners here.
        if(birthDate != null) {
            mPresenter.onDateSet(birthDate);
        }

        // TextUtils.isEmpty treats null as empty, so a missing URL loads the placeholder drawable
        // itself.
        if(!TextUtils.isEmpty(photoUrl)) {
            mPicasso.load(photoUrl).placeholder(R.drawable.user_picture_placeholder).into(mViewHolder.userPicture);
        } else {
            mPicasso.load(R.drawable.user_picture_placeholder).into(mViewHolder.userPicture);
        }
        // The colour filter is applied in both branches, whether a real photo or the placeholder
        // was loaded.
        mViewHolder.userPicture.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_grey), PorterDuff.Mode.LIGHTEN);
    }

    @Override
    public void onImageChosen(ChosenImage chosenImage) {
        // Only the small thumbnail is shown; the whole ChosenImage is kept as the view's tag so
        // that onValidForm can send it with the save.
        mPicasso.load(new File(chosenImage.getThumbnailSmallPath())).into(mViewHolder.userPicture);
        mViewHolder.userPicture.setTag(chosenImage);
    }

    /**
     * The spinner only displays text: it is disabled and not clickable, so it never opens, and the
     * click goes to the wrapper. The singleton is copied into an ArrayList because
     * Collections.singleton is immutable, and the clear and add calls in
     * updateBirthDateSpinnerText would otherwise throw UnsupportedOperationException.
     */
    private void manageBirthDateSpinner(Spinner spinner, @StringRes int title) {
        spinner.setEnabled(false);
        spinner.setClickable(false);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_item,
                new ArrayList<>(Collections.singleton(getString(title)))));
    }

    private void updateBirthDateSpinnerText(Spinner spinner, String text) {
        SpinnerAdapter spinnerAdapter = spinner.getAdapter();

        // Only an ArrayAdapter is edited in place; a spinner with any other adapter keeps its
        // text.
        if(spinnerAdapter instanceof ArrayAdapter) {
            ArrayAdapter arrayAdapter = (ArrayAdapter) spinnerAdapter;
            arrayAdapter.clear();
            arrayAdapter.add(text);
        }
    }

    @Override
    public void updateBirthDate(int day, int month, int year) {
        // Values are shown as plain numbers with no padding; for example, day 5 shows as "5".
        updateBirthDateSpinnerText(mViewHolder.day, String.valueOf(day));
        updateBirthDateSpinnerText(mViewHolder.month, String.valueOf(month));
        updateBirthDateSpinnerText(mViewHolder.year, String.valueOf(year));
    }

    @Override
    public void onProfileEditionError(String error) {
        mViewHolder.save.displayText();

        // Built with one button and no request code, so onButtonClick only dismisses it.
        YesNoDialogFragment.newInstance(this, getString(R.string.common_error), error, getString(R.string.common_continue))
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onValidForm(Calendar birthDate) {
        ChosenImage chosenImage = null;
        // The tag holds a ChosenImage only after onImageChosen has run; otherwise chosenImage
        // stays null and no new photo goes to editProfile.
        if(mViewHolder.userPicture.getTag() instanceof ChosenImage) {
            chosenImage = (ChosenImage) mViewHolder.userPicture.getTag();
        }

        // The selected items are cast to the types the spinners were filled with in
        // onGendersLoaded and onCountriesLoaded.
        mPresenter.editProfile(chosenImage, (Gender) mViewHolder.gender.getSelectedItem(),
                mViewHolder.firstName.getValue(),
                mViewHolder.lastName.getValue(), birthDate,
                mViewHolder.address.getValue(),
                mViewHolder.city.getValue(),
                mViewHolder.zipCode.getValue(),
                (Country) mViewHolder.country.getSelectedItem(),
                mViewHolder.phoneNumber.getValue());
    }

    @Override
    public void onProfileEdited() {
        mViewHolder.save.displayText();

        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.UPDATE));

        // Not cancelable and tagged with REQUEST_PROFILE_EDITION_DONE, so the only way out is its
        // button, and onButtonClick then finishes the activity.
        YesNoDialogFragment.newInstance(this, getString(R.string.edit_profile_success_edited_title),
                getString(R.string.edit_profile_success_edited_sub_title), getString(R.string.common_continue))
                .setRequestCode(REQUEST_PROFILE_EDITION_DONE)
                .setIsCancelable(false)
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onUserLoggedOut(boolean logout) {
        // Ends the loading state that onYesClick started, whatever the logout outcome.
        mViewHolder.deleteAccount.displayText();

        if(logout) {
            // After a successful logout, the deletion web page from the settings is opened and
            // this screen is closed.
            IntentHelper.openWebsite(getContext(), mSettings.getDeleteProfile());
            getActivity().finish();
        } else {
            // This dialog gets no listener, so its button is not routed to onButtonClick.
            YesNoDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_error_retry_message), getString(android.R.string.ok))
                    .centerMessage()
                    .show(getChildFragmentManager(), "YesNoDialogFragment");
        }
    }

    @Override
    public void openBirthDateDialog(@Nullable Calendar startDate) {
        DatePickerDialogFragment.newInstance(this, startDate)
                .show(getChildFragmentManager(), "DatePickerDialogFragment");
    }

    @Override
    public void onDateSet(Calendar selectedDate) {
        mPresenter.onDateSet(selectedDate);
    }

    @Override
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Dismissed first for every request code; only the success dialog's code also closes the
        // screen.
        dialogFragment.dismiss();

        if(requestCode == REQUEST_PROFILE_EDITION_DONE) {
            getActivity().finish();
        }
    }

    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // In this class only the delete-account dialog has a yes button, so a yes always means the
        // user confirmed the deletion; the result comes back through onUserLoggedOut.
        dialogFragment.dismiss();
        mViewHolder.deleteAccount.displayLoading();

        mPresenter.logoutUser();
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
    }

    /**
     * Holds references to the views from profile_fragment, filled once per onCreateView.
     */
    static class ViewHolder {
        View close;
        ImageView userPicture;
        Spinner gender;
        ProfileEditText firstName;
        ProfileEditText lastName;
        View birthDateWrapper;
        Spinner day;
        Spinner month;
        Spinner year;
        ProfileEditText address;
        ProfileEditText city;
        ProfileEditText zipCode;
        Spinner country;
        ProfileEditText phoneNumber;
        LoadingButton deleteAccount;
        LoadingButton save;
    }
}
