/*
 * Wires the app's networking into Dagger: two OkHttp stacks, each with its own disk cache under
 * the app cache directory, plus two Retrofit instances. API calls flow from a service interface
 * through the RTBF Retrofit and its Gson converter into the API OkHttpClient. That client's
 * interceptor appends partner, site and version parameters read from string resources. The image
 * client shares none of this and only adds its own cache. Qualifier annotations keep the
 * same-typed File, Cache, OkHttpClient and Retrofit bindings apart, and every provider here is
 * marked @ApplicationScope.
 */
package be.galtavia.mediaz.http;

import android.content.Context;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.http.model.KeywordResponse;
import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.http.model.RetrofitHttpClientQualifier;
import be.galtavia.mediaz.http.model.RetrofitMediazApiQualifier;
import be.galtavia.mediaz.http.model.RetrofitRtbfApiQualifier;
import be.galtavia.mediaz.http.model.enums.ApiQueryParameter;
import be.galtavia.mediaz.root.ApplicationScope;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import dagger.Module;
import dagger.Provides;

import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    /**
     * Separate directory names keep the two Cache instances from writing into the same folder
     * under getCacheDir().
     */
    private static final String HTTP_CACHE_NAME = "mediaz_http_cache";
    private static final String PICASSO_CACHE_NAME = "mediaz_picasso_cache";

    // 10 MB
    private static final int HTTP_CACHE_SIZE = 10000000;
    private static final int PICASSO_CACHE_SIZE = 10000000;

    @Provides
    @ApplicationScope
    @RetrofitHttpClientQualifier
    public File retrofitCacheFile(Context context) {
        return new File(context.getCacheDir(), HTTP_CACHE_NAME);
    }

    @Provides
    @ApplicationScope
    @RetrofitHttpClientQualifier
    public Cache retrofitCache(@RetrofitHttpClientQualifier File cacheFile) {
        // The second argument is the maximum size in bytes; OkHttp evicts old entries once the
        // directory grows past it.
        return new Cache(cacheFile, HTTP_CACHE_SIZE);
    }

    /**
     * This client is used by both Retrofit instances below.
     */
    @Provides
    @ApplicationScope
    @RetrofitHttpClientQualifier
    public OkHttpClient retrofitOkHttpClient(final Context context, @RetrofitHttpClientQualifier Cache cache) {
        // Added with addInterceptor, so it runs once per call, before OkHttp's cache, and the
        // cache key is the rewritten URL. addQueryParameter appends rather than replaces, so a
        // name already on the URL is sent twice.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();

                // The values are read from string resources on every request, through the Context
                // captured when the client was built.
                HttpUrl url = request.url().newBuilder()
                        .addQueryParameter(ApiQueryParameter.PARTNER_KEY.getQueryParameter(), context.getString(R.string.api_partner_id))
                        .addQueryParameter(ApiQueryParameter.TARGET_SITE.getQueryParameter(), context.getString(R.string.api_target_site))
                        .addQueryParameter(ApiQueryParameter.API_VERSION.getQueryParameter(), context.getString(R.string.api_version))
                        .build();

                // Request is immutable, so a rebuilt copy carrying the new URL is what goes on
                // down the chain.
                request = request.newBuilder().url(url).build();

                return chain.proceed(request);
            }
        };
        // Connect, read and write may each take up to 60 seconds before the call fails with a
        // timeout.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .cache(cache)
                .followRedirects(true)
                .followSslRedirects(true)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @ApplicationScope
    @PicassoQualifier
    public File picassoCacheFile(Context context) {
        return new File(context.getCacheDir(), PICASSO_CACHE_NAME);
    }

    @Provides
    @ApplicationScope
    @PicassoQualifier
    public Cache picassoCache(@PicassoQualifier File cacheFile) {
        return new Cache(cacheFile, PICASSO_CACHE_SIZE);
    }

    @Provides
    @ApplicationScope
    @PicassoQualifier
    public OkHttpClient picassoOkHttpClient(@PicassoQualifier Cache cache) {
        // There is no interceptor here, so image requests go out without the API query parameters;
        // apart from the cache, OkHttp's defaults apply.
        return new OkHttpClient.Builder()
                .cache(cache)
                .build();
    }

    @Provides
    @ApplicationScope
    public GsonConverterFactory gsonConverterFactory() {
        // The TypeToken keeps the generic argument, and registerTypeAdapter matches that exact
        // type, so only values declared as RealmList<KeywordResponse> use the custom adapter.
        Type rlkr = new TypeToken<RealmList<KeywordResponse>>(){}.getType();
        return GsonConverterFactory.create(
                new GsonBuilder()
                        .registerTypeAdapter(rlkr, RealmListKeywordResponseTypeAdapter.getInstance())
                        .registerTypeAdapterFactory(new SearchResultResponseTypeFactory())
                        .create());
    }

    @Provides
    @ApplicationScope
    @RetrofitRtbfApiQualifier
    public Retrofit rtbfApiRetrofit(Context context, @RetrofitHttpClientQualifier OkHttpClient client) {
        // gsonConverterFactory() is called directly here, so this Retrofit builds its own
        // converter instance rather than taking the binding from the graph. The RxJava2 adapter is
        // what lets the service interfaces return Observable.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.rtbf_api_base_url))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(gsonConverterFactory())
                .build();
    }

    @Provides
    @ApplicationScope
    @RetrofitMediazApiQualifier
    public Retrofit mediazApiRetrofit(Context context, @RetrofitHttpClientQualifier OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.mediaz_api_base_url))
                .client(client)
                .addConverterFactory(gsonConverterFactory())
                .build();
    }

    /**
     * Each of the eight service providers below builds a proxy from the RTBF Retrofit, so all of
     * them share its base URL, converter, interceptor and cache.
     */
    @Provides
    @ApplicationScope
    public ArticleApiService articleApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(ArticleApiService.class);
    }

    @Provides
    @ApplicationScope
    public EpgApiService epgApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(EpgApiService.class);
    }

    @Provides
    @ApplicationScope
    public ThreadApiService threadApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(ThreadApiService.class);
    }

    @Provides
    @ApplicationScope
    public LiveShowApiService liveShowApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(LiveShowApiService.class);
    }

    @Provides
    @ApplicationScope
    public MediaApiService mediaApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(MediaApiService.class);
    }

    @Provides
    @ApplicationScope
    public AgendaApiService agendaApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(AgendaApiService.class);
    }

    @Provides
    @ApplicationScope
    public SettingsApiService settingsApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(SettingsApiService.class);
    }

    @Provides
    @ApplicationScope
    public SearchApiService searchApiService(@RetrofitRtbfApiQualifier Retrofit retrofit) {
        return retrofit.create(SearchApiService.class);
    }

}
