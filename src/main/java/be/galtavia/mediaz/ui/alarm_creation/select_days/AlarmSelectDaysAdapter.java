/*
 * Shows the days of the week as a checkable list and keeps a map from each day to whether it is
 * selected. setItems rebuilds the list from Day.getWeek, marks the given days as true, then
 * redraws every row. Tapping a row and toggling its checkbox both end in onDaySelected, which
 * updates the map, restyles the label and forwards the change to the listener if one is set. Each
 * bound view carries a Pair of its day and holder as its tag, so the shared click and check
 * listeners can tell which row fired.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.Day;

import java.util.List;

public class AlarmSelectDaysAdapter extends RecyclerView.Adapter
{
    /**
     * Ordered days shown as rows; null until setItems runs, which is why getItemCount reports zero
     * before then.
     */
    private List<Day> mDays;
    /**
     * Selection state per day, built with every day from Day.getWeek as a key so the lookup in
     * onBindViewHolder finds a value for each row.
     */
    private ArrayMap<Day, Boolean> mSelections;
    private AlarmSelectDaysListener mDaysListener;


    /**
     * A row tap toggles the checkbox by hand; the check listener is detached around setChecked so
     * onDaySelected runs once for the tap instead of twice.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //noinspection unchecked
            Pair<Day, DayHolder> dayHolder = (Pair<Day, DayHolder>) v.getTag();
            DayHolder holder = dayHolder.second;

            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(!holder.checkBox.isChecked());
            holder.checkBox.setOnCheckedChangeListener(mOnChangeListener);

            onDaySelected(dayHolder.first, holder.text, holder.checkBox.isChecked());
        }
    };

    /**
     * Handles a direct tap on the checkbox; the holder's isChecked matches the isChecked argument
     * here, so either could be used.
     */
    private CompoundButton.OnCheckedChangeListener mOnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            //noinspection unchecked
            Pair<Day, DayHolder> dayHolder = (Pair<Day, DayHolder>) buttonView.getTag();
            DayHolder holder = dayHolder.second;

            onDaySelected(dayHolder.first, holder.text, holder.checkBox.isChecked());
        }
    };


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.alarm_day_item, parent, false);
        return new DayHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayHolder dayHolder = (DayHolder) holder;
        Context context = dayHolder.text.getContext();
        dayHolder.text.setText(context.getString(mDays.get(position).getName()));
        // Hides the divider under the last row only: with seven days, position 6 gets INVISIBLE
        // and positions 0 to 5 keep theirs.
        dayHolder.separator.setVisibility(position == mDays.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        boolean dayIsSelected = mSelections.get(mDays.get(position));

        renderTextView(dayHolder.text, dayIsSelected);

        // A recycled holder still has the listener attached, so it is removed before setChecked;
        // otherwise restoring the bound state would be reported as a user selection.
        dayHolder.checkBox.setOnCheckedChangeListener(null);
        dayHolder.checkBox.setChecked(dayIsSelected);

        dayHolder.itemView.setOnClickListener(mOnClickListener);
        dayHolder.checkBox.setOnCheckedChangeListener(mOnChangeListener);

        // Tags are replaced on each bind, so a recycled holder always points at the day it
        // currently shows.
        dayHolder.itemView.setTag(new Pair<>(mDays.get(position), dayHolder));
        dayHolder.checkBox.setTag(new Pair<>(mDays.get(position), dayHolder));
    }

    @Override
    public int getItemCount() {
        return mDays != null ? mDays.size() : 0;
    }

    public void setItems(List<Day> selectedDays) {

        initializeSelectedDays(selectedDays);
        notifyDataSetChanged();
    }

    /**
     * Every day starts false, then each day in selectedDays is set true; a repeated day just sets
     * true again. For example, a list holding one day gives that day true and the other days
     * false.
     */
    private void initializeSelectedDays(List<Day> selectedDays) {

        mDays = Day.getWeek();
        mSelections = new ArrayMap<>();

        for (Day day : mDays)
            mSelections.put(day, false);

        for (Day selectedDay : selectedDays)
            mSelections.put(selectedDay, true);
    }

    /**
     * Single path shared by both listeners, so the stored state, the label style and the listener
     * callback always change together.
     */
    private void onDaySelected(Day day, TextView text, boolean isSelected)
    {
        mSelections.put(day, isSelected);

        renderTextView(text, isSelected);

        if (mDaysListener != null)
            mDaysListener.onDaySelected(day, isSelected);
    }

    private void renderTextView(TextView text, boolean isSelected) {

        Context context = text.getContext();
        // Selected labels turn dark pink in the bold font; unselected ones are black in the medium
        // font. The font string resources hold the asset paths passed to createFromAsset.
        int color = isSelected ? R.color.dark_hot_pink : android.R.color.black;
        int bold = isSelected ? R.string.font_montserrat_bold : R.string.font_montserrat_medium;

        text.setTextColor(ContextCompat.getColor(context, color));
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(bold)));
    }

    public void setDaysListener(AlarmSelectDaysListener daysListener) {
        mDaysListener = daysListener;
    }

    public interface AlarmSelectDaysListener {

        void onDaySelected(Day day, boolean selected);
    }

    /**
     * Holds the three child views of one row, looked up once when the row layout is inflated.
     */
    private static class DayHolder extends RecyclerView.ViewHolder {

        TextView    text;
        View        separator;
        CheckBox    checkBox;

        DayHolder(View itemView) {
            super(itemView);

            text        = itemView.findViewById(R.id.text);
            separator   = itemView.findViewById(R.id.separator);
            checkBox    = itemView.findViewById(R.id.checkbox);
        }
    }
}
