package be.galtavia.mediaz.repository;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.EventResponse;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.http.model.SearchResultMediaResponse;
import be.galtavia.mediaz.http.model.SearchResultResponse;
import be.galtavia.mediaz.http.model.TrackInfoResponse;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.agenda.AgendaRepository;
import be.galtavia.mediaz.repository.agenda.AgendaRepositoryModule;
import be.galtavia.mediaz.repository.articles.ArticlesRepository;
import be.galtavia.mediaz.repository.articles.ArticlesRepositoryModule;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.epg.EpgRepositoryModule;
import be.galtavia.mediaz.repository.live_show.LiveShowRepositoryModule;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.repository.search.SearchRepository;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule_GetAutocompleteRepositoryFactory;
import be.galtavia.mediaz.repository.search.SearchRepositoryModule_GetSearchRepositoryFactory;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryModule;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.root.SettingsContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each repository, built by its module from the application graph (the app's Retrofit and
 * settings), answered by the API stand-in; the paged ones end where X-Total-Count says.
 */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    private ApplicationComponent mApp;
    private SettingsContainer mSettings;

    @Before
    public void setUp() {
        Host.start();
        mApp = Application.getApplicationComponent();
        mSettings = mApp.settingsContainer();
    }

    /** The radio screens: the channels, a channel's last tracks and the show on air now. */
    @Test
    public void radioChannelsTracksAndLiveShow() {
        EpgRepository epg = new EpgRepositoryModule().epgRepository(mApp.context(), mSettings, mApp.epgApiService());
        assertEquals(4, epg.getChannels().blockingFirst().size());
        Channel channel = epg.getFirstChannel().blockingFirst().toChannel();
        assertEquals("mediaz", channel.getKey());
        assertTrue(channel.isPremiumChannel());

        ThreadRepository threads = new ThreadRepositoryModule().threadRepository(mSettings, mApp.threadApiService());
        List<TrackInfoResponse> tracks = threads.getThreadListByChannel(channel).blockingFirst();
        assertEquals(10, tracks.size());
        for (TrackInfoResponse track : tracks) {
            assertEquals("mediaz", track.toTrackInfo().getChannelKey());
        }
        assertEquals(tracks.get(0).toTrackInfo().getTitle(),
                threads.getFirstThreadForChannel(channel).blockingFirst().toTrackInfo().getTitle());

        LiveShow live = new LiveShowRepositoryModule().liveShowRepository(mApp.liveShowApiService(), mSettings)
                .getLiveShow().blockingFirst().toLiveShow();
        Date now = new Date();
        assertFalse(live.getStartDate().after(now));
        assertTrue(live.getEndDate().after(now));
    }

    /** The news feed: highlights page by page, the first page kept for the next refresh, details. */
    @Test
    public void articlesArePagedAndTheFirstPageIsKept() {
        ArticlesRepository articles = new ArticlesRepositoryModule().articlesRepository(mApp.context(), mSettings,
                mApp.articleApiService(), mApp.retrofitCache(), mApp.isTablet());
        List<PaginatedData<List<ArticleResponse>>> pages = articles.getHighlights(true).toList().blockingGet();
        assertEquals(1, pages.size());
        assertPage(pages.get(0), 10, true, false);
        assertPage(articles.getHighlights(false).blockingSingle(), 3, false, true);

        pages = articles.getHighlights(true).toList().blockingGet();
        assertEquals(2, pages.size());
        assertPage(pages.get(0), 10, true, true);
        assertPage(pages.get(1), 10, true, false);

        assertEquals("Our Night Drive mixtape is out", articles.getDetail("a03").blockingFirst().toDetailedArticle().getTitle());
        articles.getDetail("unknown").test().assertError(NullPointerException.class);
    }

    /** Mixtapes and punch talks by program, all medias page by page, and a media's detail. */
    @Test
    public void mediasComeByProgramAndPage() {
        MediaRepository medias = new MediaRepositoryModule().mediaRepository(mSettings, mApp.mediaApiService(),
                mApp.retrofitCache(), mApp.isTablet());
        assertProgram("11034", 5, medias.getMixtapes().blockingFirst());
        assertProgram("11044", 4, medias.getPunchtalks().blockingFirst());
        assertPage(medias.getMedias(true).blockingSingle(), 10, true, false);
        assertPage(medias.getMedias(false).blockingSingle(), 4, false, true);
        assertEquals("Night Drive Mix", medias.getMediaDetail("5001").blockingFirst().toMediaOnDemand().getTitle());
    }

    /** The agenda from a given day on, page by page, and an event's detail. */
    @Test
    public void eventsFromADayArePaged() {
        AgendaRepository agenda = new AgendaRepositoryModule().agendaRepository(mSettings, mApp.agendaApiService(),
                mApp.retrofitCache(), mApp.apiDateFormat(), mApp.isTablet());
        // From the start of the new year's party, which has not ended then, unlike the events before.
        Date day = agenda.getEvent("e04").blockingFirst().toEvent().getStartDate();
        PaginatedData<List<EventResponse>> first = agenda.getEvents(true, day).blockingSingle();
        assertPage(first, 10, true, false);
        assertEquals("e04", first.getData().get(0).toEvent().getId());
        assertPage(agenda.getEvents(false, day).blockingSingle(), 1, false, true);
        assertEquals("Winter Concert", agenda.getEvent("e02").blockingFirst().toEvent().getTitle());
    }

    /** Search by tags page by page, by words within one type, and the suggestions as one types. */
    @Test
    public void searchIsPagedFilteredAndSuggests() {
        SearchRepository search = SearchRepositoryModule_GetSearchRepositoryFactory.proxyGetSearchRepository(
                new SearchRepositoryModule(), mSettings, mApp.searchApiService(), mApp.retrofitCache(), mApp.isTablet());
        List<String> music = Collections.singletonList("music");
        CountedPaginatedData<List<SearchResultResponse>> page = search.getSearchResultsByTags(true, music, SearchRepository.ALL).blockingSingle();
        assertPage(page, 10, true, false);
        assertEquals(24, page.getCount());
        assertPage(search.getSearchResultsByTags(false, music, SearchRepository.ALL).blockingSingle(), 10, false, false);
        assertPage(search.getSearchResultsByTags(false, music, SearchRepository.ALL).blockingSingle(), 4, false, true);

        List<SearchResultResponse> mixes = search.getSearchResultsByQuery(true, "mix", SearchRepository.MEDIA).blockingSingle().getData();
        assertFalse(mixes.isEmpty());
        for (SearchResultResponse result : mixes) {
            assertTrue(result instanceof SearchResultMediaResponse);
        }

        List<String> suggestions = SearchRepositoryModule_GetAutocompleteRepositoryFactory
                .proxyGetAutocompleteRepository(new SearchRepositoryModule(), mApp.searchApiService())
                .getAutocompleteResults("night").blockingFirst();
        assertTrue(suggestions.contains("Night Drive Mix"));
    }

    private static void assertPage(PaginatedData<? extends List<?>> page, int size, boolean first, boolean last) {
        assertEquals(size, page.getData().size());
        assertEquals(first, page.isFirstPage());
        assertEquals(last, page.isLastPage());
    }

    private static void assertProgram(String programId, int count, List<MediaResponse> medias) {
        assertEquals(count, medias.size());
        for (MediaResponse media : medias) {
            assertEquals(programId, media.toMediaOnDemand().getProgramId());
        }
    }
}
