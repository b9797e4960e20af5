/*
 * Tests the article screen, opened either from home's news feed or straight from an intent
 * carrying EXTRA_ARTICLE_ID. The articles (a01, a02 and so on) are served by the local API.
 * start() builds and sets up the activity, loaded() waits until its switcher shows the content,
 * and body() returns the HTML the WebView was given. dialog() idles the main looper and then looks
 * for the YesNoDialogFragment among the children of the fragment in R.id.container. Playback tests
 * share Host.sPlayerService with home, so the article's video and linked mixtapes are checked
 * against that one service.
 */
package be.galtavia.mediaz.ui.detailed_article;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.devbrackets.android.exomedia.ui.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.base.YesNoDialogFragment;
import be.galtavia.mediaz.ui.bridge_web_view.BridgeWebViewActivity;
import be.galtavia.mediaz.ui.home.HomeActivity;
import be.galtavia.mediaz.ui.search_results.SearchResultsActivity;
import be.galtavia.mediaz.ui.search_results.SearchResultsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailedArticleTest {

    @Test
    public void articleChosenInTheNewsFeedShowsItsTitleAndBody() {
        Host.start();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = home.findViewById(R.id.container).findViewById(R.id.list);
        Host.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        // Row 0 is the live show; row 1 is the first highlight, a01.
        feed.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wrapper).performClick();

        DetailedArticleActivity article = loaded(Robolectric.buildActivity(DetailedArticleActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get());
        assertEquals("NEW ALBUM ANNOUNCED FOR THE SPRING",
                ((TextView) article.findViewById(R.id.header_article).findViewById(R.id.title)).getText().toString());
        // The body is the HTML last passed to loadDataWithBaseURL, not text read from the view.
        assertTrue(body(article).contains("<p>New album announced for the spring.</p>"));
    }

    @Test
    public void tagOpensItsSearchResultsWhoseCloseAlsoClosesTheArticle() {
        Host.start();
        DetailedArticleActivity article = loaded(open("a01"));
        ViewGroup tags = (ViewGroup) article.findViewById(R.id.tags_container);
        // Every tag is scanned, and the one labelled ROCK is clicked.
        for (int i = 0; i < tags.getChildCount(); i++) {
            if ("ROCK".contentEquals(((TextView) tags.getChildAt(i)).getText())) {
                tags.getChildAt(i).performClick();
            }
        }

        ShadowActivity.IntentForResult search = shadowOf(article).getNextStartedActivityForResult();
        assertEquals(SearchResultsActivity.class.getName(), search.intent.getComponent().getClassName());
        // The tag is shown in upper case but searched in lower case, so ROCK is sent as rock.
        assertEquals("rock", search.intent.getStringExtra("EXTRA_SEARCH_PARAM"));
        // Feeds RESULT_SEARCH_CLOSE back as though the search screen had closed. The article must
        // then finish as well.
        shadowOf(article).receiveResult(search.intent, SearchResultsFragment.RESULT_SEARCH_CLOSE, null);
        assertTrue(article.isFinishing());
    }

    @Test
    public void surveyShowsOnceWhenTheSetNumberOfDifferentArticlesIsRead() {
        Host.start();
        // The update service is run before the count is read, so reads holds the value the
        // settings have after that run.
        Host.runStartedServices();
        SettingsContainer settings = Application.getApplicationComponent().settingsContainer();
        int reads = settings.getNbArticlesToReadBeforeSurvey();
        // Articles below the count show no dialog. When reads is 5, that is a01 to a04.
        for (int i = 1; i < reads; i++) {
            assertNull(dialog(open(articleId(i))));
        }
        // Reading an article again does not count.
        assertNull(dialog(open(articleId(1))));

        // The reads-th distinct article (a05 when reads is 5) reaches the count. Tapping the
        // dialog's R.id.no button starts BridgeWebViewActivity with the survey URL from the
        // settings.
        DetailedArticleActivity last = open(articleId(reads));
        dialog(last).getDialog().findViewById(R.id.no).performClick();
        Intent survey = shadowOf(last).getNextStartedActivity();
        assertEquals(BridgeWebViewActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals(settings.getRatingSurveyQualifioUrl(), survey.getStringExtra("EXTRA_URL"));

        // A further new article shows no dialog, so the survey is offered only once.
        assertNull(dialog(open(articleId(reads + 1))));
    }

    @Test
    public void contestEmbedBecomesTheButtonThatOpensTheContestPage() {
        // Only the shipped settings: their contest pattern is the fallback one.
        Host.start();
        DetailedArticleActivity article = loaded(open("a10"));
        String contestUrl = "https://campagne.rtbf.example/contest";
        // The contest URL must not appear in the HTML given to the WebView; the participate button
        // leads to it instead.
        assertFalse(body(article).contains(contestUrl));

        article.findViewById(R.id.contest_participate).performClick();
        // Not logged in: the dialog offers to log in or to continue.
        dialog(article).getDialog().findViewById(R.id.no).performClick();
        // Once login is declined, the contest page is started directly.
        Intent contest = shadowOf(article).getNextStartedActivity();
        BridgeWebViewActivity page = Robolectric.buildActivity(BridgeWebViewActivity.class, contest).setup().get();
        // The page's WebView must load exactly the contest URL.
        assertEquals(contestUrl, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void playingTheArticleVideoStopsTheRadio() {
        Host.start();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Home's player loads the radio, then it is played.
        Host.waitFor(() -> Host.sPlayerService.getPlayingMedia() != null);
        Host.sPlayerService.playOrResume();
        Host.waitFor(Host.sPlayerService::isPlaying);

        VideoView video = (VideoView) loaded(open("a02")).findViewById(R.id.video_view);
        ((ViewGroup) video.getVideoControls()).getChildAt(0).performClick();
        assertTrue(video.isPlaying());
        // The video plays and the shared player service no longer plays.
        assertFalse(Host.sPlayerService.isPlaying());
    }

    @Test
    public void linkedMixtapeIsPlayedByThePlayerOfHome() {
        Host.start();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        DetailedArticleActivity article = loaded(open("a01"));
        // The tapped card links to a mixtape.
        tapLinked(article, "OUR NIGHT DRIVE MIXTAPE IS OUT");

        // The article closes itself once the mixtape has been handed to home's player service.
        Host.waitFor(article::isFinishing);
        // Playing media 5001 is the mixtape linked from a01.
        assertEquals("5001", ((MediaOnDemand) Host.sPlayerService.getPlayingMedia()).getId());
        assertTrue(Host.sPlayerService.isPlaying());
        // Home opens its player when it is back in front.
        assertTrue(HomeActivity.mShouldOpenPlayer);
        home.pause().resume();
        assertFalse(HomeActivity.mShouldOpenPlayer);
    }

    @Test
    public void linkedArticleOpensInPlaceUnlessTheScreenClosesFirst() {
        Host.start();
        DetailedArticleActivity article = loaded(open("a03"));
        tapLinked(article, "FIVE FESTIVALS TO BOOK NOW");
        TextView title = (TextView) article.findViewById(R.id.header_article).findViewById(R.id.title);
        // The same activity now shows the linked article: only its header title changes, and no
        // new screen is started.
        Host.waitFor(() -> "FIVE FESTIVALS TO BOOK NOW".contentEquals(title.getText()));

        // Closed before the scroll to the top ends, the screen loads nothing more.
        ActivityController<DetailedArticleActivity> closing = start("a03");
        // Tapped and then destroyed at once. Idling two seconds runs any delayed work, and the
        // test passes only if none of it throws on the destroyed screen.
        tapLinked(loaded(closing.get()), "FIVE FESTIVALS TO BOOK NOW");
        closing.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static void tapLinked(DetailedArticleActivity article, String title) {
        ViewPager linked = (ViewPager) article.findViewById(R.id.linked_articles);
        // Only the pages the ViewPager has laid out are searched, so the card must be among them.
        for (int i = 0; i < linked.getChildCount(); i++) {
            View card = linked.getChildAt(i);
            if (title.contentEquals(((TextView) card.findViewById(R.id.title)).getText())) {
                card.findViewById(R.id.wrapper).performClick();
            }
        }
    }

    private static String articleId(int number) {
        // Zero-padded to two digits: 5 gives a05 and 12 gives a12.
        return String.format("a%02d", number);
    }

    private static DetailedArticleActivity open(String articleId) {
        return start(articleId).get();
    }

    private static ActivityController<DetailedArticleActivity> start(String articleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailedArticleActivity.class)
                .putExtra("EXTRA_ARTICLE_ID", articleId);
        // setup() takes the activity through create, start and resume, so loading has begun when
        // this returns.
        return Robolectric.buildActivity(DetailedArticleActivity.class, intent).setup();
    }

    private static DetailedArticleActivity loaded(DetailedArticleActivity article) {
        ViewAnimator switcher = (ViewAnimator) article.findViewById(R.id.switcher);
        // Child 0 is the article content; its display means the load has finished.
        Host.waitFor(() -> switcher.getDisplayedChild() == 0);
        return article;
    }

    private static String body(DetailedArticleActivity article) {
        return shadowOf((WebView) article.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    private static YesNoDialogFragment dialog(DetailedArticleActivity article) {
        // Idles first, so a dialog added by a posted fragment transaction is attached. The result
        // is null when no dialog is shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (YesNoDialogFragment) article.getSupportFragmentManager().findFragmentById(R.id.container)
                .getChildFragmentManager().findFragmentByTag("YesNoDialogFragment");
    }
}
