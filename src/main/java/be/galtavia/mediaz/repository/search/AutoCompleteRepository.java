/*
 * Contract for turning a typed query into a list of suggestion strings.
 */
package be.galtavia.mediaz.repository.search;

import io.reactivex.Observable;

import java.util.List;

public interface AutoCompleteRepository {
    Observable<List<String>> getAutocompleteResults(String query);
}
