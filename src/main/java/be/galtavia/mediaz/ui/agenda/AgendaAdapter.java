/*
 * Shows agenda events as a RecyclerView list of cards. setItems replaces the whole list and
 * addItems appends a later page, and both refresh every row. Each holder binds one Event: a
 * background image loaded through Picasso, a date or date range, an optional time, a title and an
 * optional type stamp. Taps on the card and on its share button go to the OnEventClickListener
 * with the event the holder currently shows. manageMarginBottom passes the holder's position and
 * the item count to SizeHelper.
 */
package be.galtavia.mediaz.ui.agenda;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.helper.SizeHelper;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.interfaces.MarginBottomManager;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;
import be.galtavia.mediaz.ui.widget.SquareButtonsContainer;

import com.squareup.picasso.Picasso;

import java.util.List;

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.AgendaViewHolder> {

    /**
     * Null until the first setItems, so getItemCount reports 0 and addItems drops its events
     * before then. The list passed to setItems is kept by reference, and addItems appends into
     * that same object.
     */
    private List<Event> mItems;
    /**
     * Optional; both holder listeners check it for null, so taps before setOnEventClickListener do
     * nothing.
     */
    private OnEventClickListener mOnEventClickListener;
    private Context mContext;
    private Picasso mPicasso;
    private boolean mIsTablet;

    public interface OnEventClickListener {
        void onEventClick(Event event);

        void onShareClick(Event event);
    }

    public AgendaAdapter(Context context, Picasso picasso, boolean isTablet) {
        mContext = context;
        mPicasso = picasso;
        mIsTablet = isTablet;
    }

    /**
     * Used for pages after the first. notifyDataSetChanged refreshes every row rather than only
     * the appended range.
     */
    public void addItems(List<Event> events) {
        if (mItems != null) {
            mItems.addAll(events);
            notifyDataSetChanged();
        }
    }

    public void setItems(List<Event> events) {
        mItems = events;
        notifyDataSetChanged();
    }

    public void setOnEventClickListener(OnEventClickListener onEventClickListener) {
        mOnEventClickListener = onEventClickListener;
    }

    /**
     * Holders are recycled, so the listeners are built once per holder and read the field event
     * when a tap happens. That way they always report the event bound most recently, not the one
     * present when the holder was created.
     */
    class AgendaViewHolder extends RecyclerView.ViewHolder implements MarginBottomManager {

        private View wrapper;
        private ImageView background;
        private HighlightedTextView date;
        private HighlightedTextView time;
        private HighlightedTextView title;
        private HighlightedTextView stamp;
        private SquareButtonsContainer squareButtonsContainer;

        private Event event;
        /**
         * Reads event at click time; capturing it at construction would report a stale event after
         * rebinding.
         */
        private View.OnClickListener mOnWrapperClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onEventClick(event);
                }
            }
        };
        private SquareButtonsContainer.OnSquareButtonClickListener mOnSquareButtonClickListener = new SquareButtonsContainer.OnSquareButtonClickListener() {

            @Override
            public void onShareClick() {
                if (mOnEventClickListener != null) {
                    mOnEventClickListener.onShareClick(event);
                }
            }
        };

        public AgendaViewHolder(View itemView) {
            super(itemView);

            wrapper = itemView.findViewById(R.id.wrapper);
            background = (ImageView) itemView.findViewById(R.id.background);
            date = (HighlightedTextView) itemView.findViewById(R.id.date);
            time = (HighlightedTextView) itemView.findViewById(R.id.time);
            title = (HighlightedTextView) itemView.findViewById(R.id.title);
            stamp = (HighlightedTextView) itemView.findViewById(R.id.stamp);
            squareButtonsContainer = (SquareButtonsContainer) itemView.findViewById(R.id.square_buttons_container);

            // Only the wrapper view takes card taps; the share button has its own listener.
            wrapper.setOnClickListener(mOnWrapperClickListener);

            // The share button is sized with the same dimension used for the news feed item menu
            // icons.
            squareButtonsContainer.setButton(
                    mOnSquareButtonClickListener,
                    mContext.getResources().getDimensionPixelSize(R.dimen.news_feed_item_menu_icon_size),
                    SquareButtonsContainer.SquareButtonType.SHARE
            );
        }

        public void bind(Event event) {
            this.event = event;

            // The placeholder is shown while the image loads, which also hides the previous
            // event's image on a recycled holder.
            mPicasso
                    .load(event.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(background);

            // Same-day events show the start date plus a separate start time. Multi-day events
            // show "start separator end" in the date field and hide the time, e.g. a two-day event
            // gives "<start date> <separator> <end date>".
            if (DateHelper.areOnSameDay(event.getStartDate(), event.getEndDate())) {
                time.setVisibility(View.VISIBLE);
                time.setHighlightText(
                        Application.getApplicationComponent().timeFormat()
                                .format(event.getStartDate())
                );
                date.setHighlightText(
                        Application.getApplicationComponent().shortDateFormat()
                                .format(event.getStartDate())
                );
            } else {
                date.setHighlightText(
                        Application.getApplicationComponent().shortDateFormat()
                                .format(event.getStartDate()) +
                                " " + mContext.getString(R.string.agenda_date_separator) + " " +
                                Application.getApplicationComponent().shortDateFormat()
                                        .format(event.getEndDate())
                );
                // Visibility is set in both branches because holders are reused; a holder first
                // bound to a same-day event would otherwise keep showing its old time.
                time.setVisibility(View.GONE);
            }
            title.setHighlightText(event.getTitle());
            // Only the label of the first type is shown; with no type the stamp is hidden so a
            // recycled holder does not keep an earlier label.
            if (event.hasType()) {
                stamp.setHighlightText(event.getFirstType().getLabel());
                stamp.setVisibility(View.VISIBLE);
            } else {
                stamp.setVisibility(View.GONE);
            }
        }

        @Override
        public void manageMarginBottom(boolean keepOnAppending) {
            // The current adapter position and the total item count let the helper tell where this
            // row sits in the list when it sets the bottom margin of wrapper.
            SizeHelper.manageMarginBottomWithMiniPlayer(
                    mContext, wrapper, keepOnAppending,
                    getAdapterPosition(), getItemCount(), mIsTablet
            );
        }
    }

    @Override
    public AgendaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return new AgendaViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.event_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(AgendaViewHolder holder, int position) {
        // mItems is non-null here, because positions are only requested below getItemCount, which
        // is 0 while the list is null.
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

}
