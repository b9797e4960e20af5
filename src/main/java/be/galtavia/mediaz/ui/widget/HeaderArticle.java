/*
 * Shows an article header with a title, an optional subtitle and an optional stamp badge, all
 * HighlightedTextViews inflated from a layout. Every bind overload ends in manageTitles and
 * manageStamp. A title without an explicit subtitle is split on " / " into title and subtitle. A
 * stamp is matched case-insensitively against the stamp settings to choose its colour and label,
 * with magenta and the raw stamp text as the fallback. A null title leaves both title views as
 * they were, and a null stamp hides the badge.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.http.model.StampSettings;
import be.galtavia.mediaz.model.interfaces.ArticleComponent;

import java.util.List;

public class HeaderArticle extends FrameLayout {

    /**
     * The surrounding spaces are part of the separator, so "News/Sport" is not split.
     */
    private static final String TITLE_SUB_TITLE_SEPARATOR = " / ";

    private HighlightedTextView title;
    private HighlightedTextView subTitle;
    private HighlightedTextView stamp;

    public HeaderArticle(@NonNull Context context) {
        super(context);
        init();
    }

    public HeaderArticle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeaderArticle(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.header_article, this);
        title = (HighlightedTextView) findViewById(R.id.title);
        subTitle = (HighlightedTextView) findViewById(R.id.sub_title);
        stamp = (HighlightedTextView) findViewById(R.id.stamp);
    }

    public void bind(@Nullable List<StampSettings> stampsSettings, ArticleComponent articleComponent) {
        // This path always uses the single-argument manageTitles, so the component's title may be
        // split.
        manageTitles(articleComponent.getTitle());
        manageStamp(stampsSettings, articleComponent.getStamp());
    }

    public void bind(String title) {
        bind(null, title, null);
    }

    public void bind(String title, String subTitle) {
        bind(null, title, subTitle, null);
    }

    public void bind(@Nullable List<StampSettings> stampsSettings, String title, String stamp) {
        bind(stampsSettings, title, null, stamp);
    }

    public void bind(@Nullable List<StampSettings> stampsSettings, String title, String subTitle, String stamp) {
        // An explicit subtitle skips splitting. A null subtitle lets the title be split instead.
        if (subTitle != null) {
            manageTitles(title, subTitle);
        } else {
            manageTitles(title);
        }

        manageStamp(stampsSettings, stamp);
    }

    private void manageTitles(String articleTitle, String articleSubTitle) {
        title.setHighlightText(articleTitle);
        subTitle.setHighlightText(articleSubTitle);
        // The explicit-subtitle path always shows the subtitle view, even for empty text.
        subTitle.setVisibility(View.VISIBLE);
    }

    private void manageTitles(String articleTitle) {
        // With a null title, nothing changes, so the previously bound title and subtitle stay on
        // screen.
        if (articleTitle != null) {
            String articleSubTitle = null;
            // For example, "Sport / Football / Live" gives title "Sport" and subtitle "Football",
            // and later parts are dropped. "Sport / " splits into one part only, because trailing
            // empty strings are removed, so the subtitle is hidden.
            String[] articleTitles = articleTitle.split(TITLE_SUB_TITLE_SEPARATOR);
            if (articleTitles.length >= 2) {
                articleTitle = articleTitles[0];
                articleSubTitle = articleTitles[1];
            }

            title.setHighlightText(articleTitle);
            if (articleSubTitle != null) {
                subTitle.setHighlightText(articleSubTitle);
                subTitle.setVisibility(View.VISIBLE);
            } else {
                subTitle.setVisibility(View.GONE);
            }
        }
    }

    private void manageStamp(List<StampSettings> stampsSettings, String articleStamp) {
        if (articleStamp != null) {
            StampSettings foundStampSetting = null;
            if (stampsSettings != null) {
                for (StampSettings stampSettings : stampsSettings) {
                    // Both sides are lower-cased, so stamp "NEW" matches id "new", and the first
                    // match wins.
                    if (articleStamp.toLowerCase().equals(stampSettings.getId().toLowerCase())) {
                        foundStampSetting = stampSettings;
                        break;
                    }
                }
            }

            if (foundStampSetting != null) {
                // The colour has to be set before the text, because HighlightedTextView fixes the
                // span colour when setHighlightText runs.
                stamp.setHighlightedColor(foundStampSetting.getColor());
                stamp.setHighlightText(foundStampSetting.getLabel());
            } else {
                stamp.setHighlightedColor(R.color.magenta);
                stamp.setHighlightText(articleStamp);
            }

            stamp.setVisibility(View.VISIBLE);
        } else {
            stamp.setVisibility(View.GONE);
        }
    }
}
