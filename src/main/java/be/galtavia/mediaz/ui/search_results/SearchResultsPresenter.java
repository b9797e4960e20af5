/*
 * Connects the search results view to the model. It forwards the search tag or query, runs the
 * model's page streams on the IO scheduler and delivers each page to the view on the Android main
 * thread. At most one load subscription is held in mDisposable, and every load method disposes the
 * previous one before subscribing, so only the latest request reaches the view. setView must come
 * before any load, tab change or favorite action, because each of them calls the view without a
 * null check. Favorite actions run synchronously on the calling thread and report their outcome
 * through view callbacks.
 */
package be.galtavia.mediaz.ui.search_results;

import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SearchResultsPresenter implements SearchResultsMVP.Presenter {

    /**
     * Set by setView and cleared by detachView; the load observers read it when a page or an error
     * arrives.
     */
    private SearchResultsMVP.View mView;
    private SearchResultsMVP.Model mModel;
    /**
     * Subscription of the most recent load; dispose() cancels it but leaves the reference in
     * place.
     */
    private Disposable mDisposable;

    public SearchResultsPresenter(SearchResultsMVP.Model model) {
        mModel = model;
    }

    @Override
    public void detachView() {
        // Only drops the view reference; cancelling a running load is left to dispose().
        mView = null;
    }

    @Override
    public void addSearchTag(String tag) {
        // The model replaces its tag list with this one tag and switches to tag search.
        mModel.resetTags(tag);
    }

    @Override
    public void registerSearchQuery(String squery) {
        // The model keeps its tag list but switches to query search with this text.
        mModel.setSearchQuery(squery);
    }

    @Override
    public void loadAllResults(boolean forceRefresh) {
        // Cancels any earlier load first, so a slower earlier response cannot overwrite these
        // results.
        dispose();
        // subscribeOn runs the subscription on Schedulers.io(), and observeOn delivers pages on
        // the main thread, where the view is touched.
        mDisposable = mModel.loadAllResults(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CountedPaginatedData<List<SearchResultItem>>>() {
                                @Override
                                public void onNext(CountedPaginatedData<List<SearchResultItem>> paginatedData) {
                                    // Forwards the items, the total count and both page flags
                                    // unchanged from the model's page.
                                    mView.updateSearchResults(paginatedData.getData(), paginatedData.getCount(), paginatedData.isFirstPage(), paginatedData.isLastPage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // The throwable is dropped; the view only learns that a load
                                    // failed.
                                    mView.onError();
                                }

                                @Override
                                public void onComplete() {
                                    //Nothing to do here
                                }
                            });
    }

    @Override
    public void loadMediaResults(boolean forceRefresh) {
        dispose();
        mDisposable = mModel.loadMediaResults(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CountedPaginatedData<List<SearchResultItem>>>() {
                                @Override
                                public void onNext(CountedPaginatedData<List<SearchResultItem>> paginatedData) {
                                    mView.updateSearchResults(paginatedData.getData(), paginatedData.getCount(), paginatedData.isFirstPage(), paginatedData.isLastPage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.onError();
                                }

                                @Override
                                public void onComplete() {
                                    //Nothing to do here
                                }
                            });
    }

    @Override
    public void loadArticleResults(boolean forceRefresh) {
        dispose();
        mDisposable = mModel.loadArticleResults(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CountedPaginatedData<List<SearchResultItem>>>() {
                                @Override
                                public void onNext(CountedPaginatedData<List<SearchResultItem>> paginatedData) {
                                    mView.updateSearchResults(paginatedData.getData(), paginatedData.getCount(), paginatedData.isFirstPage(), paginatedData.isLastPage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.onError();
                                }

                                @Override
                                public void onComplete() {
                                    //Nothing to do here
                                }
                            });
    }

    @Override
    public void loadAgendaResults(boolean forceRefresh) {
        dispose();
        mDisposable = mModel.loadAgendaResults(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CountedPaginatedData<List<SearchResultItem>>>() {
                                @Override
                                public void onNext(CountedPaginatedData<List<SearchResultItem>> paginatedData) {
                                    mView.updateSearchResults(paginatedData.getData(), paginatedData.getCount(), paginatedData.isFirstPage(), paginatedData.isLastPage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.onError();
                                }

                                @Override
                                public void onComplete() {
                                    //Nothing to do here
                                }
                            });
    }

    @Override
    public void loadMoreResults(boolean forceRefresh) {
        dispose();
        // Same flow as the tab loaders, but the model takes the type list from the current filter,
        // so this fetches the next page of the selected tab.
        mDisposable = mModel.loadMoreResults(forceRefresh)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(new DisposableObserver<CountedPaginatedData<List<SearchResultItem>>>() {
                                @Override
                                public void onNext(CountedPaginatedData<List<SearchResultItem>> paginatedData) {
                                    mView.updateSearchResults(paginatedData.getData(), paginatedData.getCount(), paginatedData.isFirstPage(), paginatedData.isLastPage());
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mView.onError();
                                }

                                @Override
                                public void onComplete() {
                                    //Nothing to do here
                                }
                            });
    }

    @Override
    public void onTabSelected(SearchResultsMVP.ResultType filterType) {
        // Reference comparison is enough for enum values. Selecting the tab that is already
        // current does nothing and keeps the loaded list.
        if (mModel.getCurrentFilter() != filterType) {
            // The filter and offset change and the list is cleared, but no load starts here; a
            // load method has to be called afterwards.
            mModel.setNewFilter(filterType);
            mView.clearList();
        }
    }

    @Override
    public void recordArticle(Article article) {
        // A null record from the model counts as a failure.
        FavoriteArticle record = mModel.recordArticle(article);
        if (record != null) {
            // The view receives the original article, not the returned FavoriteArticle.
            mView.onArticleRecorded(article);
        } else {
            mView.onArticleRecordingError();
        }
    }

    @Override
    public void deleteArticle(Article article) {
        boolean status = mModel.deleteArticle(article);
        // Only a successful delete is reported; a false result produces no view callback.
        if (status == true) {
            mView.onArticleDeleted(article);
        }
    }

    @Override
    public void recordMixtape(MediaOnDemand mixtape) {
        FavoriteMixtape record = mModel.recordMixtape(mixtape);
        if (record != null) {
            // Unlike recordArticle, this passes the returned FavoriteMixtape record to the view.
            mView.onMixtapeRecorded(record);
        } else {
            mView.onMixtapeRecordingError();
        }
    }

    @Override
    public void deleteMixtape(MediaOnDemand mixtape) {
        boolean status = mModel.deleteMixtape(mixtape);
        // As with articles, a failed delete produces no callback.
        if (status) {
            mView.onMixtapeDeleted(mixtape);
        }
    }

    @Override
    public void setView(SearchResultsMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // Does nothing before the first load. A repeated call disposes an already disposed
        // subscription, which RxJava ignores.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
