/*
 * Popup that shows the given controls as a vertical RecyclerView list and keeps its trigger view
 * selected while it is open. The trigger supplies the context for inflation and for the list
 * layout. Its selected state is set in showAtLocation and cleared in dismiss.
 */
package be.galtavia.mediaz.ui.player.widgets.controls;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import be.galtavia.mediaz.R;

import java.util.List;

/**
 * Popup window listing player controls.
 */

public class ControlPopUpWindow extends PopupWindow {

    private View mTrigger;

    public ControlPopUpWindow(List<PopupControl> items, View trigger) {
        super(trigger.getContext());

        // Inflated with no parent; setContentView makes the popup the content's container.
        View view = LayoutInflater.from(trigger.getContext()).inflate(R.layout.player_controls_popup_window, null);


        setContentView(view);

        RecyclerView recyclerViewControls = (RecyclerView) view.findViewById(R.id.controls_list);
        PopupControlsAdapter adapter = new PopupControlsAdapter();
        adapter.setItems(items);

        recyclerViewControls.setLayoutManager(new LinearLayoutManager(trigger.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerViewControls.setAdapter(adapter);

        mTrigger = trigger;

        // A transparent drawable gives the window a background without covering the layout's own
        // look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setAnimationStyle(android.R.style.Animation);

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // mTrigger is selected here and deselected again in dismiss(), whatever parent is passed.
        mTrigger.setSelected(true);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Every close that goes through dismiss() clears the trigger's selection before the window
        // goes away.
        mTrigger.setSelected(false);
        super.dismiss();
    }


}
