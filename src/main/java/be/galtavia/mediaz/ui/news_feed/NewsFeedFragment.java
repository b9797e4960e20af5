/*
 * Shows a paged news feed with an optional live show card, and is driven by an injected presenter.
 * onCreate injects the dependencies and wraps the feed adapter in an EndlessRecyclerViewAdapter,
 * which calls back when more items are needed. onActivityCreated wires the list, the
 * pull-to-refresh and retry listeners, starts the first live-show and article loads, and shows the
 * loading child. The presenter answers through the View methods, which fill or extend the adapter
 * and switch the ViewAnimator between its content, loading and error children. Card clicks log an
 * analytics event first, then open details, search, sharing or the player panel, or change
 * favorites.
 */
package be.galtavia.mediaz.ui.news_feed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.EndlessRecyclerViewAdapter;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.detailed_article.DetailedArticleActivity;
import be.galtavia.mediaz.ui.home.SlidingPanelContainer;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.List;

import javax.inject.Inject;

public class NewsFeedFragment extends AbstractPresenterFragment
		implements NewsFeedMVP.View, EndlessRecyclerViewAdapter.RequestToLoadMoreListener, NewsFeedAdapter.OnNewsFeedClickListener {

	/**
	 * These indexes go to setDisplayedChild, so they must follow the order of the children inside
	 * the switcher view.
	 */
	private static final int VIEW_CONTENT = 0;
	private static final int VIEW_LOADING = 1;
	private static final int VIEW_ERROR = 2;

	/**
	 * Set in onCreateView, so every method that touches it assumes the view hierarchy already
	 * exists.
	 */
	private ViewHolder mViewHolder;

	/**
	 * Holds the host activity only when it implements SlidingPanelContainer, otherwise null; every
	 * player launch checks it first.
	 */
	private SlidingPanelContainer mSlidingPanelContainer;

	@Inject
	NewsFeedMVP.Presenter mPresenter;

	@Inject
	NewsFeedAdapter mAdapter;

	@Inject
	Tracker mTracker;

	@Inject
	SettingsContainer mSettings;

	@Inject
	GemiusUtil mGemiusUtil;

	/**
	 * The same qualified boolean decides which layout manager onActivityCreated builds.
	 */
	@Inject
	@IsTabletQualifier
	boolean mIsTablet;

	/**
	 * Built once in onCreate, so it lives as long as the fragment, not as long as the view; it
	 * reports footer reaches through onLoadMoreRequested.
	 */
	private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

	public static Fragment newInstance() {
		return new NewsFeedFragment();
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before the wrapper is built below, because the wrapper and the click listener
		// both read mAdapter, which stays null until injection.
		DaggerNewsFeedComponent.builder().applicationComponent(Application.getApplicationComponent()).build().inject(this);

		mEndlessRecyclerViewAdapter  = new EndlessRecyclerViewAdapter(getContext(), mAdapter, this, R.layout.loading_footer, false);
		mAdapter.setOnNewsFeedClickListener(this);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.news_feed_fragment, container, false);

		// A new holder is created on each view creation, so its references never point into an
		// earlier view hierarchy.
		mViewHolder = new ViewHolder();
		mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
		mViewHolder.refresh = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
		mViewHolder.list = (RecyclerView) v.findViewById(R.id.list);
		mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);

		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// When the host is not a SlidingPanelContainer, the field stays null and media launches do
		// nothing.
		if (getActivity() instanceof SlidingPanelContainer) {
			mSlidingPanelContainer = (SlidingPanelContainer) getActivity();
		}

		mViewHolder.list.setAdapter(mEndlessRecyclerViewAdapter);
		// The layout manager gets the plain adapter and the tablet flag, not the endless wrapper
		// that the list displays.
		mViewHolder.list.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext(), mAdapter, mIsTablet));
		mViewHolder.refresh.setOnRefreshListener(mOnRefreshListener);
		mViewHolder.retry.setOnClickListener(mOnRetryClickListener);
		mPresenter.loadLiveShow();
		// The first load passes forceRefresh false; pull-to-refresh and retry pass true.
		mPresenter.loadArticles(false);
		mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Both screen hits are sent on every resume, so coming back from a detail screen counts
		// again.
		AnalyticsHelper.sendHit(mTracker,AnalyticsHelper.Screen.HOME);
		mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.HOME));
	}

	/**
	 * Entry point for the host; it passes true as isPlayerAction, which the no-argument
	 * loadLiveShow calls do not.
	 */
	public void tryToLaunchLiveShow() {
		mPresenter.loadLiveShow(true);
	}

	@Override
	public void onLoadMoreRequested() {
		mPresenter.loadArticles(false);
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
	public void updateArticles(List<Article> articles, boolean isFirstPage, boolean isLastPage) {
		// A first page replaces the adapter content and any later page is appended;
		// onDataReady(!isLastPage) keeps the loading footer only while more pages remain, so when
		// isLastPage is true the footer stops asking for more.
		if (isFirstPage) {
			mAdapter.setArticles(articles);
		}
		else {
			mAdapter.addArticles(articles);
		}
		mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);

		// Stops the refresh spinner whichever path started the load.
		mViewHolder.refresh.setRefreshing(false);

		// Switches only when another child is showing, such as the loading view at startup or
		// after a retry.
		if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
			mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
		}
	}

	@Override
	public void updateLiveShow(LiveShow liveShow) {
		mAdapter.setLiveShow(liveShow);
	}

	@Override
	public void removeLiveShow() {
		mAdapter.removeLiveShow();
	}

	@Override
	public void launchLiveShow(LiveShow liveShow) {
		// The event is logged before the host check, so it is sent even when no player panel
		// exists.
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.CARD, AnalyticsHelper.Action.CLICK, AnalyticsHelper.Type.LIVE.getType(), 1L, "", "", liveShow.getTitle(), liveShow.getId());
		if (mSlidingPanelContainer != null) {
			mSlidingPanelContainer.launchMediaOnPlayer(liveShow, PlayerControlsSet.LIVE);
			// Expands the sliding panel only after the live show has been handed to the player
			// with the LIVE control set.
			mSlidingPanelContainer.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
		}
	}

	@Override
	public void displayLiveShowError() {
		// Uses the child fragment manager under a fixed tag; each call shows a new dialog
		// instance.
		YesNoDialogFragment.newInstance(getString(R.string.common_error), getString(R.string.common_error_player), getString(android.R.string.ok)).centerMessage().
				show(getChildFragmentManager(), "YesNoDialogFragment");
	}

	@Override
	public void openArticleDetail(String articleId) {
		// Starts the detail activity, then applies the slide-up transition to the current
		// activity.
		DetailedArticleActivity.startActivity(getContext(), articleId);
		TransitionHelper.slideUp(getActivity());
	}

	@Override
	public void openMixtape(Article article) {
		// Mixtapes and punch talks both go to the host's player and differ only in control set:
		// MIX_TAPE here, VIDEO_ON_DEMAND in openPunchTalk.
		if (mSlidingPanelContainer != null) {
			mSlidingPanelContainer.launchMediaOnPlayer(article, PlayerControlsSet.MIX_TAPE);
		}
	}

	@Override
	public void openPunchTalk(Article article) {
		if (mSlidingPanelContainer != null) {
			mSlidingPanelContainer.launchMediaOnPlayer(article, PlayerControlsSet.VIDEO_ON_DEMAND);
		}
	}

	@Override
	public void onEmptyList() {
		// The error child replaces the screen only when the adapter holds nothing; if items are
		// already shown, for example after a failed later page, the list stays and only the
		// spinner stops.
		if (!mAdapter.hasItems()) {
			mViewHolder.retry.setEmpty();
			mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
		}
		mViewHolder.refresh.setRefreshing(false);
	}

	@Override
	public void onError() {
		// Same rule as onEmptyList, except the retry view shows its error state instead of its
		// empty state.
		if (!mAdapter.hasItems()) {
			mViewHolder.retry.setError();
			mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
		}
		mViewHolder.refresh.setRefreshing(false);
	}

	@Override
	public void onArticleRecorded(Article article) {
		// Recording and deleting both end in the same adapter update of the article's favorite
		// state.
		mAdapter.updateArticleFavoriteState(article);
	}

	@Override
	public void onArticleRecordingError() {}


	@Override
	public void onArticleDeleted(Article article) {
		mAdapter.updateArticleFavoriteState(article);
	}


	@Override
	public void onLiveShowClick(LiveShow liveShow) {
		// A live card click takes the same path as a presenter-driven launch, so it logs the same
		// analytics event.
		launchLiveShow(liveShow);
	}

	@Override
	public void onArticleClick(Article article) {
		// The analytics type is ARTICLE for TEXT articles and MEDIA for every other type; the
		// article then goes to the presenter, which decides how it opens.
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.CARD, AnalyticsHelper.Action.CLICK, Article.ArticleType.TEXT == article.getArticleType() ? AnalyticsHelper.Type.ARTICLE.getType() : AnalyticsHelper.Type.MEDIA.getType(), 1L, article.getStamp(), "", article.getTitle(), article.getId());
		mPresenter.manageArticleDetailClick(article);
	}

	@Override
	public void onArticleTagClick(String tag) {
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.TAG, AnalyticsHelper.Action.CLICK, tag, 1L);
		SearchResultsActivity.startActivity(getContext(), tag, SearchResultsActivity.SearchType.TAG);
	}

	@Override
	public void onShareClick(Article article) {
		// The label falls back to the program label when the stamp is null; the other article
		// events send the stamp as it is.
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE, AnalyticsHelper.Label.SHARE.setVar(Article.ArticleType.TEXT == article.getArticleType() ? AnalyticsHelper.Type.ARTICLE.getType() : AnalyticsHelper.Type.MEDIA.getType()), 1L, article.getStamp() != null ? article.getStamp() : article.getProgramLabel(), "", article.getTitle(), article.getId());
		ShareHelper.shareUrl(getContext(), article.getUrl());
	}

	@Override
	public void onFavoriteClick(Article article) {
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.ADD, AnalyticsHelper.Label.ARTICLE, 1L, article.getStamp(), "", article.getTitle(), article.getId());
		// The outcome comes back through onArticleRecorded or onArticleRecordingError.
		mPresenter.recordArticle(article);
	}

	@Override
	public void onUnFavoriteClick(Article article) {
		AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.BOOKMARK, AnalyticsHelper.Action.REMOVE, AnalyticsHelper.Label.ARTICLE, 1L, article.getStamp(), "", article.getTitle(), article.getId());
		mPresenter.deleteArticle(article);
	}

	/**
	 * Plain holder for the views found in onCreateView.
	 */
	private static class ViewHolder {
		ViewAnimator switcher;
		SwipeRefreshLayout refresh;
		RecyclerView list;
		RetryView retry;
	}

	private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Retry shows the loading view first and forces a refresh of the articles only; the
			// live show is not reloaded on this path.
			mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
			mPresenter.loadArticles(true);
		}
	};

	private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

		@Override
		public void onRefresh() {
			// Pull-to-refresh reloads the live show and forces an article refresh; updateArticles,
			// onEmptyList or onError later stop the spinner.
			mPresenter.loadLiveShow();
			mPresenter.loadArticles(true);
		}
	};
}
