/*
 * Loads agenda events from the model off the main thread and reports an empty result or a page of
 * events to the view on the main thread. setView must run before loadEvents, and detachView clears
 * the view again.
 */
package be.galtavia.mediaz.ui.agenda;

import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.PaginatedData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Feeds agenda events to the attached view. It keeps the handles of its subscriptions so that
 * dispose can cancel them.
 */
public class AgendaPresenter implements AgendaMVP.Presenter {
    private AgendaMVP.Model mModel;
    private AgendaMVP.View mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Start moment shared by every non-forced load. It is set on the first load and reset only by
     * a forced reload.
     */
    private Date mStartDate;

    public AgendaPresenter(AgendaMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(AgendaMVP.View view) {
        mView = view;
    }

    @Override
    public void loadEvents(boolean forceReload) {
        // With mStartDate unset or forceReload true, the request is anchored to now. For example,
        // a first call and a later non-forced call both send the same date, while loadEvents(true)
        // replaces it with a new current time.
        if (mStartDate == null || forceReload) {
            mStartDate = new Date();
        }

        // The repository work runs on the io scheduler and the callbacks run on the Android main
        // thread, so the view is touched only from the UI thread. The handle goes into
        // mDisposables so dispose can cancel it.
        mDisposables.add(mModel.getEvents(forceReload, mStartDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PaginatedData<List<Event>>>() {
                    @Override
                    public void onNext(PaginatedData<List<Event>> listPaginatedData) {
                        // An empty page goes to onEmptyList. Otherwise the data and its first-page
                        // and last-page flags go to updateEvents.
                        if (listPaginatedData.isEmpty()) {
                            mView.onEmptyList();
                        } else {
                            mView.updateEvents(listPaginatedData.getData(), listPaginatedData.isFirstPage(), listPaginatedData.isLastPage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Calls clear rather than dispose on the composite, so the composite stays usable and later
     * loadEvents calls can still add subscriptions to it.
     */
    @Override
    public void dispose() {
        // Does nothing when no load has run or every load is already disposed.
        mDisposables.clear();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
