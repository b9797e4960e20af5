/*
 * Inflates a single TextView layout into a FrameLayout and styles it as a selected or unselected
 * tab. Each constructor funnels into init, which reads the optional selected flag and text from
 * XML attributes. It then applies them through select and setTabText, the same public methods
 * callers use later to restyle the tab at runtime.
 */
package be.galtavia.mediaz.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import be.galtavia.mediaz.R;

/**
 * Selectable tab button
 */
public class SelectableTab extends FrameLayout {

    /**
     * The text view representing the tab
     */
    private TextView mTab;

    public SelectableTab(@NonNull Context context) {
        super(context);
        init(null);
    }

    public SelectableTab(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SelectableTab(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Shared by all constructors; attrs is null only for the code-only constructor, in which case
     * the tab starts unselected with empty text.
     */
    private void init(AttributeSet attrs) {
        // Inflate layout
        View v = inflate(getContext(), R.layout.selectable_tab, this);

        // Get views
        mTab = (TextView) v.findViewById(R.id.tab);

        // Manage attributes
        boolean isSelected = false;
        String tabText = "";

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SelectableTab);

            // Index 0: selected state, index 1: tab text
            isSelected = typedArray.getBoolean(0, isSelected);
            // Returns null when the text attribute is absent from the XML, replacing the empty
            // default.
            tabText = typedArray.getString(1);

            // The styled attributes are released only after both values have been read, since a
            // recycled TypedArray must not be read again.
            typedArray.recycle();
        }

        // Update tabs according to selected attr and text associated
        select(isSelected);
        setTabText(tabText);
    }

    /**
     * Update tabs state
     *
     * @param selected
     */
    public void select(boolean selected) {
        // Both branches set the same three properties (text colour, typeface and background), so
        // toggling back and forth leaves no styling from the other state behind.
        if (selected) {
            mTab.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            // The font asset path comes from a string resource, and the typeface is loaded from
            // assets again on every call.
            mTab.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_montserrat_bold)), Typeface.NORMAL);
            mTab.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.azure));
        } else {
            mTab.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            mTab.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getContext().getString(R.string.font_montserrat_medium)), Typeface.NORMAL);
            // Resource id 0 removes the background rather than setting a colour.
            mTab.setBackgroundResource(0);
        }
    }

    /**
     * Update the text displayed on selectable tab
     *
     * @param text
     */
    public void setTabText(String text) {
        mTab.setText(text);
    }

}
