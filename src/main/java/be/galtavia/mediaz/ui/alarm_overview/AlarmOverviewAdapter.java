/*
 * Binds a list of alarms to rows that show a cover image, the time, the repeat days, the ringtone
 * title and an on/off switch. setItems replaces the list and redraws every row. Each row stores
 * its Alarm as a view tag, so one shared click listener and one shared checked listener can tell
 * which alarm was touched. Both listeners forward to the AlarmOverviewAdapterListener set through
 * setListener, or do nothing when none is set.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.enums.Day;

import com.squareup.picasso.Picasso;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class AlarmOverviewAdapter extends RecyclerView.Adapter {

  private Picasso mPicasso;
  private Context mContext;
  /**
   * Null until setItems is called; getItemCount treats null as an empty list.
   */
  private List<Alarm> mAlarms;
  private AlarmOverviewAdapterListener mListener;

  /**
   * Receives row taps and switch changes along with the touched Alarm; checked carries the
   * switch's new state.
   */
  public interface AlarmOverviewAdapterListener {
    void onAlarmOverviewClicked(Alarm alarm);
    void onAlarmOverviewChecked(Alarm alarm, boolean checked);
  }


  //region COMPONENT
  public AlarmOverviewAdapter(Picasso picasso) {
    mPicasso = picasso;
  }
  //endregion


  //region VIEW HOLDER
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_overview_item, parent, false);
    // Kept for bind, which needs a context for the day names; every holder is created before it is
    // bound, so this is set by the first onBindViewHolder.
    mContext = parent.getContext();
    return new AlarmOverviewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AlarmOverviewHolder alarmOverviewHolder = (AlarmOverviewHolder) holder;
    alarmOverviewHolder.bind(mContext, mPicasso, mAlarms.get(position), mOnClickListener, mOnCheckedChangeListener);
  }

  @Override
  public int getItemCount() {
    return mAlarms != null ? mAlarms.size() : 0;
  }
  //endregion


  //region BUSINESS
  public void setItems(List<Alarm> items) {
    mAlarms = items;
    // This is a whole-list refresh, so every visible row is bound again.
    notifyDataSetChanged();
  }

  public void setListener(AlarmOverviewAdapterListener listener) {
    mListener = listener;
  }
  //endregion



  //region HOLDER
  private static class AlarmOverviewHolder extends RecyclerView.ViewHolder {

    SwitchCompat alarmSwitch;
    ImageView cover;
    TextView hour;
    TextView days;
    TextView ringtone;

    AlarmOverviewHolder(View itemView) {
      super(itemView);

      alarmSwitch = (SwitchCompat) itemView.findViewById(R.id.toggle);
      cover = (ImageView) itemView.findViewById(R.id.cover);
      hour = (TextView) itemView.findViewById(R.id.hour);
      days = (TextView) itemView.findViewById(R.id.days);
      ringtone = (TextView) itemView.findViewById(R.id.song);
    }

    public void bind(Context context,
                     Picasso picasso,
                     Alarm alarm,
                     View.OnClickListener clickListener,
                     CompoundButton.OnCheckedChangeListener checkedChangeListener) {
      // The tag is what mOnClickListener reads back to learn which alarm the row shows.
      itemView.setTag(alarm);
      // A recycled row must not report its new state against the alarm it showed before.
      alarmSwitch.setOnCheckedChangeListener(null);
      alarmSwitch.setChecked(alarm.isEnabled());
      alarmSwitch.setTag(alarm);
      itemView.setOnClickListener(clickListener);
      // Attached again only after setChecked and the new tag, so only a user toggle reaches
      // onAlarmOverviewChecked.
      alarmSwitch.setOnCheckedChangeListener(checkedChangeListener);

      // Picture cover
      picasso.load(alarm.getRingtone() != null ? alarm.getRingtone().getRingtonImageUrl() : null)
             .placeholder(R.drawable.placeholder)
             .into(cover);

      // Time
      DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
      // HH:mm is 24-hour with leading zeros, so a 7:05 PM alarm reads 19:05.
      hour.setText(dateTimeFormatter.print(alarm.getTime()));
      // One-time alarms show no day list; the empty string also clears days left over from a
      // recycled row.
      days.setText(alarm.isOneTimeEvent() ? "" : Day.getDaysString(context, alarm.getDays()));

      AlarmRingtone alarmRingtone = alarm.getRingtone();
      if (alarmRingtone != null) {
        ringtone.setText(alarmRingtone.getRingtoneTitle());
      } else {
        // Cleared rather than skipped, so a recycled row does not keep the previous alarm's title.
        ringtone.setText("");
      }
    }
  }
  //endregion


  //region CALLBACKS
  private View.OnClickListener mOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (mListener != null) {
        mListener.onAlarmOverviewClicked((Alarm) view.getTag());
      }
    }
  };

  private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
      if (mListener != null) {
        mListener.onAlarmOverviewChecked((Alarm) compoundButton.getTag(), checked);
      }
    }
  };
  //endregion
}
