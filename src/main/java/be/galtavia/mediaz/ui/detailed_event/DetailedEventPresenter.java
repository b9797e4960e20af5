/*
 * Connects the model and the view of the event detail screen. setView must come before either
 * loadData, because both paths call the stored view. A passed Event is shown at once, while an id
 * starts an RxJava fetch whose subscription is kept in mDisposable so that dispose can cancel it.
 * detachView only clears the view reference and leaves any running fetch in place.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.model.Event;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class DetailedEventPresenter implements DetailedEventMVP.Presenter {
    private DetailedEventMVP.Model mModel;
    private Disposable mDisposable = null;
    private DetailedEventMVP.View mView;

    public DetailedEventPresenter(DetailedEventMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(DetailedEventMVP.View view) {
        mView = view;
    }

    @Override
    public void loadData(Event event) {
        // A null Event is reported as an error instead of being rendered.
        if (event != null)
            mView.updateData(event);
        else
            mView.onError();
    }

    @Override
    public void loadData(String id) {
        // The fetch runs on the io scheduler and results are delivered on the main thread, where
        // the view may be touched. A later call disposes and replaces the stored disposable.
        dispose();
        mDisposable = mModel.getEvent(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Event>() {

                    @Override
                    public void onNext(Event event) {
                        if (event != null)
                            mView.updateData(event);
                        else
                            mView.onError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void dispose() {
        if (mDisposable != null && !mDisposable.isDisposed())
            mDisposable.dispose();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
