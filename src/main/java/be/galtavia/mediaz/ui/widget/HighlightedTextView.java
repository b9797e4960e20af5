/*
 * A TextView that paints a solid, padded rectangle behind its text by wrapping the text in a
 * PaddingBackgroundColorSpan. Highlight colour, padding, upper-casing, initial text and text
 * colour are read from XML in init, with defaults for each. The span takes the colour and padding
 * current when setHighlightText runs, so setHighlightedColor, setHighlightPadding and
 * setTextUpperCase affect only text set after them.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.ColorRes;
import android.support.annotation.Px;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;

public class HighlightedTextView extends AppCompatTextView {

    /**
     * Holds a resolved ARGB colour, not a resource id.
     */
    private int mHighlightColor;
    private int mHighlightPadding;
    private boolean mTextUpperCase;
    
    public HighlightedTextView(Context context) {
        super(context);
        init(null);
    }

    public HighlightedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HighlightedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    private void init(AttributeSet attributeSet) {
        // The defaults are a black highlight, padding from a dimension resource, upper-casing on,
        // empty text and white text colour, and XML values override each of them.
        int defaultColor = Color.BLACK;
        mHighlightColor = defaultColor;
        mHighlightPadding = getContext().getResources().getDimensionPixelSize(R.dimen.highlighted_default_text_padding);
        mTextUpperCase = true;
        String text = "";
        int textColor = ContextCompat.getColor(getContext(), android.R.color.white);
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.HighlightedTextView);
            // Attributes are read by index: 0 is the highlight colour, 1 the text colour, 2 the
            // padding, 3 upper-casing and 4 the text. These indices must follow the order declared
            // in the HighlightedTextView styleable.
            mHighlightColor = typedArray.getColor(0, defaultColor);
            mHighlightPadding = typedArray.getDimensionPixelSize(2, mHighlightPadding);
            mTextUpperCase = typedArray.getBoolean(3, mTextUpperCase);
            // getString returns null when the attribute is absent. setHighlightText then leaves
            // the text unset.
            text = typedArray.getString(4);
            textColor = typedArray.getColor(1, textColor);
            typedArray.recycle();

            // android:textColor is read separately and wins over the custom text-colour attribute
            // when both are given.
            int[] textColorAttribute = new int[]{android.R.attr.textColor};
            typedArray = getContext().obtainStyledAttributes(attributeSet, textColorAttribute);
            textColor = typedArray.getColor(0, textColor);
            typedArray.recycle();
        }

        setShadowLayer(mHighlightPadding, 0, 0, 0);
        // The view padding equals the span padding, so the rectangle the span draws beyond the
        // text bounds stays inside the view.
        setPadding(mHighlightPadding, mHighlightPadding, mHighlightPadding, mHighlightPadding);
        setHighlightText(text);
        setTextColor(textColor);
    }

    public void setHighlightedColor(@ColorRes int backgroundColor) {
        mHighlightColor = ContextCompat.getColor(getContext(), backgroundColor);
    }

    public void setHighlightedColor(String backgroundColorInHex) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        mHighlightColor = Color.parseColor(backgroundColorInHex);
    }

    public void setHighlightPadding(@Px int padding) {
        mHighlightPadding = padding;
    }

    public void setTextUpperCase(boolean textUpperCase) {
        mTextUpperCase = textUpperCase;
    }

    public void setFontPath(@StringRes int fontPath) {
        setFontPath(fontPath, Typeface.NORMAL);
    }

    public void setFontPath(@StringRes int fontPath, int style) {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(),
                getContext().getString(fontPath)),
                style);
    }

    public void setTextColorRes(@ColorRes int color) {
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    public void setMargins(@Px int left, @Px int top, @Px int right, @Px int bottom) {
        // The layout params must be MarginLayoutParams for the cast to succeed. A value of -1 or
        // below keeps the current margin, so setMargins(-1, 8, -1, -1) changes only the top
        // margin.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Before the view has layout params, the call does nothing.
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(
                    left > -1 ? left : marginLayoutParams.leftMargin,
                    top > -1 ? top : marginLayoutParams.topMargin,
                    right > -1 ? right : marginLayoutParams.rightMargin,
                    bottom > -1 ? bottom : marginLayoutParams.bottomMargin);

            setLayoutParams(marginLayoutParams);
        }
    }

    public void setHighlightText(String text) {
        if (text != null) {
            // A null text leaves the current text unchanged. Upper-casing uses the default locale.
            if (mTextUpperCase) {
                text = text.toUpperCase();
            }
            Spannable spannableText = new SpannableStringBuilder(text);
            // The span covers the whole string and carries the colour and padding current at this
            // call.
            spannableText.setSpan(new PaddingBackgroundColorSpan(mHighlightColor, mHighlightPadding), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableText);
        }
    }
}
