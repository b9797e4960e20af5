/*
 * Shows the settings screen as a RecyclerView list and turns taps on its rows into dialogs, web
 * pages, mail intents or a logout. onCreate injects the collaborators through the user settings
 * component and registers this fragment as the adapter's click listener. onActivityCreated
 * attaches the list and asks the presenter for rows, which come back through createSettings. All
 * yes/no dialogs report to the same onYesClick and onNoClick pair, so each dialog carries a
 * request code that those methods branch on. Presenter results, a finished logout or a built mail,
 * return through onUserLoggedOut and onMailCreated.
 */
package be.galtavia.mediaz.ui.user_settings;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.bridge_web_view.BridgeWebViewActivity;
import be.galtavia.mediaz.ui.wizard.WizardActivity;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class UserSettingsFragment extends AbstractPresenterFragment implements UserSettingsMVP.View, UserSettingsAdapter.OnGoSettingClickListener, YesNoDialogFragment.OnYesNoDialogClickListener {

    // For dialog requests
    private static final int REQUEST_LOGOUT = 111;
    /**
     * The three codes must stay distinct, because onYesClick and onNoClick choose their branch
     * only by comparing the code the dialog hands back; a clash would run another dialog's action.
     */
    private static final int REQUEST_CONTACT_US = 222;
    private static final int REQUEST_SURVEY = 333;

    /**
     * These fields are filled only by the inject call in onCreate, so they are null before it
     * runs.
     */
    @Inject UserSettingsMVP.Presenter mPresenter;
    @Inject UserSettingsAdapter mAdapter;
    @Inject Tracker mTracker;
    @Inject SettingsContainer mSettings;
    @Inject GemiusUtil mGemiusUtil;

    /**
     * Built in onCreateView and read in onActivityCreated, which depends on the fragment lifecycle
     * calling onCreateView first.
     */
    private ViewHolder mViewHolder;


    /**
     * Statically create an instance of this fragment.
     *
     * @return a new instance
     */
    public static UserSettingsFragment newInstance() {
        UserSettingsFragment fragment = new UserSettingsFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before the listener call below, because mAdapter stays null until
        // inject fills it.
        DaggerUserSettingsComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);

        // Registers this fragment as the adapter's OnGoSettingClickListener, so taps on setting
        // rows come back to the click methods below.
        mAdapter.setOnGoSettingClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.user_settings_fragment, container, false);
        mViewHolder = new ViewHolder();

        mViewHolder.close = v.findViewById(R.id.close);
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);

        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.close.setOnClickListener(mOnCloseClickListener);

        mViewHolder.list.setAdapter(mAdapter);
        mViewHolder.list.setLayoutManager(new LinearLayoutManager(getContext()));

        // The rows come back through createSettings, which hands them to the adapter attached just
        // above.
        mPresenter.loadSettings();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.SETTINGS);
        // This runs on every resume, not only the first, so coming back from a web page, mail app
        // or the guide sends both screen events again.
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.PARAMETERS));
    }

    private View.OnClickListener mOnCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing this screen means finishing the whole hosting activity.
            getActivity().finish();
        }
    };

    @Override
    public void createSettings(List<BaseUserSetting> settings) {
        // Replaces whatever rows the adapter held with the presenter's list.
        mAdapter.setItems(settings);
    }

    /**
     * Yes leads to the store rating link and no leads to a survey web page, both handled under
     * REQUEST_SURVEY in the click callbacks.
     */
    @Override
    public void onRateAppClick() {
        // Ask for user to rate
        YesNoDialogFragment.newInstance(UserSettingsFragment.this,
                getString(R.string.survey_popup_title),
                getString(R.string.survey_popup_message),
                getString(R.string.survey_popup_rating_button),
                getString(R.string.survey_popup_survey_button))
                .centerMessage()
                .setRequestCode(REQUEST_SURVEY)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    // Logs a rating-close event. The yes and no branches remove this listener
                    // before dismissing, so it fires only when the dialog is closed without
                    // pressing a button.
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MODAL, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.RATING_CLOSE, 1);
                    }
                })
                .show(getChildFragmentManager(), "YesNoDialogFragment");
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.PARAMETERS));
    }

    @Override
    public void onUserGuideClick() {
        WizardActivity.startActivity(getContext());
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.PARAMETERS));
    }

    @Override
    public void onCguClick(String url) {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.DEEPLINK, AnalyticsHelper.Action.OPEN, AnalyticsHelper.Label.CGU, 1);
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.PARAMETERS));
        // Opens the URL the adapter passed in for this row.
        IntentHelper.openWebsite(getContext(), url);
    }

    @Override
    public void onContactUsClick() {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MODAL, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.CONTACT_US, 1);
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.PARAMETERS));
        // Unlike the rating dialog, this one has no dismiss listener, so closing it without a
        // choice logs nothing beyond the click event above.
        YesNoDialogFragment.newInstance(UserSettingsFragment.this,
                getString(R.string.settings_contact),
                getString(R.string.settings_contact_mail_popup_message),
                getString(R.string.settings_contact_mail_popup_bug_button),
                getString(R.string.settings_contact_mail_popup_feedback_button))
                .centerMessage()
                .setRequestCode(REQUEST_CONTACT_US)
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    /**
     * Only the yes button acts; a no press just reaches the shared dismiss at the end of
     * onNoClick.
     */
    @Override
    public void onLogoutClick() {

        // Ask for confirmation
        YesNoDialogFragment.newInstance(this, getString(R.string.settings_logout), getString(R.string.logout_confirmation_message), getString(R.string.common_yes), getString(R.string.common_no), true)
                .setRequestCode(REQUEST_LOGOUT)
                .centerMessage()
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    /**
     * Branches on the request code set when the dialog was shown; a code matching none of the
     * three does nothing.
     */
    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Handle logout
        if (requestCode == REQUEST_LOGOUT) {
            mPresenter.logoutUser();
            mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.LOGOUT));
        }
        // Handle contact us
        else if (requestCode == REQUEST_CONTACT_US) {
            // Reads this app's own package version for the bug mail. If the lookup throws, the
            // name falls back to "?" and the code to -1, so the mail is still built, for example
            // createBugMail("?", -1).
            PackageInfo pInfo = null;
            try {
                pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The package version code is what goes into the apiVersion argument.
            mPresenter.createBugMail(pInfo != null ? pInfo.versionName : "?", pInfo != null ? pInfo.versionCode : -1);
            dialogFragment.dismiss();
        }
        // Handle survey
        else if (requestCode == REQUEST_SURVEY) {
            // Remove callback
            dialogFragment.removeOnDismissListener();
            // The dismiss listener is removed just before this, otherwise dismissing here would
            // also log the rating-close event set in onRateAppClick.
            dialogFragment.dismiss();

            // Open Play Store
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MODAL, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.RATING_STORE, 1);
            // With no rating link set, nothing opens, but the store click event above has already
            // been sent.
            if (mSettings.getRatingPlayStoreUrl() != null) {
                IntentHelper.openWebsite(getContext(), mSettings.getRatingPlayStoreUrl());
            }
        }
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Handle contact us
        if (requestCode == REQUEST_CONTACT_US) {
            // For contact us, no means a feedback mail instead of a bug mail; the dialog closes
            // through the shared dismiss at the end.
            mPresenter.createFeedbackMail();
        }
        // Handle survey
        else if (requestCode == REQUEST_SURVEY) {
            // Removed for the same reason as in onYesClick, so this choice is not also logged as a
            // close.
            dialogFragment.removeOnDismissListener();
            dialogFragment.dismiss();

            // Open a survey on Qualifio
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.MODAL, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.RATING_WEB_VIEW, 1);
            // With no survey link set, neither the web page nor the slide-up transition happens.
            if (mSettings.getRatingSurveyQualifioUrl() != null) {
                BridgeWebViewActivity.startActivity(getContext(), mSettings.getRatingSurveyQualifioUrl());
                TransitionHelper.slideUp(getActivity());
            }
        }
        // Shared dismiss for every request code, including the logout confirmation, where no
        // simply closes the dialog.
        dialogFragment.dismiss();
    }

    @Override
    public void onUserLoggedOut(boolean logout) {
        getActivity().finish();
    }

    @Override
    public void onMailCreated(MailData mailData) {
        IntentHelper.openMail(getContext(), mailData.getEmailAddress(), mailData.getSubject(), mailData.getMessage());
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
     * Keeps the views found in onCreateView so onActivityCreated can use them without searching
     * the layout again.
     */
    private static class ViewHolder {
        View close;
        RecyclerView list;
    }
}
