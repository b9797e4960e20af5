/*
 * Backs the mixtape section of a ringtone picker, where row 0 is a fixed "last mixtape" entry and
 * each later row shows the mixtape at list index position minus one. One checked row is tracked by
 * adapter position, and changes go out as boolean payloads so that only its check icon is redrawn.
 * A selection asked for by id before any mixtapes exist is parked and tried once by the next
 * setItems call. A click checks the row first and then notifies the registered listener.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.interfaces.MixtapeContainer;

import java.util.List;

public class MixtapeRingtoneAdapter extends RecyclerView.Adapter<MixtapeRingtoneAdapter.RingtoneViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private List<? extends MixtapeContainer> mItems;
    private Context mContext;
    private MixtapeRingtoneAdapterListener mAdapterListener;
    /**
     * Adapter position of the checked row, with the header counted, or -1 when nothing is checked.
     */
    private int mSelectedPosition;
    /**
     * Id waiting for a list to arrive; only setItems consumes it.
     */
    private String mInitialSelectedId;


    public interface MixtapeRingtoneAdapterListener {
        void onMixtapeClicked(MixtapeContainer mixtape);

        void onLastMixtapeClicked();
    }

    public MixtapeRingtoneAdapter(Context context) {
        mContext = context;
        mSelectedPosition = -1;
        mInitialSelectedId = null;
    }

    /**
     * The header always sits at position 0, so it can be checked even when no mixtapes are loaded.
     */
    public void setLastMixtapeSelected() {
        updateSelectedItem(0);
    }

    public void setSelectedMixtape(String id) {
        // A count of 1 means only the header exists, so with no mixtapes or a null id the id is
        // parked instead; a null id here also discards any parked one.
        if (id != null && getItemCount() > 1) {
            for (int i = 0; i < mItems.size(); i++) {
                if (id.equals(mItems.get(i).getId())) {
                    // Shifts by one for the header: with items [a, b] and the id of b, i is 1 and
                    // row 2 is checked. If no id matches, the current selection stays as it was.
                    updateSelectedItem(i + 1);
                    return;
                }
            }
        } else {
            mInitialSelectedId = id;
        }
    }

    public void clearSelectedMixtape() {
        if (mSelectedPosition > -1) {
            // The false payload hides the old row's check without a full rebind.
            notifyItemChanged(mSelectedPosition, false);

            mSelectedPosition = -1;
        }
    }

    public void setItems(List<? extends MixtapeContainer> items) {
        mItems = items;
        // The full refresh runs before the pending selection so its payload lands on rows of the
        // new list; the parked id gets one try and is dropped even if it matched nothing.
        notifyDataSetChanged();

        if (mInitialSelectedId != null) {
            setSelectedMixtape(mInitialSelectedId);
            mInitialSelectedId = null;
        }
    }

    public void setAdapterListener(MixtapeRingtoneAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_media_ringtone_item, parent, false);

        // Both row kinds inflate the same layout; only the holder class, and so its bind and click
        // behaviour, differs.
        return viewType == TYPE_HEADER ? new LastMixtapeRingtoneViewHolder(v) : new MixtapeRingtoneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RingtoneViewHolder holder, int position) {
        if (holder instanceof LastMixtapeRingtoneViewHolder) {
            LastMixtapeRingtoneViewHolder typedHolder = (LastMixtapeRingtoneViewHolder) holder;
            // The header hides its separator only when it is the sole row.
            typedHolder.bind(getItemCount() == 1);
        } else {
            MixtapeRingtoneViewHolder typedHolder = (MixtapeRingtoneViewHolder) holder;
            // Position is shifted back by one for the header; a row is last when its position
            // equals the list size, e.g. row 3 of 3 mixtapes.
            typedHolder.bind(mItems.get(position - 1), mItems.size() - 1 == position - 1);
        }
    }

    @Override
    public void onBindViewHolder(RingtoneViewHolder holder, int position, List<Object> payloads) {
        // Payloads are the booleans sent by updateSelectedItem and clearSelectedMixtape; several
        // queued for one row are applied in order, so the last decides the icon. With none, the
        // row is fully rebound.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object object : payloads) {
                holder.displaySelectedIcon((boolean) object);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is shown even when no list has been set.
        return mItems != null ? mItems.size() + 1 : 1;
    }

    private void updateSelectedItem(int selectedPosition) {
        // Unchecks the previous row first so at most one check is visible; skipped when nothing
        // was selected.
        if (mSelectedPosition > -1) {
            notifyItemChanged(mSelectedPosition, false);
        }

        mSelectedPosition = selectedPosition;
        notifyItemChanged(mSelectedPosition, true);
    }

    private class LastMixtapeRingtoneViewHolder extends RingtoneViewHolder {

        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and the selection moves before the listener
                // is called.
                updateSelectedItem(getAdapterPosition());

                if (mAdapterListener != null) {
                    mAdapterListener.onLastMixtapeClicked();
                }
            }
        };

        public LastMixtapeRingtoneViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(boolean isLast) {
            text.setText(mContext.getString(R.string.alarm_last_mixtape));
            favorite.setVisibility(View.GONE);
            separator.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);

            // Compares against the live adapter position so a recycled holder shows the check only
            // on the selected row.
            displaySelectedIcon(mSelectedPosition == getAdapterPosition());
        }
    }

    private class MixtapeRingtoneViewHolder extends RingtoneViewHolder {

        /**
         * Reset on each bind so the click listener reports the mixtape this recycled holder
         * currently shows.
         */
        MixtapeContainer mixtape;

        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelectedItem(getAdapterPosition());

                if (mAdapterListener != null) {
                    mAdapterListener.onMixtapeClicked(mixtape);
                }
            }
        };

        public MixtapeRingtoneViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(MixtapeContainer mixtape, boolean isLast) {
            this.mixtape = mixtape;

            text.setText(mixtape.getTitle());
            favorite.setVisibility(View.VISIBLE);
            separator.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);

            displaySelectedIcon(mSelectedPosition == getAdapterPosition());
        }
    }

    /**
     * Holds the view lookups shared by both row kinds; subclasses fill text and visibility in
     * their own bind methods.
     */
    abstract class RingtoneViewHolder extends RecyclerView.ViewHolder {

        TextView text;
        ImageView favorite;
        ImageView check;
        View separator;

        public RingtoneViewHolder(View itemView) {
            super(itemView);

            this.favorite = (ImageView) itemView.findViewById(R.id.favorite);
            this.text = (TextView) itemView.findViewById(R.id.text);
            this.check = (ImageView) itemView.findViewById(R.id.check);
            separator = itemView.findViewById(R.id.separator);
        }

        public void displaySelectedIcon(boolean display) {
            // INVISIBLE keeps the icon's space in the layout whether or not the row is checked.
            check.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
