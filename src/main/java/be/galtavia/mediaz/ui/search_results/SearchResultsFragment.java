/*
 * Shows the results of one text query or one tag as a tabbed, endlessly scrolling list, and acts
 * as the View of an MVP trio whose presenter is injected in onCreate. onActivityCreated wires the
 * four tabs, the list and the close button, reads the search text and its kind from the arguments,
 * hands them to the presenter and asks for the first page of all results. Tab clicks, tag clicks
 * and load-more requests go to the presenter, which answers through updateSearchResults, onError,
 * clearList and the favorite callbacks. When the host activity implements PlayerServiceBound, the
 * player service is bound through it so a clicked media item can play before the screen closes;
 * onDestroy releases that binding.
 */
package be.galtavia.mediaz.ui.search_results;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.LayoutManagerHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.FavoriteMixtape;
import be.galtavia.mediaz.model.GemiusPage;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.model.interfaces.SearchResultItem;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.EndlessRecyclerViewAdapter;
import be.galtavia.mediaz.ui.detailed_article.DetailedArticleActivity;
import be.galtavia.mediaz.ui.detailed_event.DetailedEventActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;
import be.galtavia.mediaz.ui.widget.SelectableTab;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;

import java.util.List;

import javax.inject.Inject;

public class SearchResultsFragment extends AbstractPresenterFragment implements SearchResultsMVP.View, EndlessRecyclerViewAdapter.RequestToLoadMoreListener, SearchResultsAdapter.SearchResultAdapterListener {

    /**
     * Argument keys: newInstance writes them and onActivityCreated reads them back.
     */
    private static final String ARG_SEARCH_PARAM = "ARG_SEARCH_PARAM";
    private static final String ARG_SEARCH_TYPE = "ARG_SEARCH_TYPE";

    public static final int REQUEST_SEARCH = 777;
    /**
     * Result code set on the host activity just before it finishes after a media item starts
     * playing or a mixtape is recorded; the close button and an article click finish without
     * setting it.
     */
    public static final int RESULT_SEARCH_CLOSE = 888;

    private static final int TAB_ALL = 0;
    private static final int TAB_MOD = 1;
    private static final int TAB_ARTICLES = 2;
    private static final int TAB_AGENDA = 3;

    /**
     * Looks up every view once per inflated layout. The tabs array holds the four tabs in the
     * order all, mod, articles, agenda, so onActivityCreated can index them and manageTabSelection
     * can loop over them.
     */
    private static class ViewHolder {
        View close;
        SelectableTab tab_all;
        SelectableTab tab_mod;
        SelectableTab tab_articles;
        SelectableTab tab_agenda;
        SelectableTab[] tabs = new SelectableTab[4];
        TextView results;
        ViewAnimator searchedTextSwitcher;
        TextView searchedText;
        HighlightedTextView searchedTag;
        View switcher;
        RecyclerView list;
        View retry;

        public ViewHolder(View parent){
            close = parent.findViewById(R.id.close);
            tab_all = (SelectableTab) parent.findViewById(R.id.tab_all);
            tab_mod = (SelectableTab) parent.findViewById(R.id.tab_mod);
            tab_articles = (SelectableTab) parent.findViewById(R.id.tab_articles);
            tab_agenda = (SelectableTab) parent.findViewById(R.id.tab_agenda);
            tabs[0] = tab_all;
            tabs[1] = tab_mod;
            tabs[2] = tab_articles;
            tabs[3] = tab_agenda;
            results = (TextView) parent.findViewById(R.id.results);
            searchedTextSwitcher = (ViewAnimator) parent.findViewById(R.id.searched_text_switcher);
            searchedText = (TextView) parent.findViewById(R.id.searched_text);
            searchedTag = (be.galtavia.mediaz.ui.widget.HighlightedTextView) parent.findViewById(R.id.searched_tag);
            switcher = parent.findViewById(R.id.switcher);
            list = (RecyclerView) parent.findViewById(R.id.list);
            retry = parent.findViewById(R.id.retry);
        }
    }

