/*
 * Loads alarms and pushes each emitted list to the attached View, and forwards switch toggles to
 * the Model. setView must come before a list arrives, because onNext calls the View directly.
 */
package be.galtavia.mediaz.ui.alarm_overview;

import be.galtavia.mediaz.model.Alarm;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AlarmOverviewPresenter implements AlarmOverviewMVP.Presenter {

  private AlarmOverviewMVP.View mView;
  private AlarmOverviewMVP.Model mModel;

  /**
   * Holds the subscription made by retrieveAlarms so that dispose can stop it; it is null until
   * the first retrieveAlarms.
   */
  private Disposable mDisposable;



  public AlarmOverviewPresenter(AlarmOverviewMVP.Model model) {
    mModel = model;
  }


  //region BASE MVP IMPLEMENTATION
  @Override
  public void setView(AlarmOverviewMVP.View view) {
    mView = view;
  }

  @Override
  public void dispose() {
    if (mDisposable != null) {
      mDisposable.dispose();
    }
  }

  @Override
  public void detachView() {
    mView = null;
  }
  //endregion


  //region PRESENTER IMPLEMENTATION
  @Override
  public void retrieveAlarms() {

    // The query runs on an IO thread and results arrive on the main thread, where the View can
    // touch the adapter; each list the Observable emits redraws the screen.
    mDisposable = mModel.getAlarmsFromDatabase()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new DisposableObserver<List<Alarm>>() {
          @Override
          public void onNext(List<Alarm> alarms) {
            mView.displayAlarms(alarms);
          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onComplete() {

          }
        });

  }

  @Override
  public void alarmToggled(Alarm alarm, boolean activate) {
    // Runs synchronously on the caller's thread, which here is the switch callback.
    mModel.setAlarmActivation(alarm, activate);
  }
  //endregion
}
