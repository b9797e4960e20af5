/*
 * Array adapter for the country spinner, whose list mixes selectable LabelledItem entries with
 * Header rows. The closed spinner uses ArrayAdapter's own view. The drop-down sorts each position
 * by type, reuses or replaces the row's view-holder tag, and binds labels in azure for items or
 * grey for headers. Headers are reported as disabled, so they cannot be picked.
 */
package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.interfaces.LabelledItem;

import java.util.List;

public class SpinnerCountriesAdapter extends ArrayAdapter<LabelledItem> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private int mPaddingHeight;
    private int mPaddingWidth;
    private int mAzureColor;
    private int mGreyColor;

    /**
     * Label-only item that marks a section in the list; every item of this class is typed
     * TYPE_HEADER.
     */
    public static class Header implements LabelledItem {
        private String mLabel;

        public Header(String label) {
            mLabel = label;
        }

        public String getLabel() {
            return mLabel;
        }
    }
    public SpinnerCountriesAdapter(@NonNull Context context, @NonNull List<LabelledItem> objects) {
        super(context, R.layout.spinner_item, objects);
        // Dimensions and colours are resolved once here and reused for every bound row.
        mPaddingHeight = getContext().getResources().getDimensionPixelSize(R.dimen.padding_height);
        mPaddingWidth = getContext().getResources().getDimensionPixelSize(R.dimen.padding_width);
        mAzureColor = ContextCompat.getColor(getContext(), R.color.azure);
        mGreyColor = ContextCompat.getColor(getContext(), R.color.mature_grey);
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof Header ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The closed spinner keeps ArrayAdapter's default rendering with R.layout.spinner_item;
        // only drop-down rows are customised.
        return super.getView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CountryViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_drop_down_item, parent, false);
        }

        if (getItemViewType(position) == TYPE_HEADER) {
            // A recycled row may carry a CountryViewHolder from an item row, so a header gets a
            // fresh HeaderViewHolder unless the tag already is one.
            if (!(convertView.getTag() instanceof  HeaderViewHolder)) {
                viewHolder = new HeaderViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            if (viewHolder == null) {
                viewHolder = (HeaderViewHolder) convertView.getTag();
            }
        } else {
            // HeaderViewHolder extends CountryViewHolder, so an instanceof CountryViewHolder test
            // would also accept a header holder and keep grey text; the explicit HeaderViewHolder
            // check replaces it instead.
            if (convertView.getTag() == null || convertView.getTag() instanceof HeaderViewHolder) {
                viewHolder = new CountryViewHolder(convertView);
                convertView.setTag(viewHolder);
            }

            if (viewHolder == null) {
                viewHolder = (CountryViewHolder) convertView.getTag();
            }
        }

        viewHolder.bind(getItem(position));

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    private class HeaderViewHolder extends CountryViewHolder {
        HeaderViewHolder(View parent) {
            super(parent);
        }

        protected void updateTextColor() {
            text.setTextColor(mGreyColor);
        }
    }

    class CountryViewHolder {
        TextView text;

        CountryViewHolder(View parent) {
            text = (TextView) parent.findViewById(R.id.text);
        }

        /**
         * updateTextColor dispatches to the subclass, so the same bind gives headers grey and
         * items azure; padding is set again on every bind.
         */
        void bind(LabelledItem item) {
            text.setText(item.getLabel());
            updateTextColor();
            text.setPadding(mPaddingWidth, mPaddingHeight, mPaddingWidth, mPaddingHeight);
        }

        protected void updateTextColor() {
            text.setTextColor(mAzureColor);
        }
    }
}
