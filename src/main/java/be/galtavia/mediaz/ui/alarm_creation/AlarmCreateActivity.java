/*
 * Modal screen that runs the alarm creation flow inside one container. The setup fragment comes
 * first, and the recurrence and ringtone screens are pushed onto the back stack. onCreate builds
 * the activity's component, injects the presenter and hands it the alarm to edit or a new default.
 * It also applies a ringtone chosen before launch, read from the intent extras that the
 * startActivity overloads write. Loading dialogs and ringtone titles from the presenter are
 * forwarded to a dialog fragment or to the setup fragment.
 */
package be.galtavia.mediaz.ui.alarm_creation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.alarm_creation.alarm_main.AlarmSetupFragment;
import be.galtavia.mediaz.ui.alarm_creation.alarm_main.AlarmSetupMVP;
import be.galtavia.mediaz.ui.alarm_creation.select_days.AlarmSelectDaysFragment;
import be.galtavia.mediaz.ui.alarm_creation.select_ringtone.AlarmSelectRingtoneFragment;
import be.galtavia.mediaz.ui.base.AbstractModalActivity;
import be.galtavia.mediaz.ui.base.ProgressDialogFragment;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;

import javax.inject.Inject;

public class AlarmCreateActivity extends AbstractModalActivity implements AlarmCreateMVP.View {
    private static final String EXTRA_PRE_SELECTED_RINGTONE = "EXTRA_PRE_SELECTED_RINGTONE";
    private static final String EXTRA_ALARM = "EXTRA_ALARM";
    private static final String EXTRA_PRE_SELECTED_RINGTONE_CONTENT = "EXTRA_PRE_SELECTED_RINGTONE_CONTENT";

    @Inject
    AlarmCreateMVP.Presenter mAlarmPresenter;

    private AlarmCreateComponent mAlarmCreateComponent;
    private ProgressDialogFragment mProgressDialogFragment;
    /**
     * Static reference to the instance whose onCreate ran last. getComponent reads it, so it holds
     * nothing until some onCreate has run.
     */
    private static AlarmCreateActivity sActivity;

    public enum Screens {
        RECURRENCE, RINGTONE
    }

    public static void startActivity(Context context) {
        Intent starter = new Intent(context, AlarmCreateActivity.class);
        context.startActivity(starter);
    }

    public static void startActivity(Context context, PreSelectedRingtone preSelectedRingtone) {
        startActivity(context, preSelectedRingtone, null);
    }

    /**
     * The content extra is written only when it is non-null. Without it, the reader in onCreate
     * gets null back from getParcelableExtra.
     */
    public static void startActivity(Context context, PreSelectedRingtone preSelectedRingtone, Parcelable preselectedRingtoneContent) {
        Intent starter = new Intent(context, AlarmCreateActivity.class);
        // The enum is both Parcelable and, as an enum, Serializable, so the cast is needed to
        // choose the Parcelable overload of putExtra.
        starter.putExtra(EXTRA_PRE_SELECTED_RINGTONE, (Parcelable) preSelectedRingtone);
        if (preselectedRingtoneContent != null) {
            starter.putExtra(EXTRA_PRE_SELECTED_RINGTONE_CONTENT, preselectedRingtoneContent);
        }
        context.startActivity(starter);
    }

    public static void startActivity(Context context, Alarm alarm) {
        Intent starter = new Intent(context, AlarmCreateActivity.class);
        starter.putExtra(EXTRA_ALARM, alarm);
        context.startActivity(starter);
    }


    public static AlarmCreateComponent getComponent() {
        return sActivity.mAlarmCreateComponent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean hasPreSelectedRingtone = false;
        // The slide-up transition is used only when the activity was opened with a pre-selected
        // ringtone.
        if (getIntent().hasExtra(EXTRA_PRE_SELECTED_RINGTONE)) {
            TransitionHelper.slideUp(this);
            hasPreSelectedRingtone = true;
        }

        setContentView(R.layout.container);

        sActivity = this;
        mProgressDialogFragment = null;

        // After recreation the FragmentManager restores the existing fragments, so the setup
        // fragment is added only on a fresh start, to avoid stacking a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, AlarmSetupFragment.newInstance())
                    .commit();
        }

        // A new component, and with it a new presenter, is built on every onCreate, including
        // after recreation.
        mAlarmCreateComponent = DaggerAlarmCreateComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build();
        mAlarmCreateComponent.inject(this);
        mAlarmPresenter.setView(this);

