/*
 * Declares a single call that yields live-show data as an Observable.
 */
package be.galtavia.mediaz.repository.live_show;

import be.galtavia.mediaz.http.model.LiveShowResponse;

import io.reactivex.Observable;

public interface LiveShowRepository {

    Observable<LiveShowResponse> getLiveShow();
}
