/*
 * Gson model of a search reply: a page of typed result entries plus a count block. toSearchResult
 * wraps the raw entries, caller-supplied page flags and the overall total into a
 * CountedPaginatedData.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.CountedPaginatedData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResponse {
    @SerializedName("results")
    List<SearchResultResponse> mResults;
    @SerializedName("count")
    CountResponse mCount;

    /**
     * The page-boundary flags come from the caller because the body holds only results and counts.
     * The total is read from the nested count object.
     */
    public CountedPaginatedData<List<SearchResultResponse>> toSearchResult(boolean isFirstPage, boolean isLastPage) {
        return new CountedPaginatedData<>(
                mResults,
                isFirstPage,
                isLastPage,
                mCount.mTotal);
    }

    /**
     * Count block: the total feeds the paginated result, and type holds per-kind tallies.
     */
    private class CountResponse {
        @SerializedName("total")
        int mTotal;

        @SerializedName("type")
        SearchTypeResponse mType;

        private class SearchTypeResponse {
            @SerializedName("article")
            int mArticle;

            @SerializedName("media")
            int mMedia;

            @SerializedName("event")
            int mEvent;
        }
    }
}
