/*
 * Shows and edits one alarm's settings, sending snooze, time, save and delete input to an injected
 * AlarmSetupMVP presenter, which pushes values back through the View methods. onCreate injects the
 * fields from the enclosing AlarmCreateActivity's component. onCreateView inflates the layout and
 * caches its widgets in a ViewHolder. onActivityCreated wires the listeners and static titles, and
 * onResume asks the presenter to refresh snooze, time, days and ringtone. The order matters
 * because the listeners and the presenter's updates both write into the ViewHolder. Recurrence and
 * ringtone clicks push other screens onto the activity's back stack, while close, save and delete
 * end the activity.
 */
package be.galtavia.mediaz.ui.alarm_creation.alarm_main;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AlarmSetupFragment extends AbstractPresenterFragment implements AlarmSetupMVP.View {

    @Inject
    AlarmSetupMVP.Presenter mPresenter;

    @Inject
    SettingsContainer       mSettings;

    @Inject
    Tracker                 mTracker;

    private ViewHolder      mViewHolder;

    /**
     * Takes no arguments; every value shown is read from the presenter in onResume.
     */
    public static AlarmSetupFragment newInstance() {
        return new AlarmSetupFragment();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // AlarmCreateActivity.getComponent() must already return the parent component, because the
        // builder rejects null with a NullPointerException. Injection runs before onCreateView, so
        // mPresenter and mTracker are set before any listener can fire.
        DaggerAlarmSetupComponent.builder()
                .alarmCreateComponent(AlarmCreateActivity.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.alarm_create_fragment, container, false);
        // A new holder is built on each onCreateView, so later lifecycle steps write into the
        // widgets of the view just inflated.
        mViewHolder = new ViewHolder(view);
        return view;
    }

    private View.OnClickListener mOnCloseClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Ends the whole creation activity without saving; nothing reaches the presenter.
            getActivity().finish();
        }
    };

    private View.OnClickListener mOnRecurrenceClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ((AlarmCreateActivity) getActivity()).addToBackStack(AlarmCreateActivity.Screens.RECURRENCE);
        }
    };

    private View.OnClickListener mOnRingtoneClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            ((AlarmCreateActivity) getActivity()).addToBackStack(AlarmCreateActivity.Screens.RINGTONE);
        }
    };

    private CompoundButton.OnCheckedChangeListener mOnSnoozeToggle = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Writes the flag straight through the presenter; setSnoozeState detaches this
            // listener so programmatic updates don't land here.
            mPresenter.onSnoozeSelected(isChecked);
        }
    };

    private View.OnClickListener mOnTimeClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Seeds the picker with the stored time, or with the current time when none is set,
            // e.g. a new alarm opened at 07:42 starts the dialog at hour 7, minute 42.
            LocalTime previousTime = mPresenter.getAlarmTime();
            if (previousTime == null) {
                previousTime = LocalTime.now();
            }
            // The final true selects 24-hour mode, matching the HH:mm label from formatTime.
            TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), mOnTimeSetListener,
                                                                      previousTime.getHourOfDay(), previousTime.getMinuteOfHour(), true);

            timePickerDialog.show();
        }
    };

    private TimePickerDialog.OnTimeSetListener mOnTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // Seconds and millis are zero, so picking 6 and 5 gives 06:05:00.000; the presenter
            // stores it, then calls setTime to refresh the label.
            LocalTime newAlarmTime = new LocalTime(hourOfDay, minute);
            mPresenter.onAlarmTimeSet(newAlarmTime);
        }
    };

    private View.OnClickListener mOnSaveClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // onSave saves and then dismisses, which calls finish; the ADD event is still sent
            // afterwards, labelled with the ringtone title (empty when none is chosen) and value
            // 1.
            mPresenter.onSave();
            AnalyticsHelper.sendEvent(mTracker,
                                      AnalyticsHelper.Category.ALARM, AnalyticsHelper.Action.ADD, mPresenter.getRingtoneTitle(), 1l);
        }
    };

    private View.OnClickListener mOnDeleteClick = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Same order as save: delete, dismiss, then a REMOVE event labelled with the ringtone
            // title.
            mPresenter.onDelete();
            AnalyticsHelper.sendEvent(mTracker,
                                      AnalyticsHelper.Category.ALARM, AnalyticsHelper.Action.REMOVE, mPresenter.getRingtoneTitle(), 1l);
        }
    };

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        // Depends on onCreateView having built mViewHolder; the recurrence and ringtone clicks go
        // through AlarmScreenItemHolder onto the whole row.
        super.onActivityCreated(savedInstanceState);

        // Setup all View listeners
        mViewHolder.recurrence.setOnClickListener(mOnRecurrenceClick);
        mViewHolder.ringtone.setOnClickListener(mOnRingtoneClick);
        mViewHolder.toggle.setOnCheckedChangeListener(mOnSnoozeToggle);
        mViewHolder.delete.setOnClickListener(mOnDeleteClick);
        mViewHolder.save.setOnClickListener(mOnSaveClick);
        mViewHolder.time.setOnClickListener(mOnTimeClick);
        mViewHolder.close.setOnClickListener(mOnCloseClick);

        // Set all the view titles
        mViewHolder.recurrence.title.setText(R.string.alarm_setup_recurrency);
        // Only the titles are fixed; the sub-texts under them are filled by the presenter in
        // onResume.
        mViewHolder.ringtone.title.setText(R.string.alarm_setup_soundtrack);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so all four labels are re-read whenever this screen comes back,
        // e.g. after the recurrence or ringtone screen is popped off the back stack.
        mPresenter.manageSnoozeState();
        mPresenter.manageAlarmTime();
        mPresenter.manageAlarmDays();
        mPresenter.manageRingtoneTitle();
    }

    @Override
    public void dismiss() {
        // The presenter calls this after save or delete; it ends the activity rather than popping
        // this fragment.
        getActivity().finish();
    }

    @Override
    public void setSnoozeState(final boolean isSnooze) {
        // The listener is removed around setChecked so that restoring the stored state doesn't
        // call onSnoozeSelected and write the same value back to the model.
        mViewHolder.toggle.setOnCheckedChangeListener(null);
        mViewHolder.toggle.setChecked(isSnooze);
        mViewHolder.toggle.setOnCheckedChangeListener(mOnSnoozeToggle);
    }

    @Override
    public void setTime(final LocalTime newAlarmTime) {
        mViewHolder.time.setText(formatTime(newAlarmTime));
    }

    @Override
    public void displayAlarmDays(final List<Day> selectedDays) {
        // One-time alarms arrive as an empty list; Day.getDaysString turns the list into the row's
        // subtitle.
        mViewHolder.recurrence.subText.setText(Day.getDaysString(getContext(), selectedDays));
    }

    @Override
    public void displayRingtoneTitle(String ringtoneTitle) {
        mViewHolder.ringtone.subText.setText(ringtoneTitle);
    }

    private String formatTime(final LocalTime time) {
        // The pattern gives zero-padded 24-hour time, e.g. 6:05 prints as 06:05; a new formatter
        // is built on each call.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
        return dateTimeFormatter.print(time);
    }

    /**
     * Implements the BaseMVP hooks by returning the injected presenter and, below, this fragment
     * as the view.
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
     * Looks each widget up once per inflated view; the casts need the views with ids toggle and
     * time to be a SwitchCompat and a TextView.
     */
    private static class ViewHolder {

        AlarmScreenItemHolder recurrence;
        AlarmScreenItemHolder ringtone;
        SwitchCompat          toggle;
        View                  delete;
        View                  save;
        TextView              time;
        View                  close;

        public ViewHolder(final View view) {
            this.recurrence = new AlarmScreenItemHolder(view.findViewById(R.id.recurrence));
            this.ringtone = new AlarmScreenItemHolder(view.findViewById(R.id.sound));
            this.toggle = (SwitchCompat) view.findViewById(R.id.toggle);
            this.delete = view.findViewById(R.id.delete);
            this.save = view.findViewById(R.id.save);
            this.time = (TextView) view.findViewById(R.id.time);
            this.close = view.findViewById(R.id.close);
        }
    }

    /**
     * Wraps a row that holds title and sub_title text views; the click is set on the row itself,
     * so the whole row responds.
     */
    private static class AlarmScreenItemHolder {

        View     wrapper;
        TextView title;
        TextView subText;

        public AlarmScreenItemHolder(final View view) {
            wrapper = view;
            title = (TextView) view.findViewById(R.id.title);
            subText = (TextView) view.findViewById(R.id.sub_title);
        }

        void setOnClickListener(View.OnClickListener onClickListener) {
            wrapper.setOnClickListener(onClickListener);
        }
    }
}
