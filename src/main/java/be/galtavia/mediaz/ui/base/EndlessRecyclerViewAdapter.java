/*
 * This RecyclerView adapter hands every normal row to a wrapped adapter and appends one extra row
 * whose binding triggers paging. mKeepOnAppending decides whether that row exists, and
 * mDataPending holds off repeated requests. onDataReady resets both and refreshes the whole list,
 * so the extra row can appear or disappear. The view types of the two kinds of row are kept apart
 * by TYPE_PENDING.
 */
package be.galtavia.mediaz.ui.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.model.interfaces.MarginBottomManager;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a list adapter and, while more data may come, adds one last row showing the pending
 * layout. Binding that row asks the listener for more, once until onDataReady is called.
 */
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter must not use this view type, or onCreateViewHolder would give its rows a
     * pending holder.
     */
    private static final int TYPE_PENDING = Integer.MIN_VALUE;

    private final RecyclerView.Adapter mWrappedAdapter;
    private final LayoutInflater mInflater;
    private final RequestToLoadMoreListener mRequestToLoadMoreListener;
    @LayoutRes
    private final int mPendingLayout;
    /**
     * True while a pending row follows the wrapped rows; getItemCount, isPendingPosition and the
     * bottom-margin handling all read it.
     */
    private boolean mKeepOnAppending;
    /**
     * Set when the pending row is bound and the listener called. Only onDataReady clears it.
     */
    private boolean mDataPending;

    public interface RequestToLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * keepOnAppending gives the initial state: false means no pending row and no load requests
     * until onDataReady(true).
     */
    public EndlessRecyclerViewAdapter(Context context, RecyclerView.Adapter wrappedAdapter, RequestToLoadMoreListener requestToLoadMoreListener, @LayoutRes int pendingLayout, boolean keepOnAppending) {
        mInflater = LayoutInflater.from(context);
        mWrappedAdapter = wrappedAdapter;
        mRequestToLoadMoreListener = requestToLoadMoreListener;
        mPendingLayout = pendingLayout;
        mKeepOnAppending = keepOnAppending;
        // The wrapped rows keep their positions (the pending row is last), so changes are passed on
        // as they are.
        mWrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    /**
     * Called when the asked data has arrived (or failed). With keepOnAppending false the pending row
     * goes away and no more is asked for.
     */
    public void onDataReady(boolean keepOnAppending) {
        // Clearing the flag first lets the next bind of the pending row ask again.
        // notifyDataSetChanged then adds or drops that row, as getItemCount now counts it.
        mDataPending = false;
        mKeepOnAppending = keepOnAppending;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: with 20 wrapped rows and appending on, the count is 21 and position 20 is the
        // pending row; with appending off, the count is 20.
        return mWrappedAdapter.getItemCount() + (mKeepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isPendingPosition(position)) {
            return TYPE_PENDING;
        }
        // Any other position maps one to one onto the wrapped adapter, because the pending row
        // only ever comes after the wrapped rows.
        return mWrappedAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            // Inflated with attachToRoot false, since the RecyclerView attaches the holder's view
            // itself.
            return new PendingViewHolder(mInflater.inflate(mPendingLayout, parent, false));
        }
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind without payloads goes through the payload variant with an empty list, so both
        // paths share one logic.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // The holder's type, not its position, identifies the pending row here.
        if (holder instanceof PendingViewHolder) {
            // Binding the row again while a request is open, for example after scrolling away and
            // back, does not call the listener a second time.
            if (!mDataPending) {
                mDataPending = true;
                mRequestToLoadMoreListener.onLoadMoreRequested();
            }
        } else {
            mWrappedAdapter.onBindViewHolder(holder, position, payloads);
            // While a pending row follows, no wrapped row is the last one.
            if (holder instanceof MarginBottomManager) {
                ((MarginBottomManager) holder).manageMarginBottom(mKeepOnAppending);
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Pending holders were never created by the wrapped adapter, so they are kept out of its
        // detach and recycle callbacks.
        if (!(holder instanceof PendingViewHolder)) {
            mWrappedAdapter.onViewDetachedFromWindow(holder);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof PendingViewHolder)) {
            mWrappedAdapter.onViewRecycled(holder);
        }
    }

    private boolean isPendingPosition(int position) {
        // With 20 wrapped rows, only position 20 is pending, and only while appending is on.
        return mKeepOnAppending && position == mWrappedAdapter.getItemCount();
    }

    private static class PendingViewHolder extends RecyclerView.ViewHolder {
        PendingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
