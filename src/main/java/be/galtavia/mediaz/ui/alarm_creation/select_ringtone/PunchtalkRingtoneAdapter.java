/*
 * Lists on-demand media as ringtone choices with one checked row, where each row position equals
 * its list index. Selection is tracked by position and changed through boolean payloads that
 * toggle only the check icon. An id requested before the list arrives is held until setItems.
 * Clicking a row checks it and passes its media item to the listener.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MediaOnDemand;

import java.util.List;

class PunchtalkRingtoneAdapter extends RecyclerView.Adapter<PunchtalkRingtoneAdapter.PunchtalkRingtoneViewHolder> {

    private List<MediaOnDemand> mItems;
    private PunchtalkRingtoneAdapterListener mAdapterListener;
    /**
     * Position of the checked row, or -1 for none.
     */
    private int mSelectedPosition = -1;
    /**
     * Id held until items are set, when selection was requested on an empty or missing list.
     */
    private String mInitialSelectedId = null;


    public interface PunchtalkRingtoneAdapterListener {
        void onPunchtalkClicked(MediaOnDemand video);
    }

    public PunchtalkRingtoneAdapter() {
    }

    public void setSelectedPunchTalk(String id) {
        // With no items or a null id the id is parked, and a null id clears any parked one. An id
        // that matches nothing leaves the selection unchanged.
        if (id != null && getItemCount() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                if (id.equals(mItems.get(i).getId())) {
                    // There is no header here, so the list index is the row position.
                    updateSelectedItem(i);
                    return;
                }
            }
        } else {
            mInitialSelectedId = id;
        }
    }

    public void clearSelectedPunchTalk() {
        if (mSelectedPosition > -1) {
            // Hides the old check with a false payload instead of rebinding the row.
            notifyItemChanged(mSelectedPosition, false);

            mSelectedPosition = -1;
        }
    }

    /**
     * The full refresh runs first so the selection payload that follows targets rows of the new
     * list. The pending id gets one try here and is dropped whether or not it matched.
     */
    public void setItems(List<MediaOnDemand> items) {
        mItems = items;
        notifyDataSetChanged();

        if (mInitialSelectedId != null) {
            setSelectedPunchTalk(mInitialSelectedId);
            mInitialSelectedId = null;
        }
    }

    public void setAdapterListener(PunchtalkRingtoneAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    @Override
    public PunchtalkRingtoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_media_ringtone_item, parent, false);

        // There is a single view type, so viewType is not used.
        return new PunchtalkRingtoneViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PunchtalkRingtoneViewHolder holder, int position) {
        // The last row hides its separator: with 4 items, that is position 3.
        holder.bind(mItems.get(position), mItems.size() - 1 == position );
    }

    @Override
    public void onBindViewHolder(PunchtalkRingtoneViewHolder holder, int position, List<Object> payloads) {
        // Boolean payloads toggle only the check icon and are applied in order, so the last one
        // wins; with no payload the row gets a full bind.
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
        return mItems != null ? mItems.size() : 0;
    }

    private void updateSelectedItem(int selectedPosition) {
        // Unchecks the previous row before checking the new one, so only one check is visible.
        if (mSelectedPosition > -1) {
            notifyItemChanged(mSelectedPosition, false);
        }

        mSelectedPosition = selectedPosition;
        notifyItemChanged(mSelectedPosition, true);
    }

    class PunchtalkRingtoneViewHolder extends RecyclerView.ViewHolder {

        ImageView favorite;
        TextView text;
        ImageView check;
        View separator;
        /**
         * Reset on each bind so the click handler reports what this recycled holder currently
         * shows.
         */
        MediaOnDemand video;

        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated before the listener is told about the click.
                updateSelectedItem(getAdapterPosition());

                if (mAdapterListener != null) {
                    mAdapterListener.onPunchtalkClicked(video);
                }
            }
        };

        PunchtalkRingtoneViewHolder(View itemView) {
            super(itemView);

            this.favorite = (ImageView) itemView.findViewById(R.id.favorite);
            this.text = (TextView) itemView.findViewById(R.id.text);
            this.check = (ImageView) itemView.findViewById(R.id.check);
            separator = itemView.findViewById(R.id.separator);

            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(MediaOnDemand video, boolean isLast) {
            this.video = video;

            text.setText(video.getTitle());
            // The favorite icon is hidden on every row of this list.
            favorite.setVisibility(View.GONE);
            separator.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);

            // Uses the live adapter position so a recycled holder does not keep a stale check.
            displaySelectedIcon(mSelectedPosition == getAdapterPosition());
        }

        public void displaySelectedIcon(boolean display) {
            check.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
