/*
 * Compact player bar that inflates its layout into itself, caches the child views in a ViewHolder,
 * and offers setters the owning screen calls to show a cover, three text lines, a live marker and
 * the current action button. Every constructor runs init(), so the holder is filled before any
 * setter can run. Clicks on the play, pause and stop buttons all go through one shared click
 * listener. That listener reads the PlayerActionState tag of the clicked view and forwards it to
 * the registered MiniPlayerListener.
 */
package be.galtavia.mediaz.ui.player.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.player.PlayerActionState;

import com.squareup.picasso.Picasso;

public class MiniPlayerView extends LinearLayout {


    /**
     * Receives the bar's button clicks; only called once set through setMiniPlayerListener.
     */
    public interface MiniPlayerListener {

        void onPlayClicked();

        void onPauseClicked();

        void onStopClicked();
    }

    /**
     * Caches the views found once in init() so the setters don't repeat findViewById.
     */
    private static class ViewHolder {
        View miniPlayerWrapper;
        View miniPlayerSlidingClickableZone;
        ImageView miniPlayerCover;
        TextView miniPlayerRadio;
        TextView miniPlayerArtist;
        TextView miniPlayerSong;
        View miniPlayerLiveIcon;
        ViewAnimator mActionAnimator;
        View play,pause,stop;
    }

    private MiniPlayerListener mListener;

    private PlayerActionState mActionState;

    private ViewHolder mViewHolder;

    private boolean mLiveAvailaible;


    public MiniPlayerView(Context context) {
        super(context);
        init();
    }

    public MiniPlayerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MiniPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }



    private void init(){
        // attachToRoot is true, so the layout's children are added to this LinearLayout and the
        // returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mini_player,this,true);

        mViewHolder = new ViewHolder();
        mViewHolder.miniPlayerWrapper = view.findViewById(R.id.mini_player_wrapper);
        mViewHolder.miniPlayerSlidingClickableZone = view.findViewById(R.id.mini_player_sliding_clickable_zone);
        mViewHolder.miniPlayerCover = (ImageView) view.findViewById(R.id.mini_player_cover);
        mViewHolder.miniPlayerRadio = (TextView) view.findViewById(R.id.mini_player_radio_name);
        mViewHolder.miniPlayerArtist = (TextView) view.findViewById(R.id.mini_player_artist);
        mViewHolder.miniPlayerSong = (TextView) view.findViewById(R.id.mini_player_song);
        mViewHolder.miniPlayerLiveIcon = view.findViewById(R.id.mini_player_live_icon);
        mViewHolder.mActionAnimator = (ViewAnimator) view.findViewById(R.id.mini_player_state_animator);
        mViewHolder.play = view.findViewById(R.id.mini_player_play);
        mViewHolder.pause = view.findViewById(R.id.mini_player_pause);
        mViewHolder.stop = view.findViewById(R.id.mini_player_stop);



        // A TextView only scrolls marquee-ellipsized text while it is selected, so these are
        // selected up front to let long names scroll.
        mViewHolder.miniPlayerRadio.setSelected(true);
        mViewHolder.miniPlayerArtist.setSelected(true);
        mViewHolder.miniPlayerSong.setSelected(true);

        // mOnActionClickedListener is already assigned here, because instance field initializers
        // run right after super(...) returns, before the constructor body calls init().
        setListeners();
    }


    private void setListeners(){
        // Each button carries its PlayerActionState as a tag so the single shared listener can
        // tell which one was clicked.
        mViewHolder.play.setTag(PlayerActionState.PLAY);
        mViewHolder.pause.setTag(PlayerActionState.PAUSE);
        mViewHolder.stop.setTag(PlayerActionState.STOP);
        mViewHolder.play.setOnClickListener(mOnActionClickedListener);
        mViewHolder.pause.setOnClickListener(mOnActionClickedListener);
        mViewHolder.stop.setOnClickListener(mOnActionClickedListener);
    }

    private View.OnClickListener mOnActionClickedListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            // With no listener registered, clicks are ignored. A tag other than PLAY, PAUSE or
            // STOP matches no case and does nothing.
            if(mListener != null){
                switch ((PlayerActionState) v.getTag()){
                    case PLAY:
                        mListener.onPlayClicked();
                        break;
                    case PAUSE:
                        mListener.onPauseClicked();
                        break;
                    case STOP:
                        mListener.onStopClicked();
                        break;
                }
            }


        }
    };

    /**
     * NOT_VISIBLE hides the button area; any other state picks a child by index. Example: a state
     * whose getId() returns 1 shows the animator's second child, so ids must follow the child
     * order in the layout.
     */
    public void setActionState(PlayerActionState actionState){
        mActionState = actionState;
        if(mActionState != PlayerActionState.NOT_VISIBLE){
            mViewHolder.mActionAnimator.setVisibility(VISIBLE);
            mViewHolder.mActionAnimator.setDisplayedChild(actionState.getId());
        }else{

            // INVISIBLE rather than GONE keeps the area's space, so the rest of the bar does not
            // shift.
            mViewHolder.mActionAnimator.setVisibility(INVISIBLE);
        }

    }

    public void setLiveAvailable(boolean liveAvailaible){

        mLiveAvailaible = liveAvailaible;

        // INVISIBLE again keeps the icon's space, so the text lines don't move when live toggles.
        mViewHolder.miniPlayerLiveIcon.setVisibility(mLiveAvailaible ? VISIBLE : INVISIBLE);

    }

    public View getMiniPlayerSlidingClickableZone(){
        return mViewHolder != null ? mViewHolder.miniPlayerSlidingClickableZone : null;
    }

    public void updateMetadata(Picasso picasso, PlayerMediaMetadata metadata) {

        // Picasso shows the placeholder while loading and cancels an earlier request on the same
        // ImageView, so quick metadata changes don't end on a stale cover.
        picasso.load(metadata.getImageUrl())
                .placeholder(R.drawable.mini_player_placeholder)
                .into(mViewHolder.miniPlayerCover);

        // The three lines map to radio name, artist and song, in that order.
        mViewHolder.miniPlayerRadio.setText(metadata.getMetadataFirstLine());
        mViewHolder.miniPlayerArtist.setText(metadata.getMetadataSecondLine());
        mViewHolder.miniPlayerSong.setText(metadata.getMetadataThirdLine());
    }


    /**
     * Only one listener is kept, so a new one replaces the old; null stops callbacks.
     */
    public void setMiniPlayerListener(MiniPlayerListener listener){
        mListener = listener;
    }


}
