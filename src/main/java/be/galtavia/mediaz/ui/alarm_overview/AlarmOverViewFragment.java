/*
 * Shows the stored alarms in a vertical list and routes user actions. onCreate injects the
 * presenter, adapter and analytics helpers from a per-fragment component. onCreateView finds the
 * views, and onActivityCreated wires the add button, the list and the adapter's listener back to
 * this fragment. Each onResume asks the presenter for alarms, which come back through
 * displayAlarms into the adapter. A row tap opens AlarmCreateActivity for that alarm, a switch
 * toggle goes to the presenter, and the add button opens AlarmCreateActivity with no alarm.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateActivity;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

public class AlarmOverViewFragment extends AbstractPresenterFragment implements AlarmOverviewMVP.View,
    AlarmOverviewAdapter.AlarmOverviewAdapterListener {

  @Inject
  AlarmOverviewMVP.Presenter mPresenter;
  @Inject
  Picasso mPicasso;
  @Inject
  AlarmOverviewAdapter mAdapter;
  @Inject
  SettingsContainer mSettings;
  @Inject
  Tracker mTracker;
  @Inject
  GemiusUtil mGemiusUtil;

  /**
   * Filled in onCreateView and read in onActivityCreated, so those two must run in that order; it
   * is null before the view exists.
   */
  private ViewHolder mViewHolder;


  //region BUSINESS
  public static AlarmOverViewFragment newInstance() {
    // Arguments are an empty Bundle; nothing in this class reads them back.
    Bundle args = new Bundle();

    AlarmOverViewFragment fragment = new AlarmOverViewFragment();
    fragment.setArguments(args);
    return fragment;
  }
  //endregion


  //region LIFE CYCLE
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection has to happen here, before onActivityCreated uses mAdapter and onResume uses
    // mPresenter, mTracker, mSettings and mGemiusUtil; without it those fields stay null.
    AlarmOverviewComponent component = DaggerAlarmOverviewComponent.builder()
        .applicationComponent(Application.getApplicationComponent())
        .build();
    component.inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.alarm_overview_fragment, container, false);

    // Init the different view of the layout
    mViewHolder = new ViewHolder();
    mViewHolder.switcher = (ViewAnimator) rootView.findViewById(R.id.switcher);
    mViewHolder.alarms = (RecyclerView) rootView.findViewById(R.id.list);
    mViewHolder.addAlarm = rootView.findViewById(R.id.add_alarm);

    return rootView;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Init the actions
    mViewHolder.addAlarm.setOnClickListener(mOnAddAlarmListener);

    // Init the recycler view
    mViewHolder.alarms.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    mViewHolder.alarms.setAdapter(mAdapter);
    mViewHolder.alarms.setNestedScrollingEnabled(false);
    // Registering the fragment lets row taps and switch toggles reach onAlarmOverviewClicked and
    // onAlarmOverviewChecked; before this call the adapter drops them.
    mAdapter.setListener(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    // Reloading on every resume means the list is queried again when the user comes back from
    // AlarmCreateActivity.
    mPresenter.retrieveAlarms();
    AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.ALARM);
    mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.ALARM));
  }
  //endregion


  //region BASE MVP IMPLEMENTATION
  @Override
  public BaseMVP.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public BaseMVP.View getMVPView() {
    return this;
  }
  //endregion


  //region MVPVIEW IMPLEMENTATION
  @Override
  public void displayAlarms(List<Alarm> alarms) {
    mAdapter.setItems(alarms);
  }
  //endregion


  //region ALARMAPTER LISTENER IMPLEMENTATION
  @Override
  public void onAlarmOverviewClicked(Alarm alarm) {
    // Passing the alarm opens the creation screen on that existing alarm, unlike the add button,
    // which passes none.
    AlarmCreateActivity.startActivity(getContext(), alarm);
  }

  @Override
  public void onAlarmOverviewChecked(Alarm alarm, boolean checked) {
    mPresenter.alarmToggled(alarm, checked);
  }
  //endregion



  //region CALLBACKS
  private View.OnClickListener mOnAddAlarmListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      AlarmCreateActivity.startActivity(getContext());
      TransitionHelper.slideUp(getActivity());
    }
  };
  //endregion


  // Stored view for easier access
  private static class ViewHolder {
    ViewAnimator switcher;
    RecyclerView alarms;
    View addAlarm;
  }
}
