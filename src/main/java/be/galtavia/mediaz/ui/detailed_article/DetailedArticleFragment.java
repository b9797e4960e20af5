/*
 * Shows one article in full: the id comes from the fragment arguments, the loading, content and
 * error states sit in one view switcher, and the presenter is asked to load the data and answers
 * through the view callbacks (updateData, onError, updateContestUrl, the survey and contest
 * callbacks). The order of calls matters: onCreate injects the fields and reads the id,
 * onCreateView fills the ViewHolder, and onActivityCreated wires the listeners, builds the player
 * controller, binds the player service and only then starts the load. Button tags hold state
 * between callbacks: the share button keeps the last loaded article, the player keeps the contest
 * flag and the contest button keeps its URL. Opening a linked article scrolls back to the top and,
 * after the scroll, reloads this same fragment with the new id. The bound player service is paused
 * or stopped when inline media starts, and it is handed linked media before the screen closes.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AnalyticsHelper;
import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.helper.HtmlHelper;
import be.galtavia.mediaz.helper.IntentHelper;
import be.galtavia.mediaz.helper.ShareHelper;
import be.galtavia.mediaz.helper.TagsHelper;
import be.galtavia.mediaz.helper.TransitionHelper;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.DetailedArticle;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.ui.base.AbstractPresenterFragment;
import be.galtavia.mediaz.ui.base.BaseMVP;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.bridge_web_view.BridgeWebViewActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.user.connection.ConnectionActivity;
import be.galtavia.mediaz.ui.widget.HeaderArticle;
import be.galtavia.mediaz.ui.widget.RetryView;
import be.galtavia.mediaz.ui.widget.SquareButton;
import be.galtavia.mediaz.util.GemiusUtil;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the presenter's view callbacks, the yes/no dialog answers, the inline player's play
 * notice and the linked-article card actions, so all of these components call back into this one
 * fragment.
 */
