/*
 * Assembles the ringtone picker's object graph for one fragment. The repositories, Context,
 * Picasso and the alarm creation model are read from a parent AlarmCreateComponent, while the
 * adapters, the selection model and the presenter come from AlarmSelectRingtoneModule. Builder
 * collects both, the constructor wires every provider once, and inject hands the three adapters
 * and the presenter to the fragment. Providers wrapped in DoubleCheck create their object on first
 * use and return that same instance for the life of this component.
 */
package be.galtavia.mediaz.ui.alarm_creation.select_ringtone;

import android.content.Context;

import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateComponent;
import be.galtavia.mediaz.ui.alarm_creation.AlarmCreateMVP;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAlarmSelectRingtoneComponent implements AlarmSelectRingtoneComponent {
  /**
   * Every provider field is assigned only in initialize and is not changed after construction.
   */
  private Provider<Picasso> picassoProvider;

  private Provider<WebradioRingtoneAdapter> getWebradioAdapterProvider;

  private Provider<Context> contextProvider;

  private Provider<MixtapeRingtoneAdapter> getMixtapeAdapterProvider;

  private Provider<PunchtalkRingtoneAdapter> getPunchtalkAdapterProvider;

  private Provider<EpgRepository> epgRepositoryProvider;

  private Provider<ThreadRepository> threadRepositoryProvider;

  private Provider<FavoriteRepository> favoriteRepositoryProvider;

  private Provider<MediaRepository> mediaRepositoryProvider;

  private Provider<AlarmSelectRingtoneMVP.Model> getModelProvider;

  private Provider<AlarmCreateMVP.Model> alarmCreationModelProvider;

  private Provider<AlarmSelectRingtoneMVP.Presenter> getPresenterProvider;

  private MembersInjector<AlarmSelectRingtoneFragment> alarmSelectRingtoneFragmentMembersInjector;

  private DaggerAlarmSelectRingtoneComponent(Builder builder) {  
    assert builder != null;
    // All wiring happens here, so a built component is ready for inject with no further calls.
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // Delegates to the parent component on every get() with no caching, and checks the parent's
    // result for null each time.
    this.picassoProvider = new Factory<Picasso>(){
          // Captures the parent at initialize time, so later calls to the builder's setters do not
          // affect this provider.
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public Picasso get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.picasso(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here. create reads each field's current value, so each provider must be
    // assigned before the provider that takes it, or the factory would hold a null.
    this.getWebradioAdapterProvider = DoubleCheck.provider(AlarmSelectRingtoneModule_GetWebradioAdapterFactory.create(builder.alarmSelectRingtoneModule, picassoProvider));

    this.contextProvider = new Factory<Context>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.context(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getMixtapeAdapterProvider = DoubleCheck.provider(AlarmSelectRingtoneModule_GetMixtapeAdapterFactory.create(builder.alarmSelectRingtoneModule, contextProvider));

    this.getPunchtalkAdapterProvider = DoubleCheck.provider(AlarmSelectRingtoneModule_GetPunchtalkAdapterFactory.create(builder.alarmSelectRingtoneModule));

    this.epgRepositoryProvider = new Factory<EpgRepository>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public EpgRepository get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.epgRepository(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.threadRepositoryProvider = new Factory<ThreadRepository>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public ThreadRepository get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.threadRepository(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.favoriteRepositoryProvider = new Factory<FavoriteRepository>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public FavoriteRepository get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.favoriteRepository(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.mediaRepositoryProvider = new Factory<MediaRepository>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public MediaRepository get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.mediaRepository(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The four repository providers are passed in the order getModel expects: EPG, thread,
    // favorite, media.
    this.getModelProvider = DoubleCheck.provider(AlarmSelectRingtoneModule_GetModelFactory.create(builder.alarmSelectRingtoneModule, epgRepositoryProvider, threadRepositoryProvider, favoriteRepositoryProvider, mediaRepositoryProvider));

    // Not wrapped in DoubleCheck, so the parent decides whether the same alarm creation model is
    // returned on each request.
    this.alarmCreationModelProvider = new Factory<AlarmCreateMVP.Model>(){
          private final AlarmCreateComponent alarmCreateComponent = builder.alarmCreateComponent;

          @Override
          public AlarmCreateMVP.Model get() {
            return Preconditions.checkNotNull(
                alarmCreateComponent.alarmCreationModel(), 
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter is cached, so its two models are fetched only once, when the presenter is
    // first built.
    this.getPresenterProvider = DoubleCheck.provider(AlarmSelectRingtoneModule_GetPresenterFactory.create(builder.alarmSelectRingtoneModule, getModelProvider, alarmCreationModelProvider));

    // Built last because it takes the cached adapter and presenter providers.
    this.alarmSelectRingtoneFragmentMembersInjector = AlarmSelectRingtoneFragment_MembersInjector.create(getWebradioAdapterProvider, getMixtapeAdapterProvider, getPunchtalkAdapterProvider, getPresenterProvider);
  }

  @Override
  public void inject(AlarmSelectRingtoneFragment fragment) {  
    // Because the wrapped providers are cached, two fragments injected by one component get the
    // same adapters and presenter.
    alarmSelectRingtoneFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AlarmSelectRingtoneModule alarmSelectRingtoneModule;

    private AlarmCreateComponent alarmCreateComponent;

    private Builder() {  
    }

    public AlarmSelectRingtoneComponent build() {  
      // The module has a no-argument default, so setting it is optional. The parent component has
      // no default.
      if (alarmSelectRingtoneModule == null) {
        this.alarmSelectRingtoneModule = new AlarmSelectRingtoneModule();
      }
      if (alarmCreateComponent == null) {
        // A missing parent fails here at build time, with its canonical class name in the message.
        throw new IllegalStateException(AlarmCreateComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAlarmSelectRingtoneComponent(this);
    }

    public Builder alarmSelectRingtoneModule(AlarmSelectRingtoneModule alarmSelectRingtoneModule) {  
      // A null argument throws NullPointerException right away instead of being left for build()
      // to handle.
      this.alarmSelectRingtoneModule = Preconditions.checkNotNull(alarmSelectRingtoneModule);
      return this;
    }

    public Builder alarmCreateComponent(AlarmCreateComponent alarmCreateComponent) {  
      this.alarmCreateComponent = Preconditions.checkNotNull(alarmCreateComponent);
      return this;
    }
  }
}
