/*
 * Shows a list of media chapters with their title, a duration formatted as minutes and zero-padded
 * seconds, and a separator hidden on the last row. One row at a time can carry a "playing now"
 * marker. updateSelectedItem moves that marker through boolean payloads, so only the icon is
 * rebound instead of the whole row. Row clicks go through each holder to an optional listener with
 * the chapter that holder last bound.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MediaChapter;

import java.util.List;

public class MixtapeChaptersAdapter extends RecyclerView.Adapter<MixtapeChaptersAdapter.MixtapeChapterHolder> {

    private List<MediaChapter> mChapters;
    /**
     * A value of -1 means no row is marked, and updateSelectedItem then skips clearing an old row.
     */
    private int mSelectedPosition = -1;

    private MixtapeChaptersAdapterListener mListener;

    public interface MixtapeChaptersAdapterListener {
        void onChapterClicked(MediaChapter mediaChapter);
    }

    public void updateSelectedItem(int currentTrackPosition) {
        // Example: moving the marker from 2 to 5 sends false to row 2 and true to row 5. If both
        // notifications for the same row are merged into one bind, the payload loop applies them
        // in order, and the last value wins.
        if (mSelectedPosition > -1) {
            notifyItemChanged(mSelectedPosition, false);
        }
        mSelectedPosition = currentTrackPosition;
        notifyItemChanged(mSelectedPosition, true);
    }

    @Override
    public MixtapeChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mixtape_chapters_item, parent, false);
        return new MixtapeChapterHolder(view);
    }

    @Override
    public void onBindViewHolder(MixtapeChapterHolder holder, final int position) {
        // The second argument is true only for the final index, for example index 4 of 5 chapters,
        // and it hides that row's separator.
        holder.bind(mChapters.get(position), position == mChapters.size() - 1);
    }

    @Override
    public void onBindViewHolder(MixtapeChapterHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind was requested, so it falls back to the
        // two-argument bind. Otherwise each payload is the boolean sent by updateSelectedItem, and
        // only the icon changes.
        if(payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for (Object payload: payloads) {
                holder.displaySelectedIcon((boolean) payload);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Before setItems is called the list is null, and the adapter reports zero rows instead of
        // failing.
        return mChapters != null ? mChapters.size() : 0;
    }

    public void setItems(List<MediaChapter> chapters) {
        this.mChapters = chapters;
        notifyDataSetChanged();
    }

    public void setListener(MixtapeChaptersAdapterListener listener) {
        this.mListener = listener;
    }

    class MixtapeChapterHolder extends RecyclerView.ViewHolder {
        View playingNow;
        TextView songTitle;
        TextView singer;
        TextView timeLength;
        View separator;

        MediaChapter mMediaChapter;

        public MixtapeChapterHolder(View itemView) {
            super(itemView);

            playingNow = itemView.findViewById(R.id.playing_now);
            songTitle = (TextView) itemView.findViewById(R.id.song_title);
            singer = (TextView) itemView.findViewById(R.id.singer);
            timeLength = (TextView) itemView.findViewById(R.id.time_length);
            separator = itemView.findViewById(R.id.separator);

            songTitle.setSelected(true);
            singer.setSelected(true);

            // The field initializer for mOnChapterClickListener runs after super and before this
            // body, so the listener is already assigned here.
            itemView.setOnClickListener(mOnChapterClickListener);
        }

        public void bind(MediaChapter mediaChapter, boolean lastItem) {
            mMediaChapter = mediaChapter;
            songTitle.setText(mediaChapter.getTitle());
            int minutes = mediaChapter.getTimeInSeconds() / 60;
            int seconds = mediaChapter.getTimeInSeconds() % 60;
            // Example: 125 seconds gives 2 minutes and 5 seconds, which is shown as "2:05".
            timeLength.setText(String.format("%d:%02d", minutes, seconds));

            separator.setVisibility(lastItem ? View.INVISIBLE : View.VISIBLE);
            // A full rebind reapplies the marker from mSelectedPosition, so recycled views never
            // keep a stale icon.
            displaySelectedIcon(mSelectedPosition == getAdapterPosition());
        }

        public void displaySelectedIcon(boolean display) {
            playingNow.setVisibility(display ? View.VISIBLE : View.INVISIBLE);
        }

        private View.OnClickListener mOnChapterClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChapterClicked(mMediaChapter);
                }
            }
        };

    }
}
