/*
 * RecyclerView adapter that lists web radios and marks one of them as playing now. The playing
 * item is tracked both as a list position and as a Channel, so the selection survives setItems and
 * can be set before any items arrive. It moves through setCurrentPlayingChannel,
 * backOrForwardPlayingChannel or a tap on a row. Moves are redrawn with partial payload updates
 * that only toggle the icon switcher of the old and new rows. Full binds fill cover, names and
 * track, plus a background color cycling over three colors.
 */
package be.galtavia.mediaz.ui.web_radio;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.WebRadio;

import com.squareup.picasso.Picasso;

import java.util.List;

public class WebRadioAdapter extends RecyclerView.Adapter<WebRadioAdapter.WebRadioViewHolder> {

    public enum DIRECTION {
        BACK,
        FORWARD
    }

    /**
     * Shown in both track fields when a radio has no current track.
     */
    private static final String EMPTY_VALUE = "-";
    /**
     * Child indexes within the icon switcher: 0 shows loading, 1 shows playing.
     */
    private static final int VIEW_LOADING = 0;
    private static final int VIEW_PLAYING = 1;

    private Picasso mPicasso;
    private OnWebRadioClickListener mOnWebRadioClickListener;
    private List<WebRadio> mItems;
    /**
     * -1 means no row has been marked yet, so updatePlayingPosition has no previous row to clear.
     */
    private int mPlayingNowPosition;
    /**
     * Kept even while the list is empty, so setItems can re-mark the row once items arrive.
     */
    private Channel mCurrentPlayingChannel;

    public WebRadioAdapter(Picasso picasso) {
        mPicasso = picasso;
        mPlayingNowPosition = -1;
    }

    public void setOnWebRadioClickListener(OnWebRadioClickListener onWebRadioClickListener) {
        mOnWebRadioClickListener = onWebRadioClickListener;
    }

    public void setItems(List<WebRadio> items) {
        mItems = items;
        notifyDataSetChanged();
        // re-apply the current playing channel so the playing item is updated in the new list
        if (mCurrentPlayingChannel != null) {
            setCurrentPlayingChannel(mCurrentPlayingChannel);
        }
    }

