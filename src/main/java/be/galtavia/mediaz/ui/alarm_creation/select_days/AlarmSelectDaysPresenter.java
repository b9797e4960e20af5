/*
 * Connects the day-selection view to the shared alarm-creation model: toggles are written straight
 * to the model, and fetchSelectedDays reads the model's days back to the view. setView must run
 * before fetchSelectedDays, since both of its branches call mView.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import java.util.ArrayList;
import java.util.List;

public class AlarmSelectDaysPresenter implements AlarmSelectDaysMVP.Presenter
{
    private AlarmSelectDaysMVP.View mView;
    private AlarmCreateMVP.Model    mCreationModel;


    public AlarmSelectDaysPresenter(AlarmCreateMVP.Model model)
    {
        mCreationModel = model;
    }

    @Override
    public void setView(AlarmSelectDaysMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void onDaySelected(Day day, boolean selected) {

        mCreationModel.selectDay(day, selected);
    }

    @Override
    public void fetchSelectedDays() {

        // A one-time alarm shows an empty list, so every day appears unselected even if the model
        // still holds days.
        if (!mCreationModel.isOneTimeEvent()) {
            List<Day> alarmDays = mCreationModel.getAlarmDays();
            mView.displaySelectedDays(alarmDays);
        } else {
            mView.displaySelectedDays(new ArrayList<Day>());
        }
    }
}
