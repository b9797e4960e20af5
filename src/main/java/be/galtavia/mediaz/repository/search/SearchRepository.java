/*
 * Contract for paginated search, either by free text or by tags, filtered by content type. The
 * constants below are the values for the type filter.
 */
package be.galtavia.mediaz.repository.search;

import be.galtavia.mediaz.http.model.SearchResultResponse;
import be.galtavia.mediaz.model.CountedPaginatedData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface SearchRepository {
    /**
     * ALL is null rather than a list. MEDIA, ARTICLE and EVENT each hold a single type string to
     * pass as the type argument.
     */
    List<String> ALL = null;
    List<String> MEDIA = new ArrayList<String>() {{
        add("media");
    }};
    List<String> ARTICLE = new ArrayList<String>() {{
        add("article");
    }};
    List<String> EVENT = new ArrayList<String>() {{
        add("event");
    }};

    Observable<CountedPaginatedData<List<SearchResultResponse>>> getSearchResultsByQuery(boolean refresh, String query, List<String> type);
    Observable<CountedPaginatedData<List<SearchResultResponse>>> getSearchResultsByTags(boolean refresh, List<String> tags, List<String> type);
    void clearOffset();
}
