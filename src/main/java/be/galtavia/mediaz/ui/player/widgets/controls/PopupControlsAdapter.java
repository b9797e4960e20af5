/*
 * Backs a RecyclerView with a list of PopupControl rows. Each row shows the control's name, shows
 * a separator unless it is the last row, and runs invoke on tap. The control is stored as the
 * row's tag, so one shared click listener can find it. setItems only swaps the list reference
 * without notifying the adapter, so a list set after binding appears only once the caller triggers
 * a refresh.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import be.galtavia.mediaz.R;

import java.util.List;

class PopupControlsAdapter extends RecyclerView.Adapter {

    private List<PopupControl> mControls;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_controls_popup_window_item, parent, false);
        return new PopupControlsViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PopupControlsViewHolder viewHolder = (PopupControlsViewHolder) holder;

        // INVISIBLE keeps the row's height. With three items, only position 2 hides its separator.
        viewHolder.separator.setVisibility(position == mControls.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        viewHolder.text.setText(mControls.get(position).getName());
        // Tag and listener are reset on each bind, so a recycled row invokes the control it now
        // shows.
        viewHolder.wrapper.setTag(mControls.get(position));
        viewHolder.wrapper.setOnClickListener(mOnControlClickedListener);
    }

    @Override
    public int getItemCount() {
        // A null list before setItems counts as empty, so no bind runs until items are set.
        return mControls == null ? 0 : mControls.size();
    }

    public void setItems(List<PopupControl> controls) {
        mControls = controls;
    }

    private View.OnClickListener mOnControlClickedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag set in onBindViewHolder is the PopupControl for this row, so the cast holds
            // for every bound row.
            PopupControl control = (PopupControl) v.getTag();
            control.invoke();
        }
    };

    private static class PopupControlsViewHolder extends RecyclerView.ViewHolder {

        View wrapper;
        TextView text;
        View separator;

        public PopupControlsViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView;
            text = (TextView) itemView.findViewById(R.id.text);
            separator = itemView.findViewById(R.id.separator);
        }
    }
}
