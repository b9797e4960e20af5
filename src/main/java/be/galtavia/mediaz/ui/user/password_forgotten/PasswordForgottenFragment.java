/*
 * Shows a form for requesting a password reset by email and relays the user's actions to an
 * injected presenter. The send button switches to its loading state and asks the presenter to
 * check the email. The presenter answers through the view callbacks, which either show an error or
 * go on to request the reset. On success a dialog opens, and its button returns the email to the
 * calling activity and closes it. Injection in onCreate, view binding in onCreateView and listener
 * setup in onActivityCreated each rely on the step before.
 */
package be.galtavia.mediaz.ui.user.password_forgotten;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.widget.CapitalizedHintTextInputLayout;
import be.galtavia.mediaz.ui.widget.LoadingButton;
import be.galtavia.mediaz.util.GemiusUtil;

import javax.inject.Inject;

public class PasswordForgottenFragment extends AbstractPresenterFragment implements PasswordForgottenMVP.View, YesNoDialogFragment.OnSingleButtonDialogClickListener {

    @Inject
    PasswordForgottenMVP.Presenter mPresenter;

    @Inject
    SettingsContainer mSettings;

    @Inject
    GemiusUtil mGemiusUtil;

    /**
     * Null until onCreateView runs; every callback that touches the views assumes it has been set.
     */
    private ViewHolder mViewHolder;
    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the activity without setting a result here.
            getActivity().finish();
        }
    };
    private View.OnClickListener mOnSendEmailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shows loading first; every presenter callback except onValidEmail switches the
            // button back to its text.
            mViewHolder.sendEmail.displayLoading();
            mPresenter.checkEmail(mViewHolder.email.getText());
        }
    };

    public static PasswordForgottenFragment newInstance() {
        return new PasswordForgottenFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens here, before any view or listener exists, so the presenter and
        // GemiusUtil are set by the time onResume or a click uses them; each call builds a new
        // component, so this fragment gets its own presenter and model.
        DaggerPasswordForgottenComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.password_forgotten_fragment, container, false);
        mViewHolder = new ViewHolder();
        mViewHolder.back = v.findViewById(R.id.back);
        mViewHolder.email = (CapitalizedHintTextInputLayout) v.findViewById(R.id.email);
        mViewHolder.sendEmail = (LoadingButton) v.findViewById(R.id.send_email);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewHolder.back.setOnClickListener(mOnBackClickListener);
        mViewHolder.sendEmail.setOnClickListener(mOnSendEmailClickListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends the lost-password screen event every time the fragment resumes, not only on first
        // display.
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.LOST_PASSWORD));
    }

    @Override
    public void onInvalidEmail() {
        mViewHolder.sendEmail.displayText();
        mViewHolder.email.setError(getString(R.string.password_forgotten_invalid_email));
    }

    @Override
    public void onValidEmail(String email) {
        // Leaves the button in its loading state and passes the checked email on to the reset
        // request.
        mPresenter.resetPassword(email);
    }

    @Override
    public void onResetPasswordError() {
        mViewHolder.sendEmail.displayText();
        mViewHolder.email.setError(R.string.common_error_retry_message);
    }

    @Override
    public void onResetPasswordSuccess(String email) {
        mViewHolder.sendEmail.displayText();
        // The success dialog is marked non-cancelable and its only button reads OK; pressing it
        // calls onButtonClick below.
        YesNoDialogFragment.newInstance(this,
                getString(R.string.password_forgotten_success_title),
                getString(R.string.password_forgotten_success_message),
                getString(android.R.string.ok))
                .setIsCancelable(false)
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Ignores requestCode and returns the email field's text at click time under
        // EXTRA_FORGOTTEN_PASSWORD_EMAIL with result code 666, then finishes the activity.
        Intent intent = new Intent();
        intent.putExtra("EXTRA_FORGOTTEN_PASSWORD_EMAIL", mViewHolder.email.getText());
        getActivity().setResult(666, intent);
        getActivity().finish();
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    private static class ViewHolder {
        View back;
        CapitalizedHintTextInputLayout email;
        LoadingButton sendEmail;
    }

}
