/*
 * Contract for loading media as RxJava Observables: two short fixed lists, a paginated feed that
 * takes a refresh flag, and the detail of one item looked up by URL.
 */
package be.galtavia.mediaz.repository.media;

import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.PaginatedData;

import io.reactivex.Observable;

import java.util.List;

public interface MediaRepository {
    Observable<List<MediaResponse>> getMixtapes();
    Observable<List<MediaResponse>> getPunchtalks();
    Observable<PaginatedData<List<MediaResponse>>> getMedias(boolean refresh);
    Observable<MediaResponse> getMediaDetail(String mediaUrl);
}
