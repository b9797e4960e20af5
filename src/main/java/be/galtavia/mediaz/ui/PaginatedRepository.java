package be.galtavia.mediaz.ui;

import be.galtavia.mediaz.helper.ApiHelper;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.repository.BaseRepository;

import java.util.List;

import okhttp3.Cache;

import retrofit2.Response;

/**
 * Tracks offset-based pagination; subclasses choose the page size and when to advance or reset.
 */
public abstract class PaginatedRepository<T> extends BaseRepository {
    // Pagination information.
    private int mPageNumber;
    private int mNbOfItems;
    private int mTotalCount;

    public PaginatedRepository(Cache retrofitCache) {
        super(retrofitCache);
        // Being final, this cannot run subclass code before the subclass constructor has finished.
        resetPagination();
    }

    /**
     * Resets this repository's pagination information.
     */
    protected final void resetPagination() {
        mPageNumber = 0;
        mNbOfItems = 0;
        mTotalCount = 0;
    }

    /**
     * @return true if the current page is the first page
     */
    protected final boolean isFirstPage() {
        return mPageNumber == 0;
    }

    /**
     * @return true if the current page is the last page
     */
    protected final boolean isLastPage() {
        // Also true right after a reset, when both counts are 0. Example: total 45 with 40
        // received is not last; 45 is.
        return mNbOfItems >= mTotalCount;
    }

    /**
     * @return the offset of the current page, computed from the page number and the page limit
     */
    protected final int getOffset() {
        // Example: a page limit of 20 on page 2 gives offset 40.
        return mPageNumber * getPageLimit();
    }

    /**
     * This method updates pagination with the information contained in a {@link Response}:
     * the total count and the number of items received so far.
     *
     * @param response we get pagination information from
     */
    protected void updatePaginationWithResponse(Response response) {
        mTotalCount = ApiHelper.getTotalCountFromResponse(response);
        // A body that is not a List adds nothing, and the page number is not advanced here.
        mNbOfItems += response.body() instanceof List ? ((List) response.body()).size() : 0;
    }

    /**
     * Increments repository's page number.
     */
    protected void incrementPageNumber() {
        mPageNumber++;
    }

    /**
     * @param data that must be paginated
     * @return data paginated
     */
    protected final PaginatedData<T> getPaginatedData(T data) {
        return new PaginatedData<>(data, isFirstPage(), isLastPage());
    }

    /**
     * @return limit of data per page
     */
    protected abstract int getPageLimit();
}