        // An alarm extra means the user is editing that alarm. Without it the presenter starts
        // from a default alarm.
        Alarm alarm = getIntent().getParcelableExtra(EXTRA_ALARM);
        if (alarm != null) {
            mAlarmPresenter.setAlarmToModify(alarm);
        } else {
            mAlarmPresenter.createDefaultAlarm();
        }
        if (hasPreSelectedRingtone) {
            PreSelectedRingtone preSelectedRingtone = getIntent().getParcelableExtra(EXTRA_PRE_SELECTED_RINGTONE);
            // The enum is read back through its CREATOR. PREMIUM_RADIO takes no content. The other
            // cases cast the content extra, which is null when the two-argument starter was used.
            switch (preSelectedRingtone) {
                case PREMIUM_RADIO:
                    mAlarmPresenter.setWebRadioPreFilledRingtone();
                    break;
                case PUNCH_TALK:
                    mAlarmPresenter.setPunchTalkPreFilledRingtone((MediaOnDemand) getIntent().getParcelableExtra(EXTRA_PRE_SELECTED_RINGTONE_CONTENT));
                    break;
                case WEB_RADIO:
                    mAlarmPresenter.setWebRadioPreFilledRingtone((Channel) getIntent().getParcelableExtra(EXTRA_PRE_SELECTED_RINGTONE_CONTENT));
                    break;
                case MIX_TAPE:
                    mAlarmPresenter.setMixTapePreFilledRingtone((MixtapeContainer) getIntent().getParcelableExtra(EXTRA_PRE_SELECTED_RINGTONE_CONTENT));
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        if (mAlarmPresenter != null) {
            mAlarmPresenter.dispose();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        if (mAlarmPresenter != null) {
            mAlarmPresenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Screens with no matching case return without starting a transaction.
     */
    public void addToBackStack(Screens screen) {
        Fragment fragment;
        switch (screen) {
            case RECURRENCE:
                fragment = AlarmSelectDaysFragment.newInstance();
                break;
            case RINGTONE:
                fragment = AlarmSelectRingtoneFragment.newInstance();
                break;
            default:
                return;
        }
        // The four animations cover enter, exit, pop enter and pop exit. addToBackStack(null) lets
        // Back or popBackStack return to the previous screen with the reverse slide.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void popBackStack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void displayLoading() {
        // Any shown dialog is closed first, so only one progress dialog is ever tracked.
        dismissLoading();
        mProgressDialogFragment = ProgressDialogFragment.newInstance();
        mProgressDialogFragment.show(getSupportFragmentManager(), "ProgressDialogFragment");
    }

    @Override
    public void dismissLoading() {
        if (mProgressDialogFragment != null) {
            mProgressDialogFragment.dismiss();
            // Clearing the field makes a repeated dismissLoading do nothing.
            mProgressDialogFragment = null;
        }
    }

    @Override
    public void displayRingtoneTitle(String title) {
        // The title goes only to the fragment now in the container, and only when it is the setup
        // view. On the recurrence or ringtone screen it is dropped.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && fragment instanceof AlarmSetupMVP.View) {
            ((AlarmSetupMVP.View) fragment).displayRingtoneTitle(title);
        }
    }

    @Override
    public void displayMixtapeNotFavoriteError() {
        YesNoDialogFragment
                .newInstance(getString(R.string.common_error),
                        getString(R.string.alarm_mixtape_not_favorite_error),
                        getString(android.R.string.ok))
                .centerMessage()
                .show(getSupportFragmentManager(),"YesNoDialogFragment");
    }

    /**
     * Parcels itself as its ordinal, so the constant order is the encoding. For example, MIX_TAPE
     * is written as 3 and read back as values()[3]. An int outside 0..3 makes createFromParcel
     * throw ArrayIndexOutOfBoundsException.
     */
    public enum PreSelectedRingtone implements Parcelable {
        PREMIUM_RADIO,
        PUNCH_TALK,
        WEB_RADIO,
        MIX_TAPE;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(ordinal());
        }

        public static final Parcelable.Creator<PreSelectedRingtone> CREATOR = new Parcelable.Creator<PreSelectedRingtone>() {
            public PreSelectedRingtone createFromParcel(Parcel in) {
                return PreSelectedRingtone.values()[in.readInt()];
            }

            public PreSelectedRingtone[] newArray(int size) {
                return new PreSelectedRingtone[size];
            }
        };

    }
}
