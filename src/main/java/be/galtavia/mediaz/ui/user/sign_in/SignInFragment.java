/*
 * Runs the sign-in screen. onCreate builds a fresh component and injects the presenter and
 * tracker, onCreateView caches the widgets in a ViewHolder, and onActivityCreated wires the click
 * listeners. A sign-in click puts the button into its loading state and hands the ViewHolder to
 * the presenter. The presenter's callbacks restore the button text and then log in, finish the
 * activity or show an error dialog. The password-forgotten screen is started for a result that can
 * pre-fill the email field.
 */
package be.galtavia.mediaz.ui.user.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.user.password_forgotten.PasswordForgottenActivity;
import be.galtavia.mediaz.ui.widget.CapitalizedHintTextInputLayout;
import be.galtavia.mediaz.ui.widget.LoadingButton;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Inject;

/**
 * Sign in screen
 */
public class SignInFragment extends AbstractPresenterFragment implements SignInMVP.View,
        YesNoDialogFragment.OnSingleButtonDialogClickListener {

    /**
     * The request and result codes are matched together in onActivityResult. The
     * password-forgotten activity has to return RESULT_PASSWORD_FORGOTTEN_DONE with the email
     * extra for the field to be filled.
     */
    public static final int REQUEST_PASSWORD_FORGOTTEN = 555;
    public static final int RESULT_PASSWORD_FORGOTTEN_DONE = 666;

    public static final String EXTRA_FORGOTTEN_PASSWORD_EMAIL = "EXTRA_FORGOTTEN_PASSWORD_EMAIL";

    /**
     * Filled by the injector during onCreate and null before that, so no code may use it earlier.
     */
    @Inject
    SignInMVP.Presenter mPresenter;

    @Inject
    Tracker mTracker;

    /**
     * Set in onCreateView; the listeners and the presenter callbacks all read it and assume the
     * view already exists.
     */
    private ViewHolder mViewHolder;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs in onCreate, so mPresenter and mTracker are set before onCreateView and
        // before any click. Each onCreate builds a new component and therefore a new presenter.
        DaggerSignInComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.sign_in_fragment, container, false);

        mViewHolder = new ViewHolder();
        mViewHolder.back = v.findViewById(R.id.back);
        mViewHolder.email = v.findViewById(R.id.email);
        mViewHolder.password = v.findViewById(R.id.password);
        mViewHolder.signIn = v.findViewById(R.id.sign_in);
        mViewHolder.passwordForgotten = v.findViewById(R.id.password_forgotten);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView runs earlier in the fragment lifecycle, so mViewHolder is already filled
        // when the listeners are attached here.
        mViewHolder.back.setOnClickListener(mOnBackClickListener);
        mViewHolder.signIn.setOnClickListener(mOnSignInClickListener);
        mViewHolder.passwordForgotten.setOnClickListener(mOnPasswordForgottenClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Google Analytics
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // All four checks must pass. A cancelled result or a missing extra leaves the email field
        // untouched.
        if (requestCode == REQUEST_PASSWORD_FORGOTTEN && resultCode == RESULT_PASSWORD_FORGOTTEN_DONE
                && data != null && data.hasExtra(EXTRA_FORGOTTEN_PASSWORD_EMAIL)) {
            mViewHolder.email.setText(data.getStringExtra(EXTRA_FORGOTTEN_PASSWORD_EMAIL));
        }
    }

    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnSignInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The button stays in loading mode until a callback calls displayText. Each path
            // through checkFields and login ends in onIncompleteForm, onLoginError or onLogged,
            // and all three restore it.
            mViewHolder.signIn.displayLoading();

            mPresenter.checkFields(mViewHolder);
        }
    };

    private View.OnClickListener mOnPasswordForgottenClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started for a result so onActivityResult can receive the email; the slide transition
            // is applied right after the launch.
            startActivityForResult(PasswordForgottenActivity.createIntent(getContext()),
                    REQUEST_PASSWORD_FORGOTTEN);
            TransitionHelper.slideLeft(getActivity());
        }
    };

    @Override
    public void onIncompleteForm(int firstUnfilledField) {
        mViewHolder.signIn.displayText();
    }

    @Override
    public void onValidForm(String email, String password) {
        // A valid form goes straight to the login request, and the button keeps showing loading in
        // the meantime.
        mPresenter.login(email, password);
    }

    @Override
    public void onLogged(MediaZAccount account) {
        mViewHolder.signIn.displayText();
        // Reports success with result code 444 to the hosting activity's caller, then closes the
        // screen.
        getActivity().setResult(444);
        getActivity().finish();
    }

    @Override
    public void onLoginError(String error) {
        // Used for both a malformed email and a failed login. This fragment is passed as the
        // dialog's listener, so onButtonClick below closes the dialog.
        mViewHolder.signIn.displayText();

        YesNoDialogFragment.newInstance(this,
                getString(R.string.gigya_error_title),
                error,
                getString(R.string.common_continue))
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Plain holder passed to the presenter so it can read the email and password text directly.
     */
    static class ViewHolder {
        View back;
        CapitalizedHintTextInputLayout email;
        CapitalizedHintTextInputLayout password;
        LoadingButton signIn;
        View passwordForgotten;
    }
}
