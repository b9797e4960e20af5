package be.galtavia.mediaz.ui.user.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import be.galtavia.mediaz.R;

import java.util.List;

/**
 * Spinner adapter showing each item's toString() in the spinner layouts of the profile screen.
 */
public class SpinnerArrayAdapter<T> extends ArrayAdapter<T> {

    public SpinnerArrayAdapter(@NonNull Context context, @NonNull List<T> objects) {
        super(context, R.layout.spinner_item, objects);
        setDropDownViewResource(R.layout.spinner_drop_down_item);
    }
}
