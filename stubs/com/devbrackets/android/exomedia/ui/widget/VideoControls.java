/* Stand-in for exomedia's default VideoControls (exomedia is not served by any registry): a bar with
 * a play/pause button and a row for the extra views the app adds. A click on play/pause is first
 * offered to the VideoControlsButtonListener; when that does not handle it, the controls play or
 * pause their VideoView. The bar never hides. */
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.listener.VideoControlsButtonListener;

import java.util.ArrayList;
import java.util.List;

public class VideoControls extends LinearLayout {
    private final VideoView mVideoView;
    private final TextView mPlayPauseButton;
    private final LinearLayout mExtraViewsContainer;
    private VideoControlsButtonListener mButtonListener;

    VideoControls(Context context, VideoView videoView) {
        super(context);
        mVideoView = videoView;
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x99000000);
        setPadding(padding, padding, padding, padding);

        mPlayPauseButton = new TextView(context);
        mPlayPauseButton.setTextColor(Color.WHITE);
        mPlayPauseButton.setPadding(padding, padding, padding, padding);
        mPlayPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mButtonListener == null || !mButtonListener.onPlayPauseClicked()) {
                    if (mVideoView.isPlaying()) {
                        mVideoView.pause();
                    } else {
                        mVideoView.start();
                    }
                }
            }
        });
        addView(mPlayPauseButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mExtraViewsContainer = new LinearLayout(context);
        mExtraViewsContainer.setOrientation(HORIZONTAL);
        mExtraViewsContainer.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        addView(mExtraViewsContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        updatePlaybackState(false);
    }

    void updatePlaybackState(boolean isPlaying) {
        mPlayPauseButton.setText(isPlaying ? "Pause" : "Play");
    }

    public void setButtonListener(VideoControlsButtonListener listener) {
        mButtonListener = listener;
    }

    /** The stand-in's bar never hides, so there is nothing to allow or forbid. */
    public void setCanHide(boolean canHide) {
    }

    public List<View> getExtraViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mExtraViewsContainer.getChildCount(); i++) {
            views.add(mExtraViewsContainer.getChildAt(i));
        }
        return views;
    }

    public void addExtraView(View view) {
        mExtraViewsContainer.addView(view);
    }

    public void removeExtraView(View view) {
        mExtraViewsContainer.removeView(view);
    }
}
