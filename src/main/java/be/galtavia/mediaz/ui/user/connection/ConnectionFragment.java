/*
 * Shows the connection screen with close, sign-up, sign-in, Facebook and optional skip buttons.
 * Sign-up and sign-in start their activities for a result: a successful sign-up leads straight to
 * sign-in, and a successful sign-in sends a login page event and closes the host activity. The
 * Facebook button hands off to the injected presenter; when it calls back onLoggedWithFacebook,
 * this fragment asks it to update the profile, then finishes on onProfileUpdated. Any error
 * restores the button text and shows a one-button dialog. Injection in onCreate, view lookup in
 * onCreateView and listener wiring in onActivityCreated must run in that order.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.user.sign_in.SignInActivity;
import be.galtavia.mediaz.ui.user.sign_up.SignUpActivity;
import be.galtavia.mediaz.ui.widget.LoadingButton;
import be.galtavia.mediaz.util.GemiusUtil;

import com.sollevia.gigya.GigyaResponse;

import javax.inject.Inject;

public class ConnectionFragment extends AbstractPresenterFragment implements ConnectionMVP.View,
    YesNoDialogFragment.OnSingleButtonDialogClickListener {

    /**
     * Result codes that onActivityResult pairs with the request codes below: only 222 with 444, or
     * 111 with 333, triggers an action.
     */
    public static final int RESULT_SUBSCRIPTION_OK = 333;
    public static final int RESULT_CONNECTION_OK = 444;

    /**
     * Argument key for the skip-button flag, read in onActivityCreated.
     */
    private static final String ARG_DISPLAY_SKIP_BUTTON = "ARG_DISPLAY_SKIP_BUTTON";

    private static final int REQUEST_SUBSCRIPTION = 111;
    private static final int REQUEST_CONNECTION = 222;

    @Inject ConnectionMVP.Presenter mPresenter;

    @Inject SettingsContainer mSettings;
    @Inject GemiusUtil mGemiusUtil;

    private ViewHolder mViewHolder;
    /**
     * Close and skip both just finish the host activity, without setting a result.
     */
    private View.OnClickListener mOnCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };
    private View.OnClickListener mOnSignUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            startActivityForResult(SignUpActivity.createIntent(getContext()), REQUEST_SUBSCRIPTION);
            TransitionHelper.slideLeft(getActivity());
        }
    };
    private View.OnClickListener mOnSignInClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            displaySignInScreen();
        }
    };
    /**
     * Switches the button to its loading state before the asynchronous login;
     * onLoginWithFacebookError and onProfileUpdated switch it back.
     */
    private View.OnClickListener mOnSignWithFacebookClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewHolder.signWithFacebook.displayLoading();
            mPresenter.loginWithFacebook(getActivity());
        }
    };
    private View.OnClickListener mOnSkipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    public static ConnectionFragment newInstance() {
        return newInstance(false);
    }

    /**
     * Always sets arguments, which onActivityCreated dereferences; a fragment created through its
     * constructor alone would have null getArguments() there.
     */
    public static ConnectionFragment newInstance(boolean displaySkipButton) {
        ConnectionFragment fragment = new ConnectionFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_DISPLAY_SKIP_BUTTON, displaySkipButton);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen here, before any click can reach mPresenter, mSettings or
        // mGemiusUtil.
        DaggerConnectionComponent.builder()
            .applicationComponent(Application.getApplicationComponent())
            .build()
            .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.connection_fragment, container, false);
        // Views are only looked up here; listeners are attached in onActivityCreated, once the
        // holder is filled.
        mViewHolder = new ViewHolder();
        mViewHolder.close = v.findViewById(R.id.close);
        mViewHolder.signUp = (LoadingButton) v.findViewById(R.id.sign_up);
        mViewHolder.signIn = (LoadingButton) v.findViewById(R.id.sign_in);
        mViewHolder.signWithFacebook = (LoadingButton) v.findViewById(R.id.sign_with_facebook);
        mViewHolder.skip = v.findViewById(R.id.skip);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.close.setOnClickListener(mOnCloseClickListener);
        mViewHolder.signUp.setOnClickListener(mOnSignUpClickListener);
        mViewHolder.signIn.setOnClickListener(mOnSignInClickListener);
        mViewHolder.signWithFacebook.setOnClickListener(mOnSignWithFacebookClickListener);
        mViewHolder.skip.setOnClickListener(mOnSkipClickListener);
        // Hidden unless newInstance(true) was used; the default false also covers a missing key.
        mViewHolder.skip.setVisibility(getArguments().getBoolean(ARG_DISPLAY_SKIP_BUTTON, false) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-in, or any other pair of codes, falls through with no action and leaves
        // this screen open.
        if (requestCode == REQUEST_CONNECTION && resultCode == RESULT_CONNECTION_OK) {
            // Sends an event for the page that the settings map to LOGIN, then closes the host
            // activity.
            mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.LOGIN));
            getActivity().finish();
        } else if (requestCode == REQUEST_SUBSCRIPTION && resultCode == RESULT_SUBSCRIPTION_OK) {
            // A completed sign-up continues directly into sign-in.
            displaySignInScreen();
        }
    }

    private void displaySignInScreen() {
        startActivityForResult(SignInActivity.createIntent(getContext()), REQUEST_CONNECTION);
        TransitionHelper.slideLeft(getActivity());
    }

    @Override
    public void onLoginWithFacebookError(String error) {
        // Restores the button from its loading state, then shows the error with a single continue
        // button.
        mViewHolder.signWithFacebook.displayText();
        YesNoDialogFragment.newInstance(this,
            getString(R.string.gigya_error_title),
            error,
            getString(R.string.common_continue)
        ).show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onLoggedWithFacebook(GigyaResponse<Void> gigyaResponse) {
        // Second step of the Facebook flow: the presenter reads the UID from this response to
        // update the profile.
        mPresenter.updateProfile(gigyaResponse);
    }

    @Override
    public void onProfileUpdated(GigyaResponse<MediaZAccount> gigyaResponse) {
        // Last step: the host activity closes once the profile update succeeds.
        mViewHolder.signWithFacebook.displayText();
        getActivity().finish();
    }

    @Override
    public void onButtonClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // The error dialog is the only dialog this fragment shows, so any button just dismisses
        // it.
        dialogFragment.dismiss();
    }

    /**
     * Expose the presenter, and this fragment as its view, to AbstractPresenterFragment.
     */
    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Caches the views found in onCreateView so listeners and callbacks don't search the layout
     * again.
     */
    private static class ViewHolder {
        View close;
        LoadingButton signUp;
        LoadingButton signIn;
        LoadingButton signWithFacebook;
        View skip;
    }
}
