/*
 * Fetches agenda events page by page, and single event details, from AgendaApiService, using the
 * site and agenda ids held in SettingsContainer. The pagination state lives in
 * PaginatedRepository. Each getEvents call reads the current offset and page limit, hands the
 * response to updatePaginationWithResponse, builds the page data, then advances the page number. A
 * forced reload first empties the HTTP cache and resets pagination. Page size depends on the
 * tablet flag.
 */
package be.galtavia.mediaz.repository.agenda;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.http.model.EventResponse;
import be.galtavia.mediaz.model.PaginatedData;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.PaginatedRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Cache;

import retrofit2.Response;

public class AgendaRepositoryImpl extends PaginatedRepository<List<EventResponse>> implements AgendaRepository {
    private SettingsContainer mSettings;
    private AgendaApiService mAgendaApiService;
    /**
     * Turns the requested agenda date into the text form sent to the API.
     */
    private DateFormat mApiDateFormat;
    /**
     * Decides the page size returned by getPageLimit.
     */
    private boolean mIsTablet;

    public AgendaRepositoryImpl(SettingsContainer settings,
                                AgendaApiService agendaApiService,
                                Cache retrofitCache,
                                DateFormat apiDateFormat,
                                boolean isTablet) {
        super(retrofitCache);
        mSettings = settings;
        mAgendaApiService = agendaApiService;
        mApiDateFormat = apiDateFormat;
        mIsTablet = isTablet;
    }

    @Override
    public Observable<PaginatedData<List<EventResponse>>> getEvents(boolean forceReload,
                                                                    Date agendaDate) {
        // Both steps run before getOffset() is read below, so the request uses the reset values;
        // the boolean from clearRetrofitCache is ignored.
        if (forceReload) {
            clearRetrofitCache();
            resetPagination();
        }

        // Offset and limit are read when getEvents is called, not when the stream is subscribed,
        // so subscribing twice to one returned Observable asks for the same page.
        return mAgendaApiService.getEvents(
                mSettings.getCommonSite(),
                mSettings.getAgendaId(),
                mApiDateFormat.format(agendaDate),
                getOffset(),
                getPageLimit()
        )
        .doOnNext(new Consumer<Response<List<EventResponse>>>() {
            @Override
            public void accept(@io.reactivex.annotations.NonNull Response<List<EventResponse>> listResponse) throws Exception {
                // doOnNext runs before map for each response, so pagination is updated before the
                // page data is built from it.
                updatePaginationWithResponse(listResponse);
            }
        })
        .map(new Function<Response<List<EventResponse>>, PaginatedData<List<EventResponse>>>() {
            @Override
            public PaginatedData<List<EventResponse>> apply(@io.reactivex.annotations.NonNull Response<List<EventResponse>> listResponse) throws Exception {
                // body() is null for an unsuccessful Retrofit Response; what getPaginatedData does
                // with null is decided there.
                PaginatedData<List<EventResponse>> paginatedData = getPaginatedData(listResponse.body());
                // The page number only moves on after a response has been mapped, so an error
                // upstream leaves it unchanged and a retry asks for the same page.
                incrementPageNumber();
                return paginatedData;
            }
        });
    }

    @Override
    public Observable<EventResponse> getEvent(String id) {
        return mAgendaApiService.getDetail(
                id,
                mSettings.getCommonSite()
        )
        .map(new Function<Response<EventResponse>, EventResponse>() {
            @Override
            public EventResponse apply(@io.reactivex.annotations.NonNull Response<EventResponse> eventResponse) throws Exception {
                // body() is null for a non-2xx response; RxJava 2 does not accept null items, so
                // the stream then ends with an error.
                return eventResponse.body();
            }
        });
    }

    @Override
    protected int getPageLimit() {
        // Overrides the base page size: 16 events per request on tablets, 10 otherwise.
        return mIsTablet ? 16 : 10;
    }
}
