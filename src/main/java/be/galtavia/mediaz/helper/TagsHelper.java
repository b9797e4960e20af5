/*
 * Fills a container with one single-line highlighted text view per tag, clearing any views it held
 * before. The overloads pass -1 for no limit or null for no click listener into the full method.
 */
package be.galtavia.mediaz.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.ui.widget.HighlightedTextView;

import java.util.List;

public class TagsHelper {

    public static void manageTags(Context pContext, ViewGroup pTagsContainer, List<String> pTags, int pTextSize) {
        manageTags(pContext, pTagsContainer, pTags, pTextSize, -1, null);
    }

    public static void manageTags(Context pContext, ViewGroup pTagsContainer, List<String> pTags, int pTextSize, OnTagClickListener pOnTagClickListener) {
        manageTags(pContext, pTagsContainer, pTags, pTextSize, -1, pOnTagClickListener);
    }

    public static void manageTags(Context pContext, ViewGroup pTagsContainer, List<String> pTags, int pTextSize, int pTagsLimit) {
        manageTags(pContext, pTagsContainer, pTags, pTextSize, pTagsLimit, null);
    }

    public static void manageTags(Context pContext, ViewGroup pTagsContainer, List<String> pTags, int pTextSize, int pTagsLimit, OnTagClickListener pOnTagClickListener) {
        if (pTagsContainer != null) {
            // Cleared first, so a reused container never keeps tags from earlier data, and null or
            // empty tags leave it empty.
            pTagsContainer.removeAllViews();

            if (pTags != null && !pTags.isEmpty()) {
                int tagCount = pTags.size();
                // A limit of -1 shows all tags. For example, five tags with limit 3 show the first
                // three, and limit 0 shows none.
                if (pTagsLimit > -1 && pTags.size() > pTagsLimit) {
                    tagCount = pTagsLimit;
                }

                for (int i = 0; i < tagCount; i++) {
                    final String tag = pTags.get(i);
                    // Views are built with the container's context, while the spacing dimension
                    // comes from pContext.
                    HighlightedTextView textView = new HighlightedTextView(pTagsContainer.getContext());
                    textView.setHighlightedColor(R.color.dandelion);
                    textView.setHighlightText(tag);
                    textView.setTextColorRes(android.R.color.black);
                    textView.setFontPath(R.string.font_montserrat_medium);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pTextSize);

                    // Without a listener the tags are not clickable; with one, each click reports
                    // that tag's own text.
                    if (pOnTagClickListener != null) {
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pOnTagClickListener.onTagClick(tag);
                            }
                        });
                    }

                    pTagsContainer.addView(textView);

                    // Only the second and later tags get the general spacing margin; the first tag
                    // gets none.
                    if (i > 0) {
                        textView.setMargins(pContext.getResources().getDimensionPixelSize(R.dimen.general_spacing), -1, -1, -1);
                    }
                }
            }
        }
    }

    public interface OnTagClickListener {

        void onTagClick(String pTag);
    }
}
