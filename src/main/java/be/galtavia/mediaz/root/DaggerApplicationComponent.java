/*
 * Builds and holds the application's shared objects. The builder collects the module instances,
 * and initialize turns every binding into a provider made from a module factory. DoubleCheck wraps
 * each provider, so an object is created on its first get and reused for the life of this
 * component. The Context provider feeds two parallel HTTP chains (cache file, then Cache, then
 * OkHttpClient): one ends in a single Retrofit that backs all API services, the other ends in the
 * image downloader and Picasso. Accessors only call get on the matching provider, so nothing is
 * built until someone asks for it.
 */
package be.galtavia.mediaz.root;

import android.content.Context;

import be.galtavia.mediaz.http.AgendaApiService;
import be.galtavia.mediaz.http.ArticleApiService;
import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.HttpModule;
import be.galtavia.mediaz.http.HttpModule_AgendaApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_ArticleApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_EpgApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_LiveShowApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_MediaApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_PicassoCacheFactory;
import be.galtavia.mediaz.http.HttpModule_PicassoCacheFileFactory;
import be.galtavia.mediaz.http.HttpModule_PicassoOkHttpClientFactory;
import be.galtavia.mediaz.http.HttpModule_RetrofitCacheFactory;
import be.galtavia.mediaz.http.HttpModule_RetrofitCacheFileFactory;
import be.galtavia.mediaz.http.HttpModule_RetrofitOkHttpClientFactory;
import be.galtavia.mediaz.http.HttpModule_RtbfApiRetrofitFactory;
import be.galtavia.mediaz.http.HttpModule_SearchApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_SettingsApiServiceFactory;
import be.galtavia.mediaz.http.HttpModule_ThreadApiServiceFactory;
import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.http.SearchApiService;
import be.galtavia.mediaz.http.SettingsApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.http.gigya.GigyaModule;
import be.galtavia.mediaz.http.gigya.GigyaModule_GigyaManagerFactory;
import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.http.model.MediaApiService;
import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.sollevia.gigya.GigyaManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;
import java.text.DateFormat;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every provider field is assigned once in initialize and never reassigned. The only constructor
 * runs initialize, so accessors always find their fields set.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Root binding that most other bindings take, which is why initialize assigns it first.
   */
  private Provider<Context> contextProvider;

  /**
   * Used only by the Retrofit chain and built from retrofitCacheProvider. It is a different client
   * from picassoOkHttpClientProvider, so API calls and image loads get separate caches.
   */
  private Provider<OkHttpClient> retrofitOkHttpClientProvider;

  /**
   * One Retrofit shared by all eight API service providers below, so every service goes through
   * the same client and cache.
   */
  private Provider<Retrofit> rtbfApiRetrofitProvider;

  private Provider<ArticleApiService> articleApiServiceProvider;

  private Provider<EpgApiService> epgApiServiceProvider;

  private Provider<ThreadApiService> threadApiServiceProvider;

  private Provider<LiveShowApiService> liveShowApiServiceProvider;

  private Provider<MediaApiService> mediaApiServiceProvider;

  private Provider<AgendaApiService> agendaApiServiceProvider;

  private Provider<SearchApiService> searchApiServiceProvider;

  private Provider<SettingsApiService> settingsApiServiceProvider;

  /**
   * Cache location for API responses, kept apart from picassoCacheFileProvider.
   */
  private Provider<File> retrofitCacheFileProvider;

  private Provider<Cache> retrofitCacheProvider;

  private Provider<File> picassoCacheFileProvider;

  private Provider<Cache> picassoCacheProvider;

  private Provider<OkHttpClient> picassoOkHttpClientProvider;

  /**
   * Built from the Picasso-only OkHttpClient and then passed to picassoProvider.
   */
  private Provider<OkHttp3Downloader> okHttp3DownloaderProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<SettingsContainer> settingsContainerProvider;

  private Provider<UserSettingsContainer> userSettingsContainerProvider;

  /**
   * The four DateFormat providers share one type; only the DateModule factory each one wraps tells
   * them apart.
   */
  private Provider<DateFormat> apiDateFormatProvider;

  private Provider<DateFormat> userReadableDateFormatProvider;

  private Provider<DateFormat> shortDateFormatProvider;

  private Provider<DateFormat> timeFormatProvider;

  /**
   * Held as a boxed Boolean and unboxed by isTablet on each call.
   */
  private Provider<Boolean> isTabletProvider;

  private Provider<Tracker> getTrackerProvider;

  private Provider<GemiusUtil> getGemiusUtilProvider;

  private Provider<GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory>>
      gigyaManagerProvider;

  /**
   * Reached only through Builder.build, which fills every module field first. The assert runs only
   * when JVM assertions are enabled.
   */
  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory gets the current value of the provider fields it takes, so a
   * provider has to be assigned before any factory that uses it: contextProvider first,
   * retrofitCacheFileProvider before retrofitCacheProvider, and so on. Moving an assignment below
   * a user would pass that user null. DoubleCheck makes each binding lazy and creates it at most
   * once, even when several threads call get.
   */
  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(ApplicationModule_ContextFactory.create(builder.applicationModule));
    // Retrofit chain: a cache file derived from the Context, a Cache over that file, an
    // OkHttpClient given that Cache, then a Retrofit given that client and the Context.
    this.retrofitCacheFileProvider =
        DoubleCheck.provider(
            HttpModule_RetrofitCacheFileFactory.create(builder.httpModule, contextProvider));
    this.retrofitCacheProvider =
        DoubleCheck.provider(
            HttpModule_RetrofitCacheFactory.create(builder.httpModule, retrofitCacheFileProvider));
    this.retrofitOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_RetrofitOkHttpClientFactory.create(
                builder.httpModule, contextProvider, retrofitCacheProvider));
    this.rtbfApiRetrofitProvider =
        DoubleCheck.provider(
            HttpModule_RtbfApiRetrofitFactory.create(
                builder.httpModule, contextProvider, retrofitOkHttpClientProvider));
    // All eight services take the same Retrofit provider, so the first service requested builds
    // the whole Retrofit chain and later ones reuse it.
    this.articleApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ArticleApiServiceFactory.create(
                builder.httpModule, rtbfApiRetrofitProvider));
    this.epgApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_EpgApiServiceFactory.create(builder.httpModule, rtbfApiRetrofitProvider));
    this.threadApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_ThreadApiServiceFactory.create(builder.httpModule, rtbfApiRetrofitProvider));
    this.liveShowApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_LiveShowApiServiceFactory.create(
                builder.httpModule, rtbfApiRetrofitProvider));
    this.mediaApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_MediaApiServiceFactory.create(builder.httpModule, rtbfApiRetrofitProvider));
    this.agendaApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_AgendaApiServiceFactory.create(
                builder.httpModule, rtbfApiRetrofitProvider));
    this.searchApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_SearchApiServiceFactory.create(
                builder.httpModule, rtbfApiRetrofitProvider));
    this.settingsApiServiceProvider =
        DoubleCheck.provider(
            HttpModule_SettingsApiServiceFactory.create(
                builder.httpModule, rtbfApiRetrofitProvider));
    // Image chain, parallel to the Retrofit one: its own cache file, Cache and OkHttpClient, then
    // the downloader and Picasso, which also takes the Context.
    this.picassoCacheFileProvider =
        DoubleCheck.provider(
            HttpModule_PicassoCacheFileFactory.create(builder.httpModule, contextProvider));
    this.picassoCacheProvider =
        DoubleCheck.provider(
            HttpModule_PicassoCacheFactory.create(builder.httpModule, picassoCacheFileProvider));
    this.picassoOkHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_PicassoOkHttpClientFactory.create(builder.httpModule, picassoCacheProvider));
    this.okHttp3DownloaderProvider =
        DoubleCheck.provider(
            PicassoModule_OkHttp3DownloaderFactory.create(
                builder.picassoModule, picassoOkHttpClientProvider));
    this.picassoProvider =
        DoubleCheck.provider(
            PicassoModule_PicassoFactory.create(
                builder.picassoModule, contextProvider, okHttp3DownloaderProvider));
    // The date formats depend on nothing but the DateModule instance.
    this.apiDateFormatProvider =
        DoubleCheck.provider(DateModule_ApiDateFormatFactory.create(builder.dateModule));
    this.userReadableDateFormatProvider =
        DoubleCheck.provider(DateModule_UserReadableDateFormatFactory.create(builder.dateModule));
    this.shortDateFormatProvider =
        DoubleCheck.provider(DateModule_ShortDateFormatFactory.create(builder.dateModule));
    this.timeFormatProvider =
        DoubleCheck.provider(DateModule_TimeFormatFactory.create(builder.dateModule));
    // Tracker and GemiusUtil need the Context. isTablet below takes only the ApplicationModule.
    this.getTrackerProvider =
        DoubleCheck.provider(
            ApplicationModule_GetTrackerFactory.create(builder.applicationModule, contextProvider));
    this.getGemiusUtilProvider =
        DoubleCheck.provider(
            ApplicationModule_GetGemiusUtilFactory.create(
                builder.applicationModule, contextProvider));
    this.isTabletProvider =
        DoubleCheck.provider(ApplicationModule_IsTabletFactory.create(builder.applicationModule));
    // Built from the GigyaModule and the Context alone; no HTTP binding feeds it.
    this.gigyaManagerProvider =
        DoubleCheck.provider(
            GigyaModule_GigyaManagerFactory.create(builder.gigyaModule, contextProvider));
    // The settings container comes from SettingsModule, while the user settings container comes
    // from ApplicationModule; both take the Context.
    this.settingsContainerProvider =
        DoubleCheck.provider(
            SettingsModule_SettingsContainerFactory.create(
                builder.settingsModule, contextProvider));
    this.userSettingsContainerProvider =
        DoubleCheck.provider(
            ApplicationModule_UserSettingsContainerFactory.create(
                builder.applicationModule, contextProvider));
  }

  /**
   * Like every accessor below, returns the provider's cached instance. Only the first call builds
   * it, along with any bindings it depends on.
   */
  @Override
  public ArticleApiService articleApiService() {
    return articleApiServiceProvider.get();
  }

  @Override
  public EpgApiService epgApiService() {
    return epgApiServiceProvider.get();
  }

  @Override
  public ThreadApiService threadApiService() {
    return threadApiServiceProvider.get();
  }

  @Override
  public LiveShowApiService liveShowApiService() {
    return liveShowApiServiceProvider.get();
  }

  @Override
  public MediaApiService mediaApiService() {
    return mediaApiServiceProvider.get();
  }

  @Override
  public AgendaApiService agendaApiService() {
    return agendaApiServiceProvider.get();
  }

  @Override
  public SearchApiService searchApiService() {
    return searchApiServiceProvider.get();
  }

  @Override
  public SettingsApiService settingsApiService() {
    return settingsApiServiceProvider.get();
  }

  @Override
  public Picasso picasso() {
    return picassoProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public DateFormat apiDateFormat() {
    return apiDateFormatProvider.get();
  }

  @Override
  public DateFormat userReadableDateFormat() {
    return userReadableDateFormatProvider.get();
  }

  @Override
  public DateFormat shortDateFormat() {
    return shortDateFormatProvider.get();
  }

  @Override
  public DateFormat timeFormat() {
    return timeFormatProvider.get();
  }

  @Override
  public Tracker tracker() {
    return getTrackerProvider.get();
  }

  @Override
  public GemiusUtil gemiusUtil() {
    return getGemiusUtilProvider.get();
  }

  /**
   * Unboxes the cached Boolean, so every call returns the value computed on the first call.
   */
  @Override
  public boolean isTablet() {
    return isTabletProvider.get();
  }

  /**
   * Returns the same Cache instance that was handed to the Retrofit OkHttpClient factory, not the
   * Picasso one.
   */
  @Override
  public Cache retrofitCache() {
    return retrofitCacheProvider.get();
  }

  @Override
  public GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager() {
    return gigyaManagerProvider.get();
  }

  @Override
  public SettingsContainer settingsContainer() {
    return settingsContainerProvider.get();
  }

  @Override
  public UserSettingsContainer userSettingsContainer() {
    return userSettingsContainerProvider.get();
  }

  /**
   * Collects module instances before build. Each setter throws if given null and returns this for
   * chaining; setting a module twice keeps the last one.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private HttpModule httpModule;

    private PicassoModule picassoModule;

    private DateModule dateModule;

    private GigyaModule gigyaModule;

    private SettingsModule settingsModule;

    private Builder() {}

    /**
     * ApplicationModule is the only required module, since it has no default here and supplies the
     * Context. The other five fall back to fresh default instances. Each call makes a new
     * component with its own providers, so two components built from one builder share module
     * objects but not created bindings.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (picassoModule == null) {
        this.picassoModule = new PicassoModule();
      }
      if (dateModule == null) {
        this.dateModule = new DateModule();
      }
      if (gigyaModule == null) {
        this.gigyaModule = new GigyaModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    public Builder picassoModule(PicassoModule picassoModule) {
      this.picassoModule = Preconditions.checkNotNull(picassoModule);
      return this;
    }

    public Builder dateModule(DateModule dateModule) {
      this.dateModule = Preconditions.checkNotNull(dateModule);
      return this;
    }

    public Builder gigyaModule(GigyaModule gigyaModule) {
      this.gigyaModule = Preconditions.checkNotNull(gigyaModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }
  }
}