    /**
     * Matches by channel id, and a non-empty list needs a non-null playingChannel. If no row
     * matches, the stored channel and the marked row stay unchanged. A match is marked with
     * isPlaying true, so the switcher shows its playing child.
     */
    public void setCurrentPlayingChannel(Channel playingChannel) {
        if (getItemCount() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                WebRadio item = mItems.get(i);
                Channel channel = item.getChannel();
                if (channel != null && channel.getId().equals(playingChannel.getId())) {
                    mCurrentPlayingChannel = channel;
                    updatePlayingPosition(i, true);
                    return;
                }
            }
        } else {
            mCurrentPlayingChannel = playingChannel;
        }
    }

    /**
     * Finds the row whose channel id matches and steps one row with wraparound: with 5 items, BACK
     * from index 0 lands on 4 and FORWARD from index 4 lands on 0. The new row is marked as
     * loading and its WebRadio is returned. Null comes back when the list is empty or no row
     * matches.
     */
    public WebRadio backOrForwardPlayingChannel(Channel playingChannel, DIRECTION direction) {
        WebRadio temp = null;
        if (getItemCount() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                WebRadio item = mItems.get(i);
                Channel channel = item.getChannel();
                if (channel != null && channel.getId().equals(playingChannel.getId())) {
                    if (direction == DIRECTION.BACK) {
                        int position = i - 1 >= 0 ? i - 1 : mItems.size() - 1;
                        temp = mItems.get(position);
                        mCurrentPlayingChannel = temp.getChannel();
                        updatePlayingPosition(position, false);
                        return temp;
                    } else if (direction == DIRECTION.FORWARD) {
                        int position = i + 1 < mItems.size() ? i + 1 : 0;
                        temp = mItems.get(position);
                        mCurrentPlayingChannel = temp.getChannel();
                        updatePlayingPosition(position, false);
                        return temp;
                    }
                }
            }
        } else {
            mCurrentPlayingChannel = playingChannel;
        }
        return temp;
    }

    /**
     * Notifies the old row with (false, isPlaying) before the new one with (true, isPlaying), so
     * only those two rows redraw their icons.
     */
    private void updatePlayingPosition(int playingNowPosition, boolean isPlaying) {
        if (mPlayingNowPosition > -1) {
            // will force leaving item to unselected
            notifyItemChanged(mPlayingNowPosition, new Pair<>(false, isPlaying));
        }
        mPlayingNowPosition = playingNowPosition;
        // will force going item to play selected
        notifyItemChanged(mPlayingNowPosition, new Pair<>(true, isPlaying));
    }

    @Override
    public WebRadioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.web_radio_item, parent, false);
        return new WebRadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WebRadioViewHolder holder, int position) {
        holder.bind(mItems.get(position), position);
    }

    @Override
    public void onBindViewHolder(WebRadioViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested, such as after
        // notifyDataSetChanged.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // manage with payloads
            for (Object payload : payloads) {
                if (payload instanceof Pair) {
                    // The pair carries (selected, isPlaying) as built in updatePlayingPosition;
                    // payloads are applied in order, so the last one decides the icon.
                    Pair<Boolean, Boolean> pair = (Pair) payload;
                    // just update the icon player
                    holder.updatePlayingNowIcon(pair.first, pair.second);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    class WebRadioViewHolder extends RecyclerView.ViewHolder {

        private View wrapper;
        private View background;
        private ImageView cover;
        private TextView radio;
        private TextView song;
        private TextView artist;
        private ViewAnimator iconSwitcher;
        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position comes from the tag set in bind, so it is the adapter position at
                // the time the row was last bound.
                int position = (int) view.getTag();
                // A tap marks the row as loading rather than playing; the listener then receives
                // the tapped item.
                updatePlayingPosition(position, false);
                if (mOnWebRadioClickListener != null) {
                    mOnWebRadioClickListener.onWebRadioClick(mItems.get(mPlayingNowPosition));
                }
            }
        };

        public WebRadioViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.wrapper);
            background = itemView.findViewById(R.id.background);
            cover = (ImageView) itemView.findViewById(R.id.cover);
            radio = (TextView) itemView.findViewById(R.id.radio);
            song = (TextView) itemView.findViewById(R.id.song);
            artist = (TextView) itemView.findViewById(R.id.artist);
            iconSwitcher = (ViewAnimator) itemView.findViewById(R.id.icon_switcher);
        }

        public void bind(WebRadio webRadio, int position) {
            manageBackgroundColor(position);
            mPicasso.load(webRadio.getImageUrl())
                            .placeholder(R.drawable.placeholder)
                            .into(cover);
            radio.setText(webRadio.getChannel().getName());
            if (webRadio.getCurrentTrack() != null) {
                song.setText(webRadio.getCurrentTrack().getTitle());
                artist.setText(webRadio.getCurrentTrack().getAuthor());
            } else {
                song.setText(EMPTY_VALUE);
                artist.setText(EMPTY_VALUE);
            }
            // The switcher's current visibility, left over from this holder's previous state,
            // picks the playing or loading child, while selection is recomputed from
            // mPlayingNowPosition.
            if (iconSwitcher.getVisibility() == View.VISIBLE) {
                managePlayingNowIcon(position, true);
            } else {
                managePlayingNowIcon(position, false);
            }

            wrapper.setTag(position);
            wrapper.setOnClickListener(mOnItemClickListener);
        }

        private void managePlayingNowIcon(int position, boolean isPlaying) {
            updatePlayingNowIcon(mPlayingNowPosition == position, isPlaying);
        }

        public void updatePlayingNowIcon(boolean selected, boolean isPlaying) {
            iconSwitcher.setDisplayedChild(isPlaying ? VIEW_PLAYING : VIEW_LOADING);
            // Unselected rows hide the switcher entirely, whichever child it shows.
            iconSwitcher.setVisibility(selected ? View.VISIBLE : View.GONE);
        }

        private void manageBackgroundColor(int position) {
            // Colors repeat every three rows: position 4 gives 4 % 3 = 1, dark_hot_pink.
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

    /**
     * Called with the WebRadio of the tapped row after that row is marked.
     */
    public interface OnWebRadioClickListener {
        void onWebRadioClick(WebRadio webRadio);
    }

}
