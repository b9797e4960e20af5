/*
 * Shows web radio channels as ringtone choices, each row with the channel name, a cover loaded
 * through the given Picasso instance and a background color that cycles every three rows. One row
 * is marked selected by position, and changes go out as boolean payloads that only show or hide
 * the selection view. A channel id requested before any radios are set is stored and tried once
 * when setWebRadios supplies the list. A click selects the row and hands its radio to the
 * listener.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.WebRadio;

import com.squareup.picasso.Picasso;

import java.util.List;

public class WebradioRingtoneAdapter extends RecyclerView.Adapter<WebradioRingtoneAdapter.WebRadioViewHolder> {

    private List<WebRadio> mWebRadios;
    /**
     * Shared image loader, passed into each bind to fetch channel covers.
     */
    private Picasso mPicasso;

    /**
     * Row position of the selected radio, or -1 when none.
     */
    private int mSelectedPosition;
    /**
     * Channel id waiting for setWebRadios when selection was asked for before any radios were
     * present.
     */
    private String mInitialSelectedId;
    private WebradioRingtoneAdapterListener mAdapterListener;

    public interface WebradioRingtoneAdapterListener {
        void onWebradioClicked(WebRadio webRadio);
    }

    public WebradioRingtoneAdapter(Picasso picasso) {
        mPicasso = picasso;

        mSelectedPosition = -1;
        mInitialSelectedId = null;
    }

    public void setSelectedWebRadio(String id) {
        // Parks the id when the list is null or empty, and clears the parked one when id is null.
        if (id != null && getItemCount() > 0) {
            for (int i = 0; i < mWebRadios.size(); i++) {
                // Matches on the channel's id, not on the radio object itself.
                if (id.equals(mWebRadios.get(i).getChannel().getId())) {
                    updateSelectedItem(i);
                    return;
                }
            }
        } else {
            mInitialSelectedId = id;
        }
    }

    public void clearSelectedWebRadio() {
        if (mSelectedPosition > -1) {
            notifyItemChanged(mSelectedPosition, false);

            mSelectedPosition = -1;
        }
    }

    public void setWebRadios(List<WebRadio> webRadios) {
        mWebRadios = webRadios;
        // The refresh comes first so the selection payload targets rows of the new list; the
        // pending id is then tried once and discarded.
        notifyDataSetChanged();

        if (mInitialSelectedId != null) {
            setSelectedWebRadio(mInitialSelectedId);
            mInitialSelectedId = null;
        }
    }

    public void setAdapterListener(WebradioRingtoneAdapterListener adapterListener) {
        mAdapterListener = adapterListener;
    }

    @Override
    public WebRadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.alarm_webradio_item, parent, false);

        return new WebRadioViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WebRadioViewHolder holder, int position) {
        // The position is passed on because bind uses it for both the background color and the
        // selection check.
        holder.bind(mWebRadios.get(position), position, mPicasso);
    }

    @Override
    public void onBindViewHolder(WebRadioViewHolder holder, int position, List<Object> payloads) {
        // Boolean payloads only show or hide the selection view and are applied in order, so the
        // last one wins; with none, the whole row is rebound.
        if (payloads != null && !payloads.isEmpty()) {
            for (Object object : payloads) {
                holder.updateSelectedIcon((boolean) object);
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until a list has been set.
        return mWebRadios != null ? mWebRadios.size() : 0;
    }

    private void updateSelectedItem(int selectedPosition) {
        // Deselects the previous row first so only one selection view is visible.
        if (mSelectedPosition > -1) {
            notifyItemChanged(mSelectedPosition, false);
        }

        mSelectedPosition = selectedPosition;
        notifyItemChanged(mSelectedPosition, true);
    }

    class WebRadioViewHolder extends RecyclerView.ViewHolder {

        private View background;
        private ImageView cover;
        private TextView radio;
        private TextView song;
        private TextView artist;
        private View selected;
        /**
         * Kept from the latest bind so the click listener reports the radio this holder currently
         * shows.
         */
        private WebRadio webRadio;

        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection moves before the listener is told of the click.
                updateSelectedItem(getAdapterPosition());

                if (mAdapterListener != null) {
                    mAdapterListener.onWebradioClicked(webRadio);
                }
            }
        };

        public WebRadioViewHolder(View itemView) {
            super(itemView);

            background = itemView.findViewById(R.id.background);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            radio = (TextView) itemView.findViewById(R.id.radio);
            song = (TextView) itemView.findViewById(R.id.song);
            artist = (TextView) itemView.findViewById(R.id.artist);
            selected = itemView.findViewById(R.id.selected);

            itemView.setOnClickListener(mOnItemClickListener);
        }

        public void bind(WebRadio webRadio, int position, Picasso picasso) {
            this.webRadio = webRadio;

            manageBackgroundColor(position);
            // The placeholder is shown while the cover loads, so a recycled row does not keep its
            // previous image.
            picasso.load(webRadio.getChannel().getImageUrl()).placeholder(R.drawable.placeholder).into(cover);

            // Fill the views
            radio.setText(webRadio.getChannel().getName());

            // Song and artist are cleared on every bind, so a recycled row shows no stale text.
            song.setText("");
            artist.setText("");

            // Compares against the position handed to bind rather than the holder's live adapter
            // position.
            updateSelectedIcon(mSelectedPosition == position);
        }

        public void updateSelectedIcon(boolean isSelected) {
            // GONE frees the selection view's space when the row is not selected.
            selected.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        }

        /**
         * A 3 colors background rotation is applied to the view
         */
        private void manageBackgroundColor(int position) {
            // Position 4 gives 4 % 3 = 1, the dark hot pink case, while positions 0, 3 and 6 all
            // get azure.
            switch (position % 3) {
                case 0:
                    background.setBackgroundResource(R.color.azure);
                    break;
                case 1:
                    background.setBackgroundResource(R.color.dark_hot_pink);
                    break;
                case 2:
                    background.setBackgroundResource(R.color.dandelion);
                    break;
            }
        }
    }
}