    private ViewHolder mViewHolder;

    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    /**
     * Finishes the host activity without setting a result.
     */
    private View.OnClickListener mOnCloseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    /**
     * Marks the clicked tab as selected, then calls onTabSelected before the load call for the
     * same result type. Every branch passes false for isFullRefresh.
     */
    private View.OnClickListener mOnTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            manageTabSelection(v.getId());
            switch (v.getId()) {
                case R.id.tab_all:
                    mPresenter.onTabSelected(SearchResultsMVP.ResultType.ALL);
                    mPresenter.loadAllResults(false);
                    break;
                case R.id.tab_articles:
                    mPresenter.onTabSelected(SearchResultsMVP.ResultType.ARTICLES);
                    mPresenter.loadArticleResults(false);
                    break;
                case R.id.tab_mod:
                    mPresenter.onTabSelected(SearchResultsMVP.ResultType.MEDIA);
                    mPresenter.loadMediaResults(false);
                    break;
                case R.id.tab_agenda:
                    mPresenter.onTabSelected(SearchResultsMVP.ResultType.EVENTS);
                    mPresenter.loadAgendaResults(false);
                    break;
            }
        }
    };

    /**
     * PLAYER SERVICE MGMT
     */

    private PlayerService mPlayerService;
    /**
     * Set only when the host activity implements PlayerServiceBound, and null otherwise; onDestroy
     * unbinds only when it is set.
     */
    private PlayerServiceBound mPlayerServiceBound;

    //For both type : Query and Tag
    private static final int VIEW_SEARCHED_TEXT = 0;
    /**
     * Child indexes of searchedTextSwitcher: 0 is the plain query text and 1 is the highlighted
     * tag. setDisplayedChild uses these indexes, so the layout's children must stay in this order.
     */
    private static final int VIEW_SEARCHED_TAG = 1;

    /**
     * mPlayerService stays null until the binding connects, and onMediaClicked ignores clicks
     * until then. A disconnect leaves the last service reference in place.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlayerService = ((PlayerService.PlayerServiceBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * The injected fields are package-private so that SearchResultsFragment_MembersInjector, in
     * the same package, can assign them directly.
     */
    @Inject
    SearchResultsMVP.Presenter mPresenter;
    @Inject
    SearchResultsAdapter mAdapter;
    @Inject
    SettingsContainer mSettings;
    @Inject
    Tracker mTracker;
    @Inject
    GemiusUtil mGemiusUtil;
    @Inject
    @IsTabletQualifier
    boolean mIsTablet;


    /**
     * The query text and its SearchType travel in the arguments Bundle.
     */
    public static SearchResultsFragment newInstance(String query, SearchResultsActivity.SearchType searchType) {
        SearchResultsFragment fragment = new SearchResultsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SEARCH_PARAM, query);
        args.putSerializable(ARG_SEARCH_TYPE, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the next line wraps the injected mAdapter.
        DaggerSearchResultsComponent
                .builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);
        // Wraps mAdapter so the list gains a loading row built from R.layout.loading_footer, and
        // registers this fragment as the listener that is asked for the next page.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(getContext(), mAdapter, this, R.layout.loading_footer, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_results_fragment, container, false);
        // A new ViewHolder is built each time the view is inflated, so it always refers to the
        // current views.
        mViewHolder = new ViewHolder(v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and adapters are attached here, after onCreateView has filled mViewHolder.
        mViewHolder.tabs[0].setOnClickListener(mOnTabListener);
        mViewHolder.tabs[1].setOnClickListener(mOnTabListener);
        mViewHolder.tabs[2].setOnClickListener(mOnTabListener);
        mViewHolder.tabs[3].setOnClickListener(mOnTabListener);

        mViewHolder.list.setAdapter(mEndlessRecyclerViewAdapter);
        // The layout manager receives mAdapter and the tablet flag from LayoutManagerHelper.
        mViewHolder.list.setLayoutManager(LayoutManagerHelper.createLayoutManager(getContext(), mAdapter, mIsTablet));

        mAdapter.setListener(this);

        mViewHolder.close.setOnClickListener(mOnCloseListener);

        // The search type decides both the displayed switcher child and the presenter call. Only
        // QUERY takes the text path through registerSearchQuery; any other value, null included,
        // takes the tag path through addSearchTag.
        SearchResultsActivity.SearchType searchType = (SearchResultsActivity.SearchType) getArguments().get(ARG_SEARCH_TYPE);
        String title;
        if (searchType == SearchResultsActivity.SearchType.QUERY) {
            title = (String) getArguments().get(ARG_SEARCH_PARAM);
            mViewHolder.searchedText.setText(title);
            mViewHolder.searchedTextSwitcher.setDisplayedChild(VIEW_SEARCHED_TEXT);
            //set search query to presenter
            mPresenter.registerSearchQuery(title);
            // Each kind of search sends its own page event, RESULT_SEARCH_TEXT here and
            // RESULT_SEARCH_TAGS in the tag branch.
            mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.RESULT_SEARCH_TEXT));
        } else {
            title = (String) getArguments().get(ARG_SEARCH_PARAM);
            mViewHolder.searchedTag.setHighlightText(title);
            mViewHolder.searchedTextSwitcher.setDisplayedChild(VIEW_SEARCHED_TAG);
            mPresenter.addSearchTag(title);

            mGemiusUtil.sendEvent(mSettings.getGemiusPage(GemiusPage.Screen.RESULT_SEARCH_TAGS));
        }

        // The service is bound only when the host activity can do it.
        if(getActivity() instanceof PlayerServiceBound){
           mPlayerServiceBound =  (PlayerServiceBound) getActivity();
            mPlayerServiceBound.doBindPlayerService(mServiceConnection);
        }
        // The first load always uses the ALL results type.
        mPresenter.loadAllResults(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen hit is sent on every resume. SEARCH_TAG is used for both query and tag
        // searches.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.SEARCH_TAG);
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
    public void onEventClicked(Event event) {
        // Opening an event leaves the search screen open, while opening an article finishes it.
        DetailedEventActivity.startActivity(getContext(), event);
    }

    @Override
    public void onArticleClicked(Article article) {
        DetailedArticleActivity.startActivity(getContext(), article.getId());
        getActivity().finish();
    }

    @Override
    public void onArticleFavoriteClick(Article article) {
        // Favoriting and unfavoriting go through the presenter. The adapter is updated only when
        // onArticleRecorded or onArticleDeleted comes back.
        mPresenter.recordArticle(article);
    }

    @Override
    public void onArticleUnfavoriteClick(Article article) {
        mPresenter.deleteArticle(article);
    }

    @Override
    public void onArticleDownloadClick(Article article) {
    }

    @Override
    public void onArticleRecorded(Article article) {
        // Recording and deleting both use the same adapter update, which takes the new state from
        // the article passed back.
        mAdapter.updateArticleFavoriteState(article);
    }

    @Override
    public void onArticleRecordingError() {
    }

    @Override
    public void onArticleDeleted(Article article) {
        mAdapter.updateArticleFavoriteState(article);
    }

    @Override
    public void onMediaClicked(MediaOnDemand mediaOnDemand) {
        // Clicks made before the service connects do nothing.
        if (mPlayerService == null) {
            return;
        }
        mPlayerService.loadMedia(mediaOnDemand);
        mPlayerService.playOrResume();
        // The static flag on HomeActivity is set before this activity finishes with
        // RESULT_SEARCH_CLOSE.
        HomeActivity.mShouldOpenPlayer = true;
        getActivity().setResult(RESULT_SEARCH_CLOSE);
        getActivity().finish();
    }

    @Override
    public void onMediaDownloadClick(MediaOnDemand mediaOnDemand) {
        mPresenter.recordMixtape(mediaOnDemand);
    }

    @Override
    public void onMediaDeleteClick(MediaOnDemand mediaOnDemand) {
        mPresenter.deleteMixtape(mediaOnDemand);
    }

    @Override
    public void onMixtapeRecorded(FavoriteMixtape favoriteMixtape) {
        // A successful mixtape recording closes the search screen and flags the favorites screen
        // on HomeActivity.
        HomeActivity.mShouldOpenFavoritesScreen = true;
        getActivity().setResult(RESULT_SEARCH_CLOSE);
        getActivity().finish();
    }

    @Override
    public void onMixtapeRecordingError() {
    }


    @Override
    public void onMixtapeDeleted(MediaOnDemand mediaOnDemand) {
        // After a mixtape delete the whole list is refreshed, rather than one item being updated.
        mAdapter.refreshItems();
    }

    @Override
    public void updateSearchResults(List<SearchResultItem> items, int count, boolean isFirstPage, boolean isLastPage) {
        // A first page replaces the listed items and a later page is appended.
        if (isFirstPage) {
            mAdapter.setItems(items);
        } else {
            mAdapter.addItems(items);
        }
        // Plural suffix for the count label: a count of 2 gives "s", while 1 and 0 both give "".
        String result = count > 1 ? "s" : "";
        mViewHolder.results.setText(getContext().getString(R.string.search_result_result_of_search_number, Integer.toString(count), result));
        // The loading row stays only while more pages remain. With isLastPage false,
        // onDataReady(true) keeps the row, which leads to onLoadMoreRequested.
        mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);
        // A successful load always hides the retry notice.
        mViewHolder.retry.setVisibility(View.GONE);
    }

    @Override
    public void onError() {
        // The loading row goes and what is listed stays. With nothing listed, the error notice
        // shows until a load brings results.
        mEndlessRecyclerViewAdapter.onDataReady(false);
        if (mAdapter.getItemCount() == 0) {
            mViewHolder.retry.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clearList() {
        mAdapter.clear();
        // No loading row until the new first page arrives: shown on the empty list, it would ask
        // for a next page and cancel the tab's own first load.
        mEndlessRecyclerViewAdapter.onDataReady(false);
    }

    /**
     * Selects the tab whose id matches and deselects all the others. An id that matches no tab
     * leaves every tab deselected.
     */
    private void manageTabSelection(int id) {
        for (SelectableTab t : mViewHolder.tabs) {
            t.select(t.getId() == id);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Next pages are always requested with isFullRefresh false.
        mPresenter.loadMoreResults(false);
    }

    @Override
    public void onSearchResultShared(SearchResultItem item) {
        // The analytics label and detail are picked by item type: an Article gives ARTICLE and its
        // stamp, an Event gives AGENDA and its first type's label, and any other item is cast to
        // MediaOnDemand for MEDIA and its program label. The event is sent before the share URL is
        // opened.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.SOCIAL, AnalyticsHelper.Action.SHARE, AnalyticsHelper.Label.SHARE
                .setVar(item instanceof Article ? AnalyticsHelper.Label.ARTICLE.getLabel() : (item instanceof Event ? AnalyticsHelper.Label.AGENDA.getLabel() : AnalyticsHelper.Label.MEDIA.getLabel())) , 1L,
                (item instanceof Article ? ((Article) item).getStamp() : (item instanceof Event ? ((Event) item).getFirstType().getLabel() : ((MediaOnDemand) item).getProgramLabel())), "", item.getTitle(), item.getId());
        ShareHelper.shareUrl(getContext(), item.getShareUrl());
    }

    @Override
    public void onTagClickedListener(String tag) {
        // Replaces the shown search with the clicked tag, passes it to addSearchTag, moves the
        // selection to tab_all and reloads all results from the first page.
        AnalyticsHelper.sendEvent(mTracker, AnalyticsHelper.Category.TAG, AnalyticsHelper.Action.CLICK, tag, 1L);
        mViewHolder.searchedTag.setHighlightText(tag);
        mViewHolder.searchedTextSwitcher.setDisplayedChild(VIEW_SEARCHED_TAG);
        mPresenter.addSearchTag(tag);
        manageTabSelection(R.id.tab_all);
        mPresenter.loadAllResults(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service is unbound only if this fragment bound it through its host.
        if(mPlayerServiceBound != null)
            mPlayerServiceBound.doUnbindService();
    }
}
