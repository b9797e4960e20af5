/*
 * Shows a list of played tracks in a RecyclerView: setItems swaps the list and redraws,
 * onBindViewHolder fills each row with title, author and a Picasso-loaded image, and a per-row
 * iTunes button reports its track through the OnLastSongItemClick callback.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.TrackInfo;

import com.squareup.picasso.Picasso;

import java.util.List;

public class LastSongsPlayedAdapter extends RecyclerView.Adapter {

    /**
     * Null until setItems is first called; getItemCount reports 0 in that state, so no bind
     * happens.
     */
    private List<TrackInfo> mTrackInfos;
    private Picasso mPicasso;
    private OnLastSongItemClick mOnLastSongItemClick;

    public LastSongsPlayedAdapter(Picasso picasso) {
        mPicasso = picasso;
    }

    public void setOnLastSongItemClick(OnLastSongItemClick onLastSongItemClick) {
        mOnLastSongItemClick = onLastSongItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.last_songs_played_item, parent, false);
        return new TrackInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TrackInfoHolder trackInfoHolder = (TrackInfoHolder) holder;

        // Only the final row hides its separator: with 5 tracks, position 4 gets true and
        // positions 0 to 3 get false.
        trackInfoHolder.bind(mTrackInfos.get(position), mPicasso, position == mTrackInfos.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mTrackInfos != null ? mTrackInfos.size() : 0;
    }

    public void setItems(List<TrackInfo> trackInfos) {
        // The list reference is kept as given, so changes made to it later show only after another
        // notify.
        mTrackInfos = trackInfos;

        notifyDataSetChanged();
    }

    private class TrackInfoHolder extends RecyclerView.ViewHolder {

        TextView songTitle;
        TextView singer;
        ImageView image;
        View itunesLink;
        View separator;

        TrackInfoHolder(View itemView) {
            super(itemView);
            songTitle = (TextView) itemView.findViewById(R.id.song_title);
            singer = (TextView) itemView.findViewById(R.id.singer);
            image = (ImageView) itemView.findViewById(R.id.image);
            itunesLink = itemView.findViewById(R.id.itunes_link);
            separator = itemView.findViewById(R.id.separator);
        }

        public void bind(TrackInfo trackInfo, Picasso picasso, boolean isLastItem) {
            songTitle.setText(trackInfo.getTitle());
            singer.setText(trackInfo.getAuthor());
            picasso.load(trackInfo.getImageUrl()).into(image);
            separator.setVisibility(isLastItem ? View.GONE : View.VISIBLE);
            // The same listener serves every rebind; the tag carries the current TrackInfo, so a
            // recycled row reports the track it now shows.
            itunesLink.setOnClickListener(mOnItunesLinkClickListener);
            itunesLink.setTag(trackInfo);
            // Rows without an iTunes link hide the button, so no click can report a track lacking
            // one.
            itunesLink.setVisibility(trackInfo.getItunesLink() == null ? View.GONE : View.VISIBLE);
        }

        private View.OnClickListener mOnItunesLinkClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so it may be set after binding; with no
                // callback or a non-TrackInfo tag the click is ignored.
                if (mOnLastSongItemClick != null && v.getTag() instanceof TrackInfo) {
                    mOnLastSongItemClick.onItunesLinkClick((TrackInfo) v.getTag());
                }
            }
        };
    }

    public interface OnLastSongItemClick {

        void onItunesLinkClick(TrackInfo trackInfo);

    }

}
