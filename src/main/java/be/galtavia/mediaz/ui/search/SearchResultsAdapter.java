/*
 * Lists autocomplete suggestions as rows of text and reports which one was tapped. setItems stores
 * the list and redraws it. Each bound row carries its string as the view tag, and one shared click
 * listener reads that tag back and forwards it to the listener set through setListener.
 */
package be.galtavia.mediaz.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.SizeHelper;

import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter {
    private List<String> mResults;
    private SearchResultsAdapterListener mListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_item, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultViewHolder resultHolder = (ResultViewHolder) holder;
        resultHolder.text.setText(mResults.get(position));
        // Hides the divider under the last row: with 3 results, position 2 gives 3 - 1 == 2, so
        // GONE, while positions 0 and 1 stay VISIBLE.
        resultHolder.separator.setVisibility(mResults.size() - 1 == position ? View.GONE : View.VISIBLE);
        // The click listener reports this tag, so it must match the text shown.
        resultHolder.itemView.setTag(mResults.get(position));
        resultHolder.itemView.setOnClickListener(mOnResultClickListener);
        manageLastItemMargin(resultHolder.itemView, position);
    }

    private void manageLastItemMargin(View itemView, int position) {
        // SizeHelper receives the row's position and the list size to adjust the row's bottom
        // margin.
        SizeHelper.manageMarginBottomWithMiniPlayer(itemView.getContext(), itemView, position, mResults.size(), false);
    }

    @Override
    public int getItemCount() {
        // Counts zero until setItems runs, so no row is bound while mResults is null.
        return mResults != null ? mResults.size() : 0;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setItems(List<String> results) {
        mResults = results;
        notifyDataSetChanged();
    }

    public void setListener(SearchResultsAdapterListener listener) {
        mListener = listener;
    }

    private View.OnClickListener mOnResultClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Taps before setListener has been called are ignored.
            if (mListener != null) {
                String result = (String) v.getTag();
                mListener.onResultClicked(result);
            }
        }
    };

    interface SearchResultsAdapterListener {
        void onResultClicked(String result);
    }

    private static class ResultViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        View separator;

        public ResultViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            separator = itemView.findViewById(R.id.separator);
        }
    }
}
