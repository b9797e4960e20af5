/*
 * A button-like view whose ViewAnimator switches between a text child and a loading child, all
 * inflated from a layout. Clicks on the inner wrapper reach the listener given to
 * setOnClickListener only while the text child is shown, so taps during loading are ignored. Text,
 * background colour and text colour come from XML, defaulting to empty text, azure and white.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import be.galtavia.mediaz.R;

public class LoadingButton extends FrameLayout {

    /**
     * These are child indexes in the switcher, so the layout must place the text view first and
     * the loading view second.
     */
    private static final int VIEW_TEXT = 0;
    private static final int VIEW_LOADING = 1;

    private ViewHolder mViewHolder;
    private OnClickListener mOnClickListener;
    /**
     * Attached to the wrapper. It passes the LoadingButton itself, not the wrapper, as the clicked
     * view.
     */
    private OnClickListener mOnButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (mOnClickListener != null && mViewHolder.switcher.getDisplayedChild() == VIEW_TEXT) {
                mOnClickListener.onClick(LoadingButton.this);
            }
        }
    };

    public LoadingButton(@NonNull Context context) {
        super(context);
        init(null);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LoadingButton(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        View v = inflate(getContext(), R.layout.loading_button, this);

        mViewHolder = new ViewHolder();
        mViewHolder.wrapper = v.findViewById(R.id.wrapper);
        mViewHolder.switcher = (ViewAnimator) v.findViewById(R.id.switcher);
        mViewHolder.text = (TextView) v.findViewById(R.id.text);

        // The wrapper carries the click handling because setOnClickListener is overridden to store
        // the listener rather than attach it to this frame.
        mViewHolder.wrapper.setOnClickListener(mOnButtonClickListener);
        
        String text = "";
        int backgroundColor = ContextCompat.getColor(getContext(), R.color.azure);
        int textColor = ContextCompat.getColor(getContext(), android.R.color.white);
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.LoadingButton);
            
            // getString returns null when no text attribute is given, so the text view then gets
            // null text.
            text = typedArray.getString(0);
            backgroundColor = typedArray.getColor(1, backgroundColor);
            textColor = typedArray.getColor(2, textColor);
            typedArray.recycle();
        }

        setText(text);
        // This calls the overridden setBackgroundColor, so the colour goes on the wrapper rather
        // than the FrameLayout.
        setBackgroundColor(backgroundColor);
        setTextColor(textColor);

        // Starts in the text state so that clicks are forwarded from the beginning.
        displayText();
    }

    public void setText(String text) {
        mViewHolder.text.setText(text);
    }

    @Override
    public void setBackgroundColor(int color) {
        mViewHolder.wrapper.setBackgroundColor(color);
    }

    public void setTextColor(int color) {
        mViewHolder.text.setTextColor(color);
    }

    public void displayText() {
        mViewHolder.switcher.setDisplayedChild(VIEW_TEXT);
    }

    public void displayLoading() {
        // While loading is shown, clicks are dropped until displayText is called again.
        mViewHolder.switcher.setDisplayedChild(VIEW_LOADING);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    private static class ViewHolder {

        View wrapper;
        ViewAnimator switcher;
        TextView text;
    }
}
