/*
 * Search screen contract: the presenter takes the text field to watch, the view shows a list of
 * suggestion strings, and the model streams suggestion lists for a tag.
 */
package be.galtavia.mediaz.ui.search;

import android.widget.EditText;

import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Observable;

import java.util.List;

public interface SearchMVP {
    interface Presenter extends BaseMVP.Presenter<View> {
        void registerSearchField(EditText searchField);
    }

    interface View extends BaseMVP.View {
        void displayResults(List<String> results);
    }

    interface Model {
        Observable<List<String>> getAutocompleteResults(String tag);
    }
}
