/*
 * Adds nothing of its own: each autocomplete request goes straight to the repository it was given,
 * and the repository's Observable is returned unchanged.
 */
package be.galtavia.mediaz.ui.search;

import be.galtavia.mediaz.repository.search.AutoCompleteRepository;

import io.reactivex.Observable;

import java.util.List;

public class SearchModel implements SearchMVP.Model {
    AutoCompleteRepository mAutoCompleteRepository;

    public SearchModel(AutoCompleteRepository autoCompleteRepository) {
        mAutoCompleteRepository = autoCompleteRepository;
    }
    
    @Override
    public Observable<List<String>> getAutocompleteResults(String tag) {
        return mAutoCompleteRepository.getAutocompleteResults(tag);
    }
}
