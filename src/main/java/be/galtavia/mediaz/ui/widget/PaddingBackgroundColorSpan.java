/*
 * A line background span that fills a rectangle behind each line's text, widened by the padding on
 * both sides and by half the padding above and below. It then restores the paint colour, so the
 * text drawn with the same Paint keeps its colour.
 */
package be.galtavia.mediaz.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class PaddingBackgroundColorSpan implements LineBackgroundSpan {
    private int mBackgroundColor;
    private int mPadding;
    /**
     * A single Rect is reused for every draw instead of being allocated each time.
     */
    private Rect mBgRect;

    public PaddingBackgroundColorSpan(int backgroundColor, int padding) {
        this.mBackgroundColor = backgroundColor;
        this.mPadding = padding;
        mBgRect = new Rect();
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lnum) {
        // Only this line's characters are measured, so the rectangle hugs the text. With 100px of
        // text and 10px padding, it spans from left-10 to left+110 and from top-5 to bottom+5.
        int textWidth = Math.round(p.measureText(text, start, end));

        int paintColor = p.getColor();

        mBgRect.set(left - mPadding,
                top - mPadding / 2,
                left + textWidth + mPadding,
                bottom + mPadding / 2);

        p.setColor(mBackgroundColor);
        c.drawRect(mBgRect, p);

        p.setColor(paintColor);
    }
}
