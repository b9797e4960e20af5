/*
 * A retry panel with a message and a retry button inflated from a layout. Button clicks go to the
 * listener given to setOnClickListener, which receives the button view rather than the panel.
 * setEmpty and setError choose and show the message, and displayRetryButton toggles the button.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import be.galtavia.mediaz.R;

public class RetryView extends FrameLayout {

    private OnClickListener mListener;
    private ViewHolder mViewHolder;
    /**
     * Attached to the retry button. When no listener has been set, clicks do nothing.
     */
    private OnClickListener mOnRetryClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onClick(view);
            }
        }
    };

    public RetryView(@NonNull Context context) {
        super(context);
        init();
    }

    public RetryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetryView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View v = inflate(getContext(), R.layout.retry, this);

        mViewHolder = new ViewHolder();
        mViewHolder.text = (TextView) v.findViewById(R.id.text);
        mViewHolder.retry = v.findViewById(R.id.retry_button);

        mViewHolder.retry.setOnClickListener(mOnRetryClickListener);

        // The message starts hidden; the button shows unless displayRetryButton(false) hides it.
        mViewHolder.text.setVisibility(GONE);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * setEmpty and setError set the message text and show it.
     */
    public void setEmpty() {
        mViewHolder.text.setText(getContext().getString(R.string.common_empty_list));
        mViewHolder.text.setVisibility(VISIBLE);
    }

    public void setError() {
        mViewHolder.text.setText(getContext().getString(R.string.common_error_retry_message));
        mViewHolder.text.setVisibility(VISIBLE);
    }

    public void displayRetryButton(boolean display) {
        // GONE removes the button from the layout instead of leaving an empty gap.
        mViewHolder.retry.setVisibility(display ? VISIBLE : GONE);
    }

    private static class ViewHolder {
        private TextView text;
        private View retry;
    }
}
