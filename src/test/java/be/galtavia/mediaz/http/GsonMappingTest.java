/*
 * Feeds literal JSON through the converter the app's Retrofit builds from HttpModule, and checks
 * the models made from the result. Each test reads a response type, calls its mapping method
 * (toArticle, toMediaOnDemand, toSearchResult) and compares fields, so a change to the Gson setup
 * or to a response class shows up here.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.ArticleResponse;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.http.model.SearchResponse;
import be.galtavia.mediaz.http.model.SearchResultArticleResponse;
import be.galtavia.mediaz.http.model.SearchResultEventResponse;
import be.galtavia.mediaz.http.model.SearchResultMediaResponse;
import be.galtavia.mediaz.http.model.SearchResultResponse;
import be.galtavia.mediaz.model.Article;
import be.galtavia.mediaz.model.CountedPaginatedData;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.MediaOnDemand;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.time.Instant;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The API's JSON read by the Gson that HttpModule gives the app's Retrofit (keyword adapter and
 * search result type factory registered), then turned into the app's models.
 */
@RunWith(RobolectricTestRunner.class)
public class GsonMappingTest {

    @Test
    public void articleListMapsKeywordsDatesImagesAndType() throws IOException {
        // The second article has no display_date and an empty embeds list, to cover the fallbacks
        // of the first.
        List<ArticleResponse> responses = read(new TypeToken<List<ArticleResponse>>() {}.getType(),
                "[{'id':'1','title':'Mix','date':'2026-12-01T10:00:00+01:00','display_date':'2026-12-02T08:30:00+01:00',"
                + "'stamp':'mixtape','keywords':['rock','live'],'program':{'id':'3','label':'Mornings'},"
                + "'images':{'illustration':{'1x1':{'770x770':'square.png'},'16x9':{'770x433':'wide.png'}}},"
                + "'embeds':[{'id':7,'type':'audio'}]},"
                + "{'id':'2','title':'Plain','date':'2026-12-01T10:00:00+01:00','stamp':'play','embeds':[]}]");

        Article mix = responses.get(0).toArticle();
        assertEquals(Arrays.asList("rock", "live"), mix.getTags());
        // display_date wins over date, and its +01:00 offset is applied: 08:30 local minus one
        // hour is 07:30 in UTC.
        assertEquals(Date.from(Instant.parse("2026-12-02T07:30:00Z")), mix.getDate());
        // The square image comes from the 1x1 illustration and the landscape one from 16x9, each
        // at its single listed size.
        assertEquals("square.png", mix.getImageUrl());
        assertEquals("wide.png", mix.getLandscapeImageUrl());
        assertEquals("Mornings", mix.getProgramLabel());
        assertEquals(Article.ArticleType.MIXTAPE, mix.getArticleType());
        Article plain = responses.get(1).toArticle();
        // Without display_date, date is used, again shifted from +01:00 to UTC.
        assertEquals(Date.from(Instant.parse("2026-12-01T09:00:00Z")), plain.getDate());
        // The 'play' stamp with no embeds gives TEXT, while 'mixtape' above gives MIXTAPE.
        assertEquals(Article.ArticleType.TEXT, plain.getArticleType());
    }

