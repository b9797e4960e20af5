package be.galtavia.mediaz.ui.player.video_on_demand;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.MediaOnDemand;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class VideoOnDemandPlayerPresenter implements VideoOnDemandPlayerMVP.Presenter {

    private VideoOnDemandPlayerMVP.Model mModel;
    private VideoOnDemandPlayerMVP.View mView;
    private Disposable mDisposable;

    public VideoOnDemandPlayerPresenter(VideoOnDemandPlayerMVP.Model model) {
        mModel = model;
    }

    @Override
    public void loadArticleDetail(Article article) {
        // Each call cancels the previous load before starting a new one, so at most one load is
        // live. Loading runs on the io scheduler and results arrive on the main thread, because the
        // view touches widgets.
        dispose();
        mDisposable = mModel.getMediaArticle(article)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MediaOnDemand>() {
                    @Override
                    public void onNext(MediaOnDemand mediaOnDemand) {
                        // setView must have been called before a result or error arrives, or mView
                        // is null here.
                        mView.playMediaArticle(mediaOnDemand);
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
    public void setView(VideoOnDemandPlayerMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // Safe to call before any load or twice: it does nothing when there is no subscription or
        // it is already disposed.
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
