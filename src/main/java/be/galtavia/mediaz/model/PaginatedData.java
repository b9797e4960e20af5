/*
 * Wraps one page of loaded data together with flags telling whether it is the first or last page.
 * The flags can be copied from an earlier page when only the data changes.
 */
package be.galtavia.mediaz.model;

import java.util.List;

/**
 * Simple model loaded for Pagination
 * <p>
 * Just wrap your data and fill in the pagination status.
 */
public class PaginatedData<T> {
    private T mData;
    private boolean mIsFirstPage;
    private boolean mIsLastPage;

    public PaginatedData() {
    }

    public PaginatedData(T data, boolean isFirstPage, boolean isLastPage) {
        this.mData = data;
        this.mIsFirstPage = isFirstPage;
        this.mIsLastPage = isLastPage;
    }

    /**
     * Keeps the old page's first and last flags with new data. oldPaginatedData is dereferenced,
     * so it must not be null.
     */
    public PaginatedData(T newData, PaginatedData oldPaginatedData) {
        this.mData = newData;
        this.mIsFirstPage = oldPaginatedData.isFirstPage();
        this.mIsLastPage = oldPaginatedData.isLastPage();
    }

    public T getData() {
        return mData;
    }

    public boolean isFirstPage() {
        return mIsFirstPage;
    }

    public boolean isLastPage() {
        return mIsLastPage;
    }

    /**
     * Only an empty List counts as empty; null data or a non-List value returns false.
     */
    public boolean isEmpty() {
        return mData instanceof List && ((List) mData).isEmpty();
    }
}