public class DetailedArticleFragment extends AbstractPresenterFragment implements DetailedArticleMVP.View,
        YesNoDialogFragment.OnYesNoDialogClickListener, DetailedArticlePlayerController.OnMediaPlayListener,
        LinkedArticlesAdapter.OnLinkedArticleClickListener {

    /**
     * Child indexes passed to the switcher's setDisplayedChild; they must match the order of the
     * switcher's children in the layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    // Arg's keys
    private static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";

    /**
     * Given to YesNoDialogFragment so that onYesClick and onNoClick can tell the survey dialog
     * from the contest-login dialog, since both are shown under the same fragment tag.
     */
    private static final int REQUEST_SURVEY = 111;
    private static final int REQUEST_CONTEST = 222;

    /**
     * Prefix that points a WebView URL into the app's assets; it is joined with string resources
     * that name the ad pages.
     */
    private static final String ASSET_FILE_BASE_PATH = "file:///android_asset/";
    /**
     * Used both as the length of the scroll-to-top animation and as the delay before the linked
     * article loads, so the reload starts when the scroll has finished.
     */
    private static final int SMOOTH_SCROLL_DURATION_IN_MILLIS = 1000;

    @Inject
    Tracker mTracker;
    @Inject
    Picasso mPicasso;
    @Inject
    DetailedArticleMVP.Presenter mPresenter;
    @Inject
    GemiusUtil mGemiusUtil;
    @Inject
    SettingsContainer mSettings;
    /**
     * Set only when the service connection reports the service; it stays null until then, or for
     * good if the host activity does not bind, which is why onMediaPlay checks it first.
     */
    private PlayerService mPlayerService;
    /**
     * Filled in onCreateView; later methods and the player controller reach every view through it.
     */
    private ViewHolder mViewHolder;
    private DetailedArticlePlayerController mPlayerController;
    private String mArticleId;
    /**
     * Holds the host activity only when it implements PlayerServiceBound; onDestroy unbinds only
     * when this is non-null.
     */
    private PlayerServiceBound mPlayerServiceBound;
    /**
     * Runs the delayed linked-article load; onDestroy removes everything still pending on it.
     */
    private final Handler mHandler = new Handler();

    /**
     * The id goes into the arguments rather than a field, so it is still there when the framework
     * recreates the fragment; onCreate reads it back.
     */
    public static DetailedArticleFragment newInstance(String articleId) {
        DetailedArticleFragment fragment = new DetailedArticleFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ARTICLE_ID, articleId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Puts the switcher back on the loading child before asking again for the same id, so the
     * error view is hidden while the presenter works.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadData(mArticleId);
        }
    };

    private View.OnClickListener mOnBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            getActivity().finish();
        }
    };

    /**
     * The share button's tag is the last DetailedArticle set in updateData; before any article has
     * loaded the tag is not a DetailedArticle and the click does nothing.
     */
    private View.OnClickListener mOnShareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object article = view.getTag();
            if (article instanceof DetailedArticle) {
                DetailedArticle detailedArticle = (DetailedArticle) article;
                AnalyticsHelper.sendEvent(mTracker,
                                AnalyticsHelper.Category.SOCIAL,
                                AnalyticsHelper.Action.SHARE,
                                AnalyticsHelper.Label.SHARE.setVar(detailedArticle.getTitle()),
                                1L,
                                detailedArticle.getStamp(),
                                "",
                                detailedArticle.getTitle(),
                                detailedArticle.getId());
                ShareHelper.shareUrl(getContext(), detailedArticle.getUrl());
            }
        }
    };

    private View.OnClickListener mOnContestParticipateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mPresenter.tryToLaunchContest();
        }
    };

    /**
     * Logs the tag click, then opens the tag search with request code 777, the code that
     * onActivityResult checks.
     */
    private TagsHelper.OnTagClickListener mOnTagClickListener = new TagsHelper.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
            AnalyticsHelper.sendEvent(mTracker,
                            AnalyticsHelper.Category.TAG,
                            AnalyticsHelper.Action.CLICK, tag,
                            1L);
            startActivityForResult(
                            SearchResultsActivity.createIntent(
                                            getContext(),
                                            tag,
                                            SearchResultsActivity.SearchType.TAG),
                            777);
        }
    };

    /**
     * Only keeps a reference to the service; a disconnect leaves the old reference in place.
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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to happen before any @Inject field is used, so it runs in onCreate, ahead
        // of view creation and loading.
        DaggerDetailedArticleComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build()
                .inject(this);

        // get the article id
        mArticleId = getArguments().getString(ARG_ARTICLE_ID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view itself.
        View v = inflater.inflate(R.layout.detailed_article_fragment, container, false);

        // Every view is looked up once here and then shared, as this holder, with the player
        // controller.
        mViewHolder = new ViewHolder();
        mViewHolder.scrollview = (ScrollView) v.findViewById(R.id.global_wrapper);
        mViewHolder.header = v.findViewById(R.id.header);
        mViewHolder.cover = (ImageView) v.findViewById(R.id.cover);
        mViewHolder.back = v.findViewById(R.id.back);
        mViewHolder.share = (SquareButton) v.findViewById(R.id.share);
        mViewHolder.headerArticle = (HeaderArticle) v.findViewById(R.id.header_article);
        mViewHolder.date = (TextView) v.findViewById(R.id.date);
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.leaderboardAdWebView = (WebView) v.findViewById(R.id.leaderboard_ad_web_view);
        mViewHolder.articleWrapper = (ViewGroup) v.findViewById(R.id.article_wrapper);
        mViewHolder.player = (VideoView) v.findViewById(R.id.video_view);
        mViewHolder.articleWebView = (WebView) v.findViewById(R.id.web_view);
        mViewHolder.tagsContainer = (ViewGroup) v.findViewById(R.id.tags_container);
        mViewHolder.contestParticipate = v.findViewById(R.id.contest_participate);
        mViewHolder.linkedArticlesWrapper = (ViewGroup) v.findViewById(R.id.linked_articles_wrapper);
        mViewHolder.indicator = (CirclePageIndicator) v.findViewById(R.id.indicator);
        mViewHolder.linkedArticles = (ViewPager) v.findViewById(R.id.linked_articles);
        mViewHolder.rectangleAdWebView = (WebView) v.findViewById(R.id.rectangle_ad_web_view);
        mViewHolder.retry = (RetryView) v.findViewById(R.id.retry);


        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Listeners are wired here rather than in onCreateView because the holder is filled by
        // then and the activity is available for the controller and the service binding.
        mViewHolder.back.setOnClickListener(mOnBackClickListener);
        mViewHolder.share.setOnClickListener(mOnShareClickListener);
        mViewHolder.share.setButtonSize(
                getResources()
                        .getDimensionPixelSize(R.dimen.detailed_article_square_button_size));

        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

        mViewHolder.contestParticipate.setOnClickListener(mOnContestParticipateClickListener);

        // The controller gets the whole holder, so it can drive the video view and its
        // surroundings; its play notices come back through onMediaPlay.
        mPlayerController = new DetailedArticlePlayerController(getActivity(), mViewHolder);
        mPlayerController.setOnMediaPlayListener(this);

        // bind player service
        if (getActivity() instanceof PlayerServiceBound) {
            // Binding is delegated to the host activity; if the host does not implement
            // PlayerServiceBound, mPlayerService stays null for the fragment's lifetime.
            mPlayerServiceBound = (PlayerServiceBound) getActivity();
            mPlayerServiceBound.doBindPlayerService(mServiceConnection);
        }

        // Loading starts last, so the listeners, the controller and the service binding are ready
        // when the presenter answers.
        manageArticleSetup();
    }

    /**
     * Method used to manage article loading appearance (placeholder, web view javascript availability, loading...)
     */
    private void manageArticleSetup() {
        // increment number article read
        mPresenter.incrementArticleReadCount(mArticleId);
        // set placeholder
        mPicasso.load(R.drawable.placeholder)
                .into(mViewHolder.cover);

        // manageArticleSetup runs on first display and again for each linked article, so the read
        // count is incremented and both ad pages are reloaded each time. The ad views run
        // JavaScript and use a wide viewport with overview mode, so the asset page is scaled to
        // the view's width.
        mViewHolder.leaderboardAdWebView.getSettings().setJavaScriptEnabled(true);
        mViewHolder.leaderboardAdWebView.getSettings().setLoadWithOverviewMode(true);
        mViewHolder.leaderboardAdWebView.getSettings().setUseWideViewPort(true);
        mViewHolder.leaderboardAdWebView.loadUrl(ASSET_FILE_BASE_PATH + getString(R.string.detailed_article_leaderboard_ad));
        // Unlike the ad views, the article view also gets DOM storage and loads nothing here; its
        // HTML is built in updateData.
        mViewHolder.articleWebView.getSettings().setJavaScriptEnabled(true);
        mViewHolder.articleWebView.getSettings().setDomStorageEnabled(true);
        mViewHolder.rectangleAdWebView.getSettings().setJavaScriptEnabled(true);
        mViewHolder.rectangleAdWebView.getSettings().setLoadWithOverviewMode(true);
        mViewHolder.rectangleAdWebView.getSettings().setUseWideViewPort(true);
        mViewHolder.rectangleAdWebView.loadUrl(ASSET_FILE_BASE_PATH + getString(R.string.detailed_article_rectangle_ad));

        // The loading child stays in place until updateData switches to content or onError decides
        // what to show.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
        mPresenter.loadData(mArticleId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from search, login or a web page counts as another
        // screen hit.
        AnalyticsHelper.sendHit(mTracker, AnalyticsHelper.Screen.ARTICLE_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pair of request code 777 (the tag search started by mOnTagClickListener) and
        // result code 888 closes this activity; other results leave it open.
        super.onActivityResult(requestCode, resultCode, data);
        // close the current activity if required
        if (requestCode == 777
                && resultCode == 888) {
            getActivity().finish();
        }
    }

    @Override
    public void updateContestUrl(String contestUrl) {
        // The URL is kept in the button's tag for onContestAllowed to read back; the button is
        // shown only once the presenter supplies a URL.
        mViewHolder.contestParticipate.setTag(contestUrl);
        mViewHolder.contestParticipate.setVisibility(View.VISIBLE);
    }

    /**
     * Called with presenter data, and also by onError to redraw the article already shown. It
     * stores the article in the share button's tag and the contest flag in the player's tag;
     * onError and the share listener read them back later.
     */
    @Override
    public void updateData(DetailedArticle detailedArticle, boolean isContest) {
        // cover
        mPicasso.load(detailedArticle.getImageUrl())
                .placeholder(R.drawable.placeholder)
                .into(mViewHolder.cover);

        // send gemius event
        mGemiusUtil.sendEvent(detailedArticle.getGemiusEvent());

        // header
        mViewHolder.headerArticle.bind(mSettings.getStampSettings(), detailedArticle);

        // date
        mViewHolder.date.setText(DateHelper.formatUserReadableDate(Application.getApplicationComponent()
                .userReadableDateFormat(), detailedArticle.getDate()));

        // video
        if (detailedArticle.getMedia() != null && detailedArticle.getMedia().getId() != null && detailedArticle.getMedia().getUrlStreaming() != null) {
            // The inline player is used only when the media, its id and its streaming URL are all
            // non-null; for example, media with a null streaming URL hides the player.
            mPlayerController.manageMedia(detailedArticle.getMedia(), isContest);
        } else {
            mPlayerController.hidePlayer();
        }

        // article
        if (detailedArticle.getDescription() != null || detailedArticle.getEmbeds() != null && !detailedArticle.getEmbeds().isEmpty()) {
            // Since && binds tighter than ||, HTML is loaded when the description is non-null or
            // the embeds list is non-empty; a null description with one embed still loads. When
            // neither holds, the web view is not reloaded. The base URL from resources lets
            // relative references such as the CSS file name resolve.
            mViewHolder.articleWebView.loadDataWithBaseURL(
                    getString(R.string.article_web_view_base_url),
                    HtmlHelper.toHtml(detailedArticle.getDescription(), detailedArticle.getEmbeds(),
                            getString(R.string.detailed_article_css_file_name), getString(R.string.detailed_article_wrapping_class)), "text/html", "utf-8", null);
        }

        // share article url
        mViewHolder.share.setTag(detailedArticle);

        // is contest tag
        mViewHolder.player.setTag(isContest);

        // linked articles
        if (detailedArticle.getLinkedArticles() != null && !detailedArticle.getLinkedArticles().isEmpty()) {
            mViewHolder.linkedArticlesWrapper.setVisibility(View.VISIBLE);

            // A new adapter is built on each render, so a redraw or a linked article replaces the
            // pages; the fragment receives card clicks, shares and favorites.
            LinkedArticlesAdapter articlesAdapter = new LinkedArticlesAdapter(
                            getContext(),
                            mSettings,
                            mPicasso,
                            detailedArticle.getLinkedArticles());
            articlesAdapter.setOnLinkedArticleClickListener(this);

            mViewHolder.linkedArticles.setAdapter(articlesAdapter);
            mViewHolder.indicator.setViewPager(mViewHolder.linkedArticles);
            // The dot indicator shows only when there are several pages: one linked article gives
            // GONE, three give VISIBLE.
            mViewHolder.indicator.setVisibility(detailedArticle.getLinkedArticles().size() > 1 ? View.VISIBLE : View.GONE);
        } else {
            mViewHolder.linkedArticlesWrapper.setVisibility(View.GONE);
        }


        // Skips the switch when content is already displayed, as on the redraw from onError.
        if (mViewHolder.switcher.getDisplayedChild() != VIEW_CONTENT) {
            mViewHolder.switcher.setDisplayedChild(VIEW_CONTENT);
        }

        // tags
        manageTags(detailedArticle.getTags());

        // Sent on every render, so the redraw done by onError logs another read event.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.ARTICLE,
                AnalyticsHelper.Action.READ,
                detailedArticle.getTitle(),
                1L);
    }

    /**
     * Method used to manage article tags
     */
    private void manageTags(List<String> tags) {
        // Renders the tags into their container at the feed's tag text size and sends their clicks
        // to mOnTagClickListener.
        TagsHelper.manageTags(
                        getContext(),
                        mViewHolder.tagsContainer,
                        tags,
                        getContext().getResources().getDimensionPixelSize(R.dimen.news_feed_tag_text_size),
                        mOnTagClickListener);
    }


    @Override
    public void onError() {
        // If an article is already on screen (the share tag holds it), the screen keeps it: it
        // shows an error dialog and redraws from the stored article and contest flag, and the flag
        // defaults to false when the player's tag was never set. Without a loaded article, only
        // the error child is shown.
        if (mViewHolder.share.getTag() instanceof DetailedArticle) {
            YesNoDialogFragment.newInstance(getString(R.string.common_error),
                    getString(R.string.common_error_retry_message), getString(android.R.string.ok))
                    .centerMessage()
                    .show(getChildFragmentManager(), "YesNoDialogFragment");
            updateData((DetailedArticle) mViewHolder.share.getTag(),
                    mViewHolder.player.getTag() != null
                            ? (boolean) mViewHolder.player.getTag() : false);
        } else {
            mViewHolder.switcher.setDisplayedChild(VIEW_ERROR);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Tells the controller whether the new orientation is landscape; any other orientation is
        // passed as false.
        mPlayerController.manageOrientationChange(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onDisplaySurveyDialog() {
        // Passing this fragment routes the two buttons to onYesClick and onNoClick under
        // REQUEST_SURVEY; closing the dialog any other way fires the dismiss listener, which logs
        // a close.
        YesNoDialogFragment.newInstance(this, getString(R.string.survey_popup_title),
                getString(R.string.survey_popup_message), getString(R.string.survey_popup_rating_button), getString(R.string.survey_popup_survey_button))
                .centerMessage()
                .setRequestCode(REQUEST_SURVEY)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        AnalyticsHelper.sendEvent(mTracker,
                                AnalyticsHelper.Category.MODAL,
                                AnalyticsHelper.Action.CLICK,
                                AnalyticsHelper.Label.RATING_CLOSE,
                                1L);
                    }
                })
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        if (requestCode == REQUEST_SURVEY) {
            // The dismiss listener is removed before dismissing, so a button choice is not also
            // logged as a close.
            dialogFragment.removeOnDismissListener();
            dialogFragment.dismiss();
            AnalyticsHelper.sendEvent(mTracker,
                    AnalyticsHelper.Category.MODAL,
                    AnalyticsHelper.Action.CLICK,
                    AnalyticsHelper.Label.RATING_STORE,
                    1L);
            // The store page opens only when the settings provide its URL; the event is logged
            // either way.
            if (mSettings.getRatingPlayStoreUrl() != null) {
                IntentHelper.openWebsite(getContext(), mSettings.getRatingPlayStoreUrl());
            }
        } else if (requestCode == REQUEST_CONTEST) {
            // The first button of the contest dialog sends the user to the login screen.
            dialogFragment.dismiss();
            ConnectionActivity.startActivity(getContext());
            TransitionHelper.slideUp(getActivity());
        }
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        if (requestCode == REQUEST_SURVEY) {
            // Same order as for the first button: remove the close listener, dismiss, log, then
            // open the survey only if its URL is set.
            dialogFragment.removeOnDismissListener();
            dialogFragment.dismiss();
            AnalyticsHelper.sendEvent(mTracker,
                    AnalyticsHelper.Category.MODAL,
                    AnalyticsHelper.Action.CLICK,
                    AnalyticsHelper.Label.RATING_WEB_VIEW,
                    1L);
            if (mSettings.getRatingSurveyQualifioUrl() != null) {
                BridgeWebViewActivity.startActivity(getContext(), mSettings.getRatingSurveyQualifioUrl());
                TransitionHelper.slideUp(getActivity());
            }
        } else if (requestCode == REQUEST_CONTEST) {
            // The second button of the contest dialog goes on to the contest just as if
            // participation were allowed.
            onContestAllowed();
        }
    }

    @Override
    public void onContestAllowed() {
        // The tag is a String only after updateContestUrl; otherwise this does nothing.
        if (mViewHolder.contestParticipate.getTag() instanceof String) {
            BridgeWebViewActivity.startActivity(getContext(), (String) mViewHolder.contestParticipate.getTag());
            TransitionHelper.slideUp(getActivity());
        }
    }

    @Override
    public void onContestForbidden() {
        // The login and continue buttons map to onYesClick and onNoClick under REQUEST_CONTEST.
        YesNoDialogFragment.newInstance(
                this,
                getString(R.string.news_feed_contest_user_not_connected_title),
                getString(R.string.news_feed_contest_user_not_connected_sub_title),
                getString(R.string.login),
                getString(R.string.common_continue))
                .centerMessage()
                .setRequestCode(REQUEST_CONTEST)
                .show(getChildFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onOpenPlayerContent(final Article linkedArticle) {
        // The presenter fetches the linked article's media, and onPlayerContentLoaded receives it.
        mPresenter.loadPlayerContent(linkedArticle);
    }

    @Override
    public void onPlayerContentLoaded(MediaOnDemand media) {
        // The player lives in HomeActivity under this screen: the media is played on the shared
        // service, and Home opens its player once this screen closes, as for search results.
        mPlayerService.loadMedia(media);
        mPlayerService.playOrResume();
        HomeActivity.mShouldOpenPlayer = true;
        getActivity().finish();
    }

    @Override
    public void onLoadLinkedArticle(final Article linkedArticle) {
        // reset image
        mPicasso.load(R.drawable.placeholder)
                .into(mViewHolder.cover);

        // smooth scroll to top
        ObjectAnimator.ofInt(mViewHolder.scrollview, "scrollY", 0).
                setDuration(SMOOTH_SCROLL_DURATION_IN_MILLIS)
                .start();
        // delayed loading of related article, dropped in onDestroy if the screen closes first
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The id is replaced before setup, so the read count, the retry button and the
                // next load all use the linked article.
                mArticleId = linkedArticle.getId();
                manageArticleSetup();

            }
        }, SMOOTH_SCROLL_DURATION_IN_MILLIS);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        // Exposes the injected presenter to the base fragment class.
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        // This fragment is its own MVP view.
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        // Releases the inline player, then unbinds only when the host activity was used for
        // binding.
        mPlayerController.release();
        if (mPlayerServiceBound != null) {
            mPlayerServiceBound.doUnbindService();
        }
    }

    @Override
    public void onMediaPlay() {
        // pause or stop player service if there is an active media (playing)
        if (mPlayerService != null && mPlayerService.isPlaying()) {
            // Media that can be paused is paused so it can resume later; other media is stopped.
            if (mPlayerService.getPlayingMedia().isPausable()) {
                mPlayerService.pause();
            } else {
                mPlayerService.stop();
            }
        }
    }

    @Override
    public void onLinkedArticleClick(Article linkedArticle) {
        // What a linked-article click does is left to the presenter.
        mPresenter.manageLinkedArticleClick(linkedArticle);
    }

    @Override
    public void onShareClick(Article linkedArticle) {
        // The share label names the article type: TEXT articles get the article type and all
        // others the media type. The stamp falls back to the program label when it is null.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.SOCIAL,
                AnalyticsHelper.Action.SHARE,
                AnalyticsHelper.Label.SHARE.setVar(
                        Article.ArticleType.TEXT == linkedArticle.getArticleType() ?
                        AnalyticsHelper.Type.ARTICLE.getType() : AnalyticsHelper.Type.MEDIA.getType()),
                1L,
                linkedArticle.getStamp() != null ? linkedArticle.getStamp() : linkedArticle.getProgramLabel(),
                "",
                linkedArticle.getTitle(),
                linkedArticle.getId());

        ShareHelper.shareUrl(getContext(), linkedArticle.getUrl());
    }

    @Override
    public void onFavoriteClick(Article linkedArticle) {
        // Logs the bookmark event, then asks the presenter to save the linked article.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.BOOKMARK,
                AnalyticsHelper.Action.ADD,
                AnalyticsHelper.Label.ARTICLE,
                1L,
                linkedArticle.getStamp(),
                "",
                linkedArticle.getTitle(),
                linkedArticle.getId());

        mPresenter.recordArticle(linkedArticle);
    }

    @Override
    public void onUnFavoriteClick(Article linkedArticle) {
        // Logs the bookmark removal, then asks the presenter to delete the saved linked article.
        AnalyticsHelper.sendEvent(mTracker,
                AnalyticsHelper.Category.BOOKMARK,
                AnalyticsHelper.Action.REMOVE,
                AnalyticsHelper.Label.ARTICLE,
                1L,
                linkedArticle.getStamp(),
                "",
                linkedArticle.getTitle(),
                linkedArticle.getId());
        mPresenter.deleteArticle(linkedArticle);
    }

    /**
     * Package-level holder of view references, filled once in onCreateView and read directly by
     * DetailedArticlePlayerController, which gets the same instance.
     */
    static class ViewHolder {
        View header;
        TextView date;
        VideoView player;
        ImageView cover;
        ViewAnimator switcher;
        View back;
        SquareButton share;
        WebView articleWebView;
        ViewGroup articleWrapper;
        HeaderArticle headerArticle;
        WebView leaderboardAdWebView;
        WebView rectangleAdWebView;
        ScrollView scrollview;
        ViewGroup tagsContainer;
        View contestParticipate;
        RetryView retry;
        ViewGroup linkedArticlesWrapper;
        CirclePageIndicator indicator;
        ViewPager linkedArticles;
    }
}
