package be.galtavia.mediaz.repository;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.ApplicationComponent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Repository rules that no screen's test reaches, built by their modules from the application
 * graph and answered by the API stand-in: the premium channel, and the news feed's kept first page.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private ApplicationComponent mApp;

    @Before
    public void setUp() {
        Host.start();
        mApp = Application.getApplicationComponent();
    }

    /** The channel whose id the settings name as premium is marked so. */
    @Test
    public void theSettingsPremiumChannelIsMarkedPremium() {
        Channel channel = new EpgRepositoryModule().epgRepository(mApp.context(), mApp.settingsContainer(), mApp.epgApiService())
                .getFirstChannel().blockingFirst().toChannel();
        assertEquals("mediaz", channel.getKey());
        assertTrue(channel.isPremiumChannel());
    }

    /** A refresh gives the first page kept from the last one, then the network's first page. */
    @Test
    public void aRefreshGivesTheKeptFirstPageThenTheNetworkOne() {
        ArticlesRepository articles = new ArticlesRepositoryModule().articlesRepository(mApp.context(), mApp.settingsContainer(),
                mApp.articleApiService(), mApp.retrofitCache(), mApp.isTablet());
        List<PaginatedData<List<ArticleResponse>>> pages = articles.getHighlights(true).toList().blockingGet();
        assertEquals(1, pages.size());
        assertPage(pages.get(0), true, false);

        pages = articles.getHighlights(true).toList().blockingGet();
        assertEquals(2, pages.size());
        assertPage(pages.get(0), true, true);
        assertPage(pages.get(1), true, false);
    }

    private static void assertPage(PaginatedData<? extends List<?>> page, boolean first, boolean last) {
        assertEquals(10, page.getData().size());
        assertEquals(first, page.isFirstPage());
        assertEquals(last, page.isLastPage());
    }
}
