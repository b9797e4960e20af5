/*
 * Shows the user's saved mixtapes and articles in a list with three filter tabs, switching a
 * ViewAnimator between content, loading and error children as the presenter's FavoriteMVP.View
 * callbacks arrive. Dependencies are injected in onCreate, views are looked up in onCreateView and
 * wired in onActivityCreated, which also starts the first load, so every callback assumes
 * mViewHolder already exists. When mixtapes need downloading, their list is parked in the
 * RecyclerView's tag, the downloader service is bound and started, and onServiceConnected hands
 * the list over and clears the tag. Progress, cancellation and failure come back through
 * mDownloadingStatusListener, and the binding is dropped in onStop and renewed in onStart while a
 * list still waits.
 */
package be.galtavia.mediaz.ui.favorite;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.LayoutManagerHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.FavoriteArticle;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.interfaces.FavoriteContainer;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.service.downloader.DownloaderService;
import be.galtavia.mediaz.service.downloader.IDownloaderService;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.detailed_article.DetailedArticleActivity;
import be.galtavia.mediaz.ui.home.SlidingPanelContainer;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.ui.widget.SelectableTab;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class FavoriteFragment extends AbstractPresenterFragment implements FavoriteMVP.View, FavoriteAdapter.OnFavoriteClickListener {

    /**
     * Receives every load and delete request from this fragment; getPresenter exposes it to the
     * base class.
     */
    @Inject
    FavoriteMVP.Presenter mPresenter;

    @Inject
    FavoriteAdapter mAdapter;

    /**
     * Passed to LayoutManagerHelper with the adapter, so the list's layout manager depends on the
     * device form.
     */
    @Inject
    @IsTabletQualifier
    boolean mIsTablet;

    @Inject
    SettingsContainer mSettings;

    @Inject
    Tracker mTracker;

    @Inject
    GemiusUtil mGemiusUtil;

    /**
     * Index of each tab in the view holder's tab array
     */
    private static final int TAB_ALL = 0;
    private static final int TAB_MIXTAPES = 1;
    private static final int TAB_ARTICLES = 2;

    /**
     * Index of each child of the view switcher
     */

    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    /**
     * The error child is shared by the empty state and the failure state; RetryView.setEmpty or
     * setError decides what it shows before the switch.
     */
    private static final int VIEW_ERROR = 2;

    /**
     * Null until onCreateView runs, yet the presenter callbacks and listeners below dereference it
     * without a check.
     */
    private ViewHolder mViewHolder;

    /**
     * Result of the latest bindService call; onStop unbinds only when it is true, and onStart
     * tries a new bind only when it is false.
     */
    private boolean mIsServiceBound;
    /**
     * Set by onServiceConnected; while it is still null, onCancelDownloadClick does nothing at
     * all.
     */
    private IDownloaderService mDownloaderService;

    public static FavoriteFragment newInstance() {
        return new FavoriteFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first because mAdapter is null until inject returns, and the next
        // line calls into it.
        DaggerFavoriteComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        mAdapter.setOnFavoriteClickListener(this);
        mIsServiceBound = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.favorite_fragment, container, false);
        mViewHolder = new ViewHolder();
        // The array order must follow TAB_ALL, TAB_MIXTAPES and TAB_ARTICLES, because
        // mOnTabClickListener reads the tabs by those indexes.
        mViewHolder.tabs = new SelectableTab[]{
                (SelectableTab) v.findViewById(R.id.tab_all),
                (SelectableTab) v.findViewById(R.id.tab_mixtapes),
                (SelectableTab) v.findViewById(R.id.tab_articles)
        };
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
        mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set View holder
        for (SelectableTab tab : mViewHolder.tabs) {
            tab.setOnClickListener(mOnTabClickListener);
        }
        mViewHolder.list.setAdapter(mAdapter);
        mViewHolder.list.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext(), mAdapter, mIsTablet));
        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);
        mViewHolder.retry.displayRetryButton(false);

        // The loading child stays visible until onFavoritesLoaded, onEmptyList or onError picks
        // another child.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
        // start loading favorite
        mPresenter.loadAllFavorites();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning from an article or a search screen counts as a new
        // screen view.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.FAVORITES);
        mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.FAVOURITES));
    }

    /*
     FavoriteMVP.View
     */
    @Override
    public void onFavoritesLoaded(List<FavoriteContainer> favoriteItems) {
        mAdapter.setItems(favoriteItems);
        mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
    }

    @Override
    public void onEmptyList() {
        // An empty result is shown through the same child as an error, only with the empty message
        // set.
        mViewHolder.retry.setEmpty();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onError() {
        mViewHolder.retry.setError();
        mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onFavoriteMixtapeDownloadNeeded(List<FavoriteMixtape> favoriteMixtapes) {
        // The RecyclerView tag holds the pending mixtapes until the service connects; onStart
        // checks this tag to decide whether to bind again.
        mViewHolder.list.setTag(favoriteMixtapes);
        // With flags 0 the bind does not create the service, so the startService call below is
        // what creates it; the connection is delivered once it runs.
        mIsServiceBound = getActivity().bindService(DownloaderService.createIntent(getContext()), mDownloaderServiceConnection, 0);
        getActivity().startService(DownloaderService.createIntent(getContext()));
    }

    @Override
    public void onFavoriteDeleted(String favoriteId) {
        // removeItem returns the number of items left, so deleting the only favorite gives 0 and
        // switches to the empty state.
        int remainingItem = mAdapter.removeItem(favoriteId);
        if (remainingItem == 0) {
            onEmptyList();
        }
    }

    @Override
    public void onMixtapeDeleted(FavoriteMixtape favoriteMixtape) {
        // Same empty check as onFavoriteDeleted, but the adapter looks the item up by the mixtape
        // object instead of by id.
        int remainingItem = mAdapter.removeItem(favoriteMixtape);
        if (remainingItem == 0) {
            onEmptyList();
        }
    }

    /*
     FavoriteAdapter.OnFavoriteClickListener
     */
    @Override
    public void onTagClick(String tag) {
        SearchResultsActivity.startActivity(getContext(), tag, SearchResultsActivity.SearchType.TAG);
    }

    @Override
    public void onFavoriteMixtapeClick(FavoriteMixtape favoriteMixtape) {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.MEDIA, 1L,
                favoriteMixtape.getProgramLabel(), "", favoriteMixtape.getTitle(), favoriteMixtape.getId());
        // Playback starts only when the host activity is a SlidingPanelContainer; otherwise only
        // the analytics event is sent.
        if (getActivity() instanceof SlidingPanelContainer) {
            ((SlidingPanelContainer)getActivity()).launchMediaOnPlayer(favoriteMixtape, PlayerControlsSet.MIX_TAPE);
        }
    }

    @Override
    public void onCancelDownloadClick(FavoriteMixtape favoriteMixtape) {
        // A click that arrives before the service connects is dropped, and no event is sent for
        // it.
        if (mDownloaderService != null) {
            AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.REMOVE,
                    AnalyticsHelper.Label.MEDIA, 1L, favoriteMixtape.getProgramLabel(), "", favoriteMixtape.getTitle(), favoriteMixtape.getId());
            mDownloaderService.cancelDownload(favoriteMixtape);
        }
    }

    @Override
    public void onDeleteClick(FavoriteMixtape favoriteMixtape) {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.REMOVE, AnalyticsHelper.Label.MEDIA, 1L,
                favoriteMixtape.getProgramLabel(), "", favoriteMixtape.getTitle(), favoriteMixtape.getId());
        // The row is not removed here; that happens in onMixtapeDeleted when the presenter reports
        // back.
        mPresenter.deleteMixtape(favoriteMixtape);
    }

    @Override
    public void onFavoriteArticleClick(FavoriteArticle favoriteArticle) {
        // Uses the same event layout as the mixtape clicks, with the ARTICLE label and the article
        // stamp where mixtapes send their program label.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Label.ARTICLE, 1L,
                favoriteArticle.getStamp(), "", favoriteArticle.getTitle(), favoriteArticle.getId());
        DetailedArticleActivity.startActivity(getContext(), favoriteArticle.getId());
        TransitionHelper.slideUp(getActivity());
    }

    @Override
    public void onUnFavoriteClick(FavoriteArticle favoriteArticle) {
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.REMOVE,
                AnalyticsHelper.Label.ARTICLE, 1L, favoriteArticle.getStamp(), "", favoriteArticle.getTitle(), favoriteArticle.getId());
        // Like onDeleteClick, the row disappears only when onFavoriteDeleted comes back with this
        // id.
        mPresenter.deleteFavorite(favoriteArticle.getId());
    }

    @Override
    public void onShareClick(String url) {
        ShareHelper.shareUrl(getContext(), url);
    }

    /*
     BaseMVP.View
     */
    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bind again if mixtapes were still waiting for the service when the fragment stopped.
        if (!mIsServiceBound && mViewHolder.list.getTag() != null) {
            mIsServiceBound = getActivity().bindService(DownloaderService.createIntent(getContext()), mDownloaderServiceConnection, 0);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding needs a successful bind, whether or not the connection was delivered. The
        // bound flag is cleared only here and on disconnect.
        if (mIsServiceBound) {
            getActivity().unbindService(mDownloaderServiceConnection);
            mIsServiceBound = false;
        }
    }

    /**
     * Class that hold every UI component that this fragment use to simplify there retrieve
     */
    private static class ViewHolder {
        SelectableTab tabs[];
        RecyclerView list;
        ViewAnimator switcher;
        RetryView retry;
    }

    /**
     * (De)select tabs based on the current selected one
     *
     * @param selectedTabId current selected tab id
     */
    private void manageTabSelection(int selectedTabId) {
        for (SelectableTab tab : mViewHolder.tabs) {
            // Exactly the tab whose view id matches is selected, and every other tab is
            // deselected.
            tab.select(tab.getId() == selectedTabId);
        }
    }

    /**
     * Reference to the service connection to communicate the downloader service
     */
    private ServiceConnection mDownloaderServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast holds only for the binder that DownloaderService returns; any other binder
            // would throw ClassCastException.
            DownloaderService.DownloaderServiceBinder binder = (DownloaderService.DownloaderServiceBinder) iBinder;
            mDownloaderService = binder.getService();
            // The listener is registered before startDownload so that the first progress updates
            // already reach the adapter.
            mDownloaderService.setDownloadingStatusListener(mDownloadingStatusListener);
            // The tag is a List only after onFavoriteMixtapeDownloadNeeded stored one; clearing it
            // after the handoff stops onStart from binding again and stops a later connection from
            // restarting the same downloads.
            if (mViewHolder.list.getTag() instanceof List && mViewHolder.list.getTag() != null) {
                mDownloaderService.startDownload((List<FavoriteMixtape>) mViewHolder.list.getTag());
                mViewHolder.list.setTag(null);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // The next onStart binds again only if a mixtape list is still waiting in the tag.
            mIsServiceBound = false;
        }
    };

    private IDownloaderService.DownloadingStatusListener mDownloadingStatusListener = new IDownloaderService.DownloadingStatusListener() {
        @Override
        public void onUpdate(FavoriteMixtape mixtape, int status, int progress, long downloadedBytes, long totalBytes) {
            // Only the progress value updates the row; the status and the byte counts are ignored.
            if (mAdapter != null) {
                mAdapter.updateDownloadingItem(mixtape, progress);
            }
        }

        @Override
        public void onCancel(FavoriteMixtape mixtape) {
            // A cancelled download also removes the favorite, and its row leaves the list through
            // onFavoriteDeleted.
            mPresenter.deleteFavorite(mixtape.getId());
        }

        @Override
        public void onError(FavoriteMixtape mixtape) {
            // A failed download deletes the favorite just as a cancel does, then shows an error
            // dialog with a single OK button.
            mPresenter.deleteFavorite(mixtape.getId());
            YesNoDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_error_retry_message),
                    getString(android.R.string.ok)).centerMessage().show(getChildFragmentManager(), "YesNoDialogFragment");
        }
    };

    private View.OnClickListener mOnTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The selection highlight changes before the request, and the clicked view's id is
            // matched against the tabs array to choose one of the three presenter queries.
            manageTabSelection(view.getId());
            if (view.getId() == mViewHolder.tabs[TAB_ALL].getId()) {
                mPresenter.loadAllFavorites();
            } else if (view.getId() == mViewHolder.tabs[TAB_MIXTAPES].getId()) {
                mPresenter.loadFavoritesMixtapes();
            } else if (view.getId() == mViewHolder.tabs[TAB_ARTICLES].getId()) {
                mPresenter.loadFavoritesArticles();
            }
        }
    };

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Returns to the loading child before reloadFavorites, so a retry looks the same as
            // the first load.
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.reloadFavorites();
        }
    };
}
