/*
 * Screen that lets the user pick the days an alarm repeats on. onCreate injects the adapter and
 * presenter, onCreateView finds the list and close button, and onActivityCreated wires them
 * together and asks the presenter for the current days. Those come back through
 * displaySelectedDays into the adapter. Each day toggled in the adapter flows back through
 * onDaySelected to the presenter, and the close button pops this screen off the hosting activity's
 * back stack.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_days;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.enums.Day;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;

import java.util.List;

import javax.inject.Inject;

public class AlarmSelectDaysFragment extends AbstractPresenterFragment
        implements AlarmSelectDaysMVP.View, AlarmSelectDaysAdapter.AlarmSelectDaysListener {

    @Inject AlarmSelectDaysAdapter      mAdapter;
    @Inject
    AlarmSelectDaysMVP.Presenter mPresenter;

    private AlarmCreateActivity mAlarmCreateActivity;
    private RecyclerView    mRecyclerView;
    private View            mClose;

    /**
     * Uses mAlarmCreateActivity, which is set in onActivityCreated before this listener is
     * attached.
     */
    private View.OnClickListener mOnCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mAlarmCreateActivity.popBackStack();
        }
    };


    public static AlarmSelectDaysFragment newInstance() {
        Bundle args = new Bundle();
        AlarmSelectDaysFragment fragment = new AlarmSelectDaysFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection happens in onCreate so mAdapter and mPresenter exist before onActivityCreated
        // uses them; the builder rejects a null parent component from
        // AlarmCreateActivity.getComponent with a NullPointerException.
        DaggerAlarmSelectDaysComponent.builder()
                .alarmCreateComponent(AlarmCreateActivity.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alarm_select_days_fragment, container, false);

        mRecyclerView   = view.findViewById(R.id.list);
        mClose          = view.findViewById(R.id.close);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires this fragment to be hosted by AlarmCreateActivity; any other host
        // throws ClassCastException.
        mAlarmCreateActivity = (AlarmCreateActivity) getActivity();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        // The presenter answers through displaySelectedDays, replacing the work-week defaults the
        // module placed in the adapter.
        mPresenter.fetchSelectedDays();
        mAdapter.setDaysListener(this);
        mClose.setOnClickListener(mOnCloseListener);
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
    public void onDaySelected(Day day, boolean selected) {
        mPresenter.onDaySelected(day, selected);
    }

    @Override
    public void displaySelectedDays(List<Day> alarmDays) {
        mAdapter.setItems(alarmDays);
    }
}
