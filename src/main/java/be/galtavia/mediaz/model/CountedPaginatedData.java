/*
 * Extends PaginatedData with an int count. The data and both boolean flags go to the parent
 * constructor, and the count is kept here for getCount.
 */
package be.galtavia.mediaz.model;

public class CountedPaginatedData<T> extends PaginatedData<T> {

    private int mCount;

    public CountedPaginatedData(T data, boolean first, boolean last, int count) {
        super(data, first, last);
        mCount = count;
    }

    public int getCount() {
        return mCount;
    }
}
