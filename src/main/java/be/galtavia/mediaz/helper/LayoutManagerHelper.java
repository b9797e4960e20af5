/*
 * Picks a RecyclerView layout: a two-column grid on tablets, a single-column list otherwise.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagerHelper {

    public static RecyclerView.LayoutManager createLayoutManager(Context context, RecyclerView.Adapter adapter, boolean isTablet) {
        RecyclerView.LayoutManager layoutManager;

        if (isTablet) {
            // Each item fills one of the two columns; only an item whose position equals the
            // adapter's item count spans both.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize = 1; // take only one span size by default

                    if (isTablet) {
                        // The adapter's count is read on every lookup, so the rule follows later
                        // changes to the adapter's contents.
                        if (position == adapter.getItemCount()) {
                            spanSize = 2; // take two span size for the item at the adapter's item count position
                        }
                    }

                    return spanSize;
                }
            });

            layoutManager = gridLayoutManager;
        } else {
            layoutManager = new LinearLayoutManager(context);
        }
        return layoutManager;
    }

}
