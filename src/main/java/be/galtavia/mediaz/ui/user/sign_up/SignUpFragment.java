/*
 * Shows the sign-up form, hands it to the presenter and reports the outcome in dialogs. onCreate
 * builds a new component and injects the presenter, settings and tracker, and onCreateView fills a
 * ViewHolder with the form views. onActivityCreated then attaches the click listeners and the
 * clickable terms link, which relies on the ViewHolder from the step before. Pressing sign up
 * shows the loading state and passes the ViewHolder to the presenter, and the SignUpMVP.View
 * callbacks restore the button and either forward valid fields to createProfile, confirm the new
 * account or show the error. Confirming the success dialog sets result 333 and finishes the
 * activity.
 */
package be.galtavia.mediaz.ui.user.sign_up;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.widget.CapitalizedHintTextInputLayout;
import be.galtavia.mediaz.ui.widget.LoadingButton;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

/**
 * Signup fragment
 */
public class SignUpFragment extends AbstractPresenterFragment implements SignUpMVP.View, YesNoDialogFragment.OnSingleButtonDialogClickListener {

    /**
     * Set on the success dialog so onButtonClick can tell it apart from the error dialog, which is
     * shown without setting a request code.
     */
    private static final int REQUEST_SUBSCRIPTION_DONE = 111;
    @Inject
    SignUpMVP.Presenter mPresenter;
    @Inject
    SettingsContainer mSettings;
    @Inject
    Tracker mTracker;

    private ViewHolder mViewHolder;


    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each onCreate builds a new component, so the activity-scoped presenter and model are new
        // for each call rather than shared with other screens.
        DaggerSignUpComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sign_up_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.back = v.findViewById(R.id.back);
        mViewHolder.email = (CapitalizedHintTextInputLayout) v.findViewById(R.id.email);
        mViewHolder.password = (CapitalizedHintTextInputLayout) v.findViewById(R.id.password);
        mViewHolder.confirmPassword = (CapitalizedHintTextInputLayout) v.findViewById(R.id.confirm_password);
        mViewHolder.firstName = (CapitalizedHintTextInputLayout) v.findViewById(R.id.first_name);
        mViewHolder.lastName = (CapitalizedHintTextInputLayout) v.findViewById(R.id.last_name);
        mViewHolder.signUp = (LoadingButton) v.findViewById(R.id.sign_up);
        mViewHolder.signUpConditions = (TextView) v.findViewById(R.id.sign_up_conditions);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.back.setOnClickListener(mOnBackClickListener);
        mViewHolder.signUp.setOnClickListener(mOnSignUpClickListener);

        manageSignUpConditions();
    }


    /**
     * Formats the terms sentence with the CGU link text inserted and makes only that inserted part
     * clickable.
     */
    private void manageSignUpConditions() {
        String cgu = getString(R.string.signup_conditions_cgu_link);
        String conditions = getString(R.string.signup_conditions_dynamic);

        String fullConditions = getString(R.string.signup_conditions_dynamic, cgu);

        Spannable spannable = new SpannableString(fullConditions);

        // The start is taken from the unformatted template, which is correct only when the text
        // before %1$s is unchanged by formatting. For a template "Accept %1$s." and link text
        // "terms", start is 7 and end is 12, covering "terms". If the template lacks %1$s, start
        // is -1 and setSpan throws.
        int start = conditions.indexOf("%1$s");

        int end = start + cgu.length();
        ClickableSpan cguLinkClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                // Logs a deep-link open event for the terms before opening the URL taken from
                // settings.
                AnalyticsHelper.sendEvent(mTracker,
                        AnalyticsHelper.Category.DEEPLINK,
                        AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.CGU, 1L);

                IntentHelper.openWebsite(getContext(), mSettings.getCguUrl());
            }
        };

        spannable.setSpan(cguLinkClickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewHolder.signUpConditions.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, and
        // the link would do nothing.
        mViewHolder.signUpConditions.setMovementMethod(LinkMovementMethod.getInstance());

    }

    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnSignUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The button stays in loading state until onIncompleteForm, onAccountCreated or
            // onAccountCreationError switches it back to text.
            mViewHolder.signUp.displayLoading();
            mPresenter.checkFields(mViewHolder);
        }
    };

    @Override
    public void onIncompleteForm(int firstUnfilledField) {
        // Only restores the button text so the user can edit the form and retry.
        mViewHolder.signUp.displayText();
    }

    @Override
    public void onValidForm(String email, String password, String firstName, String name) {
        // Valid input goes straight to account creation, and the button keeps showing loading
        // meanwhile.
        mPresenter.createProfile(email, password, firstName, name);
    }

    @Override
    public void onAccountCreated(MediaZAccount mediaZAccount) {
        mViewHolder.signUp.displayText();
        // The dialog is not cancelable, so the user must press OK. That is the only way in this
        // code to reach onButtonClick with REQUEST_SUBSCRIPTION_DONE and close the activity.
        YesNoDialogFragment.newInstance(this,
                getString(R.string.signup_confirmation_title),
                getString(R.string.signup_confirmation_message),
                getString(android.R.string.ok)
        )
                .setRequestCode(REQUEST_SUBSCRIPTION_DONE)
                .setIsCancelable(false)
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onAccountCreationError(String error) {
        mViewHolder.signUp.displayText();
        YesNoDialogFragment.newInstance(this,
                getString(R.string.gigya_error_title),
                error,
                getString(R.string.common_continue))
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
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
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Every dialog is dismissed first; only the success dialog also ends the activity with
        // result 333.
        dialogFragment.dismiss();

        if (requestCode == REQUEST_SUBSCRIPTION_DONE) {
            getActivity().setResult(333);
            getActivity().finish();
        }

    }

    /**
     * Plain holder for the form views, filled in onCreateView and passed whole to the presenter's
     * checkFields.
     */
    static class ViewHolder {
        View back;

        CapitalizedHintTextInputLayout email;
        CapitalizedHintTextInputLayout password;
        CapitalizedHintTextInputLayout confirmPassword;

        CapitalizedHintTextInputLayout firstName;
        CapitalizedHintTextInputLayout lastName;

        LoadingButton signUp;

        TextView signUpConditions;
    }
}