    @Test
    public void mediaMapsItsStreamByTypeChaptersAndAds() throws IOException {
        List<MediaResponse> responses = read(new TypeToken<List<MediaResponse>>() {}.getType(),
                "[{'id':'5','type':'audio','title':'Mix','subtitle':'By Lumen','duration':3600.5,"
                + "'chapters':[{'title':'Intro','time':0},{'title':'Part two','time':600}],"
                + "'url_streaming':{'url':'mix.mp3','url_hls':'mix.m3u8'},'url_download':'dl.mp3',"
                + "'url_vast':{'pre_roll':'vast.xml'},'program':{'id':'11034','label':'Mixtapes'},"
                + "'settings':{'stat_player_gemius_ct':'audio'}},"
                + "{'id':'6','type':'video','url_streaming':{'url':'talk.mp4','url_hls':'talk.m3u8'},"
                + "'images':{'illustration':{'16x9':{'770x433':'talk.png'}}}}]");

        MediaOnDemand audio = responses.get(0).toMediaOnDemand();
        assertEquals(MediaOnDemand.Type.AUDIO, audio.getType());
        // An audio media streams from the plain url; the video below streams from url_hls, though
        // a plain url is present too.
        assertEquals("mix.mp3", audio.getUrlStreaming());
        assertEquals("By Lumen", audio.getSubtitle());
        // A delta of 0 means the fractional duration must survive exactly.
        assertEquals(3600.5, audio.getDuration(), 0);
        assertEquals(600, audio.getChapters().get(1).getTimeInSeconds());
        assertEquals("vast.xml", audio.getUrlsVast().getPreroll());
        // The program id comes from the nested program object.
        assertEquals("11034", audio.getProgramId());
        assertEquals("audio", audio.getGemiusStat().getContentType());
        MediaOnDemand video = responses.get(1).toMediaOnDemand();
        assertEquals(MediaOnDemand.Type.VIDEO, video.getType());
        assertEquals("talk.m3u8", video.getUrlStreaming());
        // Without a cover, only the landscape image is set.
        assertEquals("talk.png", video.getLandscapeImageUrl());
    }

    @Test
    public void searchResultsTakeTheClassTheirTypeNames() throws IOException {
        // Each result's 'type' picks its class; 'program' is included to check the unknown-type
        // case.
        SearchResponse response = read(SearchResponse.class,
                "{'results':[{'weight':3,'id':'5','type':'media','data':{'id':'5','type':'audio','title':'Mix'}},"
                + "{'weight':2,'id':'1','type':'article','data':{'id':'1','title':'News','date':'2026-12-01T10:00:00+01:00'}},"
                + "{'weight':1,'id':'9','type':'event','data':{'id':'9','title':'Gig',"
                + "'location':{'latitude':'50.85','longitude':'4.35','name':'Hall'}}},"
                + "{'weight':0,'id':'4','type':'program','data':{'id':'4'}}],"
                + "'count':{'total':12,'type':{'article':4,'media':5,'event':3}}}");

        CountedPaginatedData<List<SearchResultResponse>> page = response.toSearchResult(true, false);
        // Matches the response's count.total of 12.
        assertEquals(12, page.getCount());
        List<SearchResultResponse> results = page.getData();
        assertTrue(results.get(0) instanceof SearchResultMediaResponse);
        assertTrue(results.get(1) instanceof SearchResultArticleResponse);
        assertTrue(results.get(2) instanceof SearchResultEventResponse);
        // A type the app doesn't know reads as no result, and the others are kept.
        assertEquals(null, results.get(3));
        assertEquals("Mix", ((MediaOnDemand) results.get(0).toSearchResultItem()).getTitle());
        assertEquals("News", ((Article) results.get(1).toSearchResultItem()).getTitle());
        Event event = (Event) results.get(2).toSearchResultItem();
        assertEquals("Hall", event.getLocation().getName());
        // Latitude arrives as a JSON string and is read as a number; 1e-4 allows for
        // floating-point rounding.
        assertEquals(50.85, event.getLocation().getLatitude(), 1e-4);
    }

    /** Reads JSON written with single quotes through the converter that the app's Retrofit uses. */
    @SuppressWarnings("unchecked")
    private static <T> T read(Type type, String json) throws IOException {
        // Every single quote becomes a double one, so the test JSON must not hold an apostrophe in
        // its text. No annotations and a null Retrofit are passed, because the converter is used
        // outside a Retrofit instance.
        return (T) new HttpModule().gsonConverterFactory()
                .responseBodyConverter(type, new Annotation[0], null)
                .convert(ResponseBody.create(MediaType.parse("application/json"), json.replace('\'', '"')));
    }
}
