/*
 * A compound player control bar. It inflates the controls layout, shows or hides each button
 * according to the active PlayerControlsSet, and routes clicks to a PlayerControlsListener. Each
 * button is tagged with its PlayerControl, so one shared click listener can tell them apart. That
 * listener then dispatches by the listener's subinterface (WebRadio, Live, Mixtape or
 * VideoOnDemand), except the radio button, which goes to onRadio for any listener. The
 * play/pause/stop button is a ViewAnimator whose shown child follows the stored PlayerActionState;
 * the same state picks which callback a click sends and is saved and restored with the view. To
 * change type, call setPlayerType before setPlayerControlsListener, because a listener is accepted
 * only when it belongs to the current control set.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.player.PlayerActionState;
import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;

/**
 * Controls of the player
 * set the player type using {@link PlayerControlsSet} (using attrs, or
 * java code).
 * Set the listener using {@link PlayerControlsListener} corresponding
 * to the selected controls.
 * Display the metadata using updateMetadata().
 * Update the action image (play, pause, stop) using setActionState().
 */
public class PlayerControlsView extends LinearLayout {

    /**
     * Bundle key for the parent View's own saved state, which is nested beside the action state in
     * onSaveInstanceState.
     */
    private static final String PARCEL_SUPER_STATE = "PARCEL_SUPER_STATE";

    private static final String TAG = "PlayerControlsView";
    /**
     * Bundle key for mActionState, which is written with putSerializable and read back with a cast
     * to PlayerActionState.
     */
    private static final String PARCEL_ACTION_STATE = "PARCEL_ACTION_STATE";

    /**
     * The active control set. updateUI reads it to decide visibility, and
     * setPlayerControlsListener rejects any listener tied to a different set.
     */
    private PlayerControlsSet mControls;

    private ViewHolder mViewHolder;

    /**
     * Null means every click is ignored. It is also set to null when a listener for the wrong set
     * is offered.
     */
    private PlayerControlsListener mPlayerControlsListener;

    /**
     * The last state given to setActionState, possibly null. The click handler compares it with
     * PLAY, and it survives recreation through the saved Bundle.
     */
    private PlayerActionState mActionState;

    /**
     * A view built in code has no attributes, so it starts as WEB_RADIO until setPlayerType is
     * called.
     */
    public PlayerControlsView(Context context) {
        super(context);
        init(context, null);
    }

