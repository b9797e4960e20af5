/*
 * Loads the web radio list from the model off the main thread and routes the result to the
 * attached view, where an empty list, a filled list and a failure each map to a different view
 * callback. setView has to come before a result arrives, because the callbacks use mView directly.
 * dispose cancels a pending load, while detachView only drops the view reference.
 */
package be.galtavia.mediaz.ui.web_radio;

import be.galtavia.mediaz.model.WebRadio;
import be.galtavia.mediaz.root.SettingsContainer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WebRadioPresenter implements WebRadioMVP.Presenter {

    private SettingsContainer mSettings;
    private WebRadioMVP.Model mModel;
    private WebRadioMVP.View mView;

    private Disposable mDisposable;

    public WebRadioPresenter(SettingsContainer settings, WebRadioMVP.Model model) {
        mSettings = settings;
        mModel = model;
    }

    @Override
    public void setView(WebRadioMVP.View view) {
        mView = view;
    }

    @Override
    public void loadWebRadios() {
        // The model call runs on the io scheduler and results arrive on the Android main thread,
        // so the view is touched only on the UI thread. Each call replaces the stored Disposable,
        // so dispose can cancel only the most recent load.
        mDisposable = mModel.getWebRadios()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<WebRadio>>() {
                    @Override
                    public void onSuccess(List<WebRadio> webRadios) {
                        if (webRadios.isEmpty()) {
                            mView.onEmptyList();
                        } else {
                            mView.updateWebRadios(webRadios);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                    }
                });
    }

    @Override
    public void dispose() {
        // Skips disposal when no load has started yet or when it was already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