    public PlayerControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PlayerControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called from every constructor after super. Field initializers have run by then, so
     * mOnControlClickedListener is already set when setListeners attaches it.
     */
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.player_controls, this, true);
        mViewHolder = new ViewHolder(this);

        // A TextView runs a marquee only while selected or focused, so selecting all three lines
        // lets marquee ellipsizing from the layout scroll long metadata without needing focus.
        mViewHolder.metadataFirstLine.setSelected(true);
        mViewHolder.metadataSecondLine.setSelected(true);
        mViewHolder.metadataThirdLine.setSelected(true);

        // WEB_RADIO is the fallback both when no attributes are given and when the attribute is
        // absent from the XML.
        int controlsTypeId = PlayerControlsSet.WEB_RADIO.getId();
        if (attrs != null) {
            TypedArray typedArray =
                    getContext().obtainStyledAttributes(attrs, R.styleable.PlayerControlsView);
            // Index 0 reads the first attribute of the PlayerControlsView styleable as an integer
            // id, which is then passed to PlayerControlsSet.fromId.
            controlsTypeId = typedArray.getInt(0, PlayerControlsSet.WEB_RADIO.getId());
            typedArray.recycle();
        }

        mControls = PlayerControlsSet.fromId(controlsTypeId);
        // updateUI needs the mControls value assigned just above, and it runs before any listener
        // is attached.
        updateUI();
        setListeners();
    }

    /**
     * Tags and click listeners are bound once here. Later setPlayerType calls change only
     * visibility and the listener, never these bindings.
     */
    private void setListeners() {
        //used to identify which view as been clicked : the tag of this view should be a PlayerControl

        mViewHolder.action_animator.setTag(PlayerControl.PLAY_PAUSE_STOP);
        mViewHolder.share.setTag(PlayerControl.SHARE);
        mViewHolder.moreSongs.setTag(PlayerControl.MORE_SONGS);
        mViewHolder.sprayCan.setTag(PlayerControl.WRITE);
        mViewHolder.forward.setTag(PlayerControl.FORWARD);
        mViewHolder.back.setTag(PlayerControl.BACK);
        mViewHolder.video.setTag(PlayerControl.VIDEO);
        mViewHolder.disableVideo.setTag(PlayerControl.DISABLE_VIDEO);
        mViewHolder.alarmCreation.setTag(PlayerControl.ALARM_CREATION);
        mViewHolder.more.setTag(PlayerControl.MORE);
        mViewHolder.photo.setTag(PlayerControl.CAMERA);
        mViewHolder.radio.setTag(PlayerControl.RADIO);

        // One listener instance serves all twelve views and tells them apart only by the tags set
        // above.
        mViewHolder.action_animator.setOnClickListener(mOnControlClickedListener);
        mViewHolder.share.setOnClickListener(mOnControlClickedListener);
        mViewHolder.moreSongs.setOnClickListener(mOnControlClickedListener);
        mViewHolder.back.setOnClickListener(mOnControlClickedListener);
        mViewHolder.forward.setOnClickListener(mOnControlClickedListener);
        mViewHolder.video.setOnClickListener(mOnControlClickedListener);
        mViewHolder.disableVideo.setOnClickListener(mOnControlClickedListener);
        mViewHolder.alarmCreation.setOnClickListener(mOnControlClickedListener);
        mViewHolder.more.setOnClickListener(mOnControlClickedListener);
        mViewHolder.photo.setOnClickListener(mOnControlClickedListener);
        mViewHolder.sprayCan.setOnClickListener(mOnControlClickedListener);
        mViewHolder.radio.setOnClickListener(mOnControlClickedListener);
    }

    /**
     * Because this is a field initializer, it exists before init runs from the constructor.
     */
    private View.OnClickListener mOnControlClickedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // With no listener set, every click is dropped, including the radio.
            if (mPlayerControlsListener != null) {
                Object tag = v.getTag();
                // Every view wired in setListeners carries a PlayerControl tag, so this cast holds
                // for each view that reaches here.
                PlayerControl playerControl = (PlayerControl) tag;

                // The radio is handled before the type checks, so it reaches onRadio whatever
                // subinterface the listener implements.
                if (playerControl == PlayerControl.RADIO) {
                    mPlayerControlsListener.onRadio(v);
                    return;
                }

                // The first matching subinterface wins. Cases that only break are controls this
                // player type ignores, and a listener of none of the four types receives only
                // radio clicks.
                if (mPlayerControlsListener instanceof PlayerControlsListener.WebRadio) {
                    PlayerControlsListener.WebRadio webradioListener = (PlayerControlsListener.WebRadio) mPlayerControlsListener;
                    switch (playerControl) {
                        case PLAY_PAUSE_STOP:
                            // With mActionState equal to PLAY a tap calls onPlay; any other state,
                            // null included, calls onStop. For example, after setActionState(PLAY)
                            // a tap calls onPlay.
                            if (mActionState == PlayerActionState.PLAY) {
                                webradioListener.onPlay();
                            } else {
                                webradioListener.onStop();
                            }
                            break;
                        case SHARE:
                            break;

                        case MORE_SONGS:
                            webradioListener.onMoreSongs(v);
                            break;
                        case WRITE:
                            break;
                        case VIDEO:
                            webradioListener.onVideo();
                            break;
                        case BACK:
                            webradioListener.back();
                            break;
                        case DISABLE_VIDEO:
                            break;
                        case FORWARD:
                            webradioListener.forward();
                            break;
                        case ALARM_CREATION:
                            webradioListener.onAlarmCreation(v);
                            break;
                        case MORE:
                            webradioListener.onMore(v);
                            break;
                        case CAMERA:
                            break;
                    }
                } else if (mPlayerControlsListener instanceof PlayerControlsListener.Live) {
                    PlayerControlsListener.Live liveShowListener = (PlayerControlsListener.Live) mPlayerControlsListener;
                    switch (playerControl) {
                        case PLAY_PAUSE_STOP:
                            if (mActionState == PlayerActionState.PLAY) {
                                liveShowListener.onPlay();
                            } else {
                                liveShowListener.onStop();
                            }
                            break;
                        case SHARE:
                            liveShowListener.onShare();
                            break;

                        case MORE_SONGS:
                            liveShowListener.onMoreSongs(v);
                            break;
                        case WRITE:
                            liveShowListener.onWrite();
                            break;
                        case VIDEO:
                            break;
                        case BACK:
                            break;
                        case DISABLE_VIDEO:
                            liveShowListener.onDisableVideo();
                            break;
                        case FORWARD:
                            break;
                        case ALARM_CREATION:
                            liveShowListener.onAlarmCreation(v);
                            break;
                        case MORE:
                            liveShowListener.onMore(v);
                            break;
                        case CAMERA:
                            liveShowListener.onCamera();
                            break;
                    }
                } else if (mPlayerControlsListener instanceof PlayerControlsListener.Mixtape) {
                    PlayerControlsListener.Mixtape mixtapeListener = (PlayerControlsListener.Mixtape) mPlayerControlsListener;
                    switch (playerControl) {
                        case PLAY_PAUSE_STOP:
                            // Mixtape, like VideoOnDemand below, calls onPause rather than onStop
                            // when the state is not PLAY.
                            if (mActionState == PlayerActionState.PLAY) {
                                mixtapeListener.onPlay();
                            } else {
                                mixtapeListener.onPause();
                            }
                            break;
                        case SHARE:
                            break;

                        case MORE_SONGS:
                            mixtapeListener.onMoreSongs(v);
                            break;
                        case WRITE:
                            break;
                        case VIDEO:
                            break;
                        case BACK:
                            mixtapeListener.back();
                            break;
                        case DISABLE_VIDEO:
                            break;
                        case FORWARD:
                            mixtapeListener.forward();
                            break;
                        case ALARM_CREATION:
                            break;
                        case MORE:
                            mixtapeListener.onMore(v);
                            break;
                        case CAMERA:
                            break;
                    }
                } else if (mPlayerControlsListener instanceof PlayerControlsListener.VideoOnDemand) {
                    PlayerControlsListener.VideoOnDemand videoOnDemand = (PlayerControlsListener.VideoOnDemand) mPlayerControlsListener;
                    switch (playerControl) {
                        case PLAY_PAUSE_STOP:
                            if (mActionState == PlayerActionState.PLAY) {
                                videoOnDemand.onPlay();
                            } else {
                                videoOnDemand.onPause();
                            }
                            break;
                        case SHARE:
                            videoOnDemand.onShare();
                            break;

                        case MORE_SONGS:
                            break;
                        case WRITE:
                            break;
                        case VIDEO:
                            break;
                        case BACK:
                            break;
                        case DISABLE_VIDEO:
                            break;
                        case FORWARD:
                            break;
                        case ALARM_CREATION:
                            videoOnDemand.onAlarmCreation(v);
                            break;
                        case MORE:
                            videoOnDemand.onMore(v);
                            break;
                        case CAMERA:
                            break;
                    }
                }
            }
        }
    };

    /**
     * The parent state is nested in a Bundle next to the action state, so onRestoreInstanceState
     * can hand the parent back exactly the object it produced. Android saves and restores this
     * only for views that have an id.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        Bundle state = new Bundle();
        state.putParcelable(PARCEL_SUPER_STATE, superState);
        state.putSerializable(PARCEL_ACTION_STATE, mActionState);

        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle is passed to the parent unchanged.
        Parcelable superState = state;

        if ((state != null) && (state instanceof Bundle)) {
            Bundle bStateBundle = (Bundle) state;

            // The value goes through setActionState rather than straight into the field, so the
            // animator shows the restored child. A missing entry gives null, which leaves the
            // animator as it is.
            setActionState((PlayerActionState) bStateBundle.getSerializable(PARCEL_ACTION_STATE));

            // re-init the components using the saved state
            setActionState(mActionState);

            // Now get the parcelable associated with the use of our parent View class and make sure
            // that is the object which we finally return to the framework as part of the saved state
            superState = bStateBundle.getParcelable(PARCEL_SUPER_STATE);
        }

        // let the parent View do whatever state restoration it needs to do
        super.onRestoreInstanceState(superState);
    }

    /**
     * The stored state drives which play/pause/stop callback a click sends. NOT_VISIBLE uses
     * INVISIBLE, so the control keeps its space in the row. A null state leaves the animator as is.
     * Any other state shows the animator child at index getId(), so state ids must match the child
     * order in the layout.
     */
    public void setActionState(PlayerActionState playerActionState) {
        // The state is stored before the null check, so a null state still changes click routing:
        // the next play/pause/stop tap takes the stop or pause path.
        mActionState = playerActionState;
        if (playerActionState == null) {
            return;
        }
        // Any state other than NOT_VISIBLE makes the animator VISIBLE, even when the control set
        // lacks PLAY_PAUSE_STOP. A later updateUI resets its visibility from the set, so call this
        // after setPlayerType.
        if (playerActionState != PlayerActionState.NOT_VISIBLE) {
            mViewHolder.action_animator.setVisibility(View.VISIBLE);
            mViewHolder.action_animator.setDisplayedChild(playerActionState.getId());
        } else {
            mViewHolder.action_animator.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * This overrides the VIDEO visibility chosen by updateUI. False uses GONE so the slot
     * collapses, and the next setPlayerType recomputes it from the control set.
     */
    public void displayVideoIcon(boolean hasVideo) {
        mViewHolder.video.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
    }

    /**
     * Passes a null listener, so the current listener is dropped and must be set again.
     */
    public void setPlayerType(PlayerControlsSet playerControlsSet) {
        setPlayerType(playerControlsSet, null);
    }

    /**
     * mControls is assigned before the listener so that the set check in setPlayerControlsListener
     * compares against the new type.
     */
    public void setPlayerType(PlayerControlsSet playerType, PlayerControlsListener listener) {
        mControls = playerType;
        updateUI();
        setPlayerControlsListener(listener);
    }

    public void setPlayerControlsListener(PlayerControlsListener playerControlsListener) {
        // For example, with mControls at WEB_RADIO, a listener tied to any other set is logged and
        // leaves mPlayerControlsListener null. All clicks are then ignored until a matching
        // listener is set.
        if (playerControlsListener != null && playerControlsListener.getAssociatedPlayerControlSet() != mControls) {
            Log.e(TAG, "Error : setting listener current controls are set for " + mControls + " while listener is set for " + playerControlsListener.getAssociatedPlayerControlSet());
            mPlayerControlsListener = null;
            return;
        }
        mPlayerControlsListener = playerControlsListener;
    }

    /**
     * The radio is shown for every set. Each other button is VISIBLE when the set contains its
     * control and GONE otherwise, so absent controls take no space in the row.
     */
    private void updateUI() {
        mViewHolder.radio.setVisibility(View.VISIBLE);
        mViewHolder.action_animator.setVisibility(mControls.containsControl(PlayerControl.PLAY_PAUSE_STOP) ? View.VISIBLE : View.GONE);
        mViewHolder.more.setVisibility(mControls.containsControl(PlayerControl.MORE) ? View.VISIBLE : View.GONE);
        mViewHolder.share.setVisibility(mControls.containsControl(PlayerControl.SHARE) ? View.VISIBLE : View.GONE);
        mViewHolder.moreSongs.setVisibility(mControls.containsControl(PlayerControl.MORE_SONGS) ? View.VISIBLE : View.GONE);
        mViewHolder.back.setVisibility(mControls.containsControl(PlayerControl.BACK) ? View.VISIBLE : View.GONE);
        mViewHolder.forward.setVisibility(mControls.containsControl(PlayerControl.FORWARD) ? View.VISIBLE : View.GONE);
        mViewHolder.video.setVisibility(mControls.containsControl(PlayerControl.VIDEO) ? View.VISIBLE : View.GONE);
        mViewHolder.disableVideo.setVisibility(mControls.containsControl(PlayerControl.DISABLE_VIDEO) ? View.VISIBLE : View.GONE);
        mViewHolder.alarmCreation.setVisibility(mControls.containsControl(PlayerControl.ALARM_CREATION) ? View.VISIBLE : View.GONE);
        mViewHolder.photo.setVisibility(mControls.containsControl(PlayerControl.CAMERA) ? View.VISIBLE : View.GONE);
        mViewHolder.sprayCan.setVisibility(mControls.containsControl(PlayerControl.WRITE) ? View.VISIBLE : View.GONE);
    }

    /**
     * playerMetadata is dereferenced for all three lines, so it must not be null.
     */
    public void updateMetadata(PlayerMediaMetadata playerMetadata) {
        mViewHolder.metadataFirstLine.setText(playerMetadata.getMetadataFirstLine());
        mViewHolder.metadataSecondLine.setText(playerMetadata.getMetadataSecondLine());
        mViewHolder.metadataThirdLine.setText(playerMetadata.getMetadataThirdLine());
    }

    /**
     * playerControl must be one of the twelve controls mapped in ViewHolder.controls. Its view is
     * disabled for clicks and, where an image is found, dimmed.
     */
    public void setControlEnabled(PlayerControl playerControl, boolean enabled) {
        View view = mViewHolder.controls.get(playerControl);
        view.setEnabled(enabled);
        setAlphaForView(view, enabled);
    }

    /**
     * Alpha is set on an ImageView, or for the animator on its current child only. Other view
     * types keep their alpha and only change the enabled flag.
     */
    private void setAlphaForView(View view, boolean enabled) {
        final ImageView imageView;
        if (view instanceof ImageView) {
            imageView = (ImageView) view;
        } else if (view instanceof ViewAnimator) {
            ViewAnimator viewAnimator = (ViewAnimator) view;
            // Only the child shown now is dimmed, so after setActionState switches to another
            // child, that child keeps its own alpha while the animator stays disabled.
            View currentView = viewAnimator.getCurrentView();
            if (currentView instanceof ImageView) {
                imageView = (ImageView) currentView;
            } else {
                imageView = null;
            }
        } else {
            imageView = null;
        }
        if (imageView != null) {
            if (enabled) {
                imageView.setAlpha(1f);
            } else {
                // Disabled images draw at half opacity, and enabling restores full opacity of 1.
                imageView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Looks up each control view once after inflation, so later calls avoid repeated findViewById.
     */
    private static class ViewHolder {

        View radio; //always visible
        View share;
        View moreSongs;
        View back;
        ViewAnimator action_animator;
        View forward;
        View video;
        View disableVideo;
        View alarmCreation;
        View more;
        View photo;
        View sprayCan;

        TextView metadataFirstLine;
        TextView metadataSecondLine;
        TextView metadataThirdLine;

        //view match with playercontrol for the state
        ArrayMap<PlayerControl, View> controls = new ArrayMap<>();

        /**
         * The controls map pairs each PlayerControl with the same view that setListeners tags with
         * it, so setControlEnabled can find it.
         */
        ViewHolder(View view) {
            radio = view.findViewById(R.id.radio);
            share = view.findViewById(R.id.share);
            moreSongs = view.findViewById(R.id.more_songs);
            back = view.findViewById(R.id.back);
            // The layout's play_pause_animator must be a ViewAnimator, since setActionState
            // switches its children by state id.
            action_animator = (ViewAnimator) view.findViewById(R.id.play_pause_animator);
            forward = view.findViewById(R.id.forward);
            video = view.findViewById(R.id.video);
            disableVideo = view.findViewById(R.id.disable_video);
            alarmCreation = view.findViewById(R.id.alarm_creation);
            more = view.findViewById(R.id.more);
            photo = view.findViewById(R.id.photo);
            sprayCan = view.findViewById(R.id.spray_can);

            controls.put(PlayerControl.PLAY_PAUSE_STOP, action_animator);
            controls.put(PlayerControl.SHARE, share);
            controls.put(PlayerControl.MORE_SONGS, moreSongs);
            controls.put(PlayerControl.WRITE, sprayCan);
            controls.put(PlayerControl.FORWARD, forward);
            controls.put(PlayerControl.BACK, back);
            controls.put(PlayerControl.VIDEO, video);
            controls.put(PlayerControl.DISABLE_VIDEO, disableVideo);
            controls.put(PlayerControl.ALARM_CREATION, alarmCreation);
            controls.put(PlayerControl.MORE, more);
            controls.put(PlayerControl.CAMERA, photo);
            controls.put(PlayerControl.RADIO, radio);

            metadataFirstLine = (TextView) view.findViewById(R.id.metadata_1st_line);
            metadataSecondLine = (TextView) view.findViewById(R.id.metadata_2nd_line);
            metadataThirdLine = (TextView) view.findViewById(R.id.metadata_3rd_line);
        }
    }
}
