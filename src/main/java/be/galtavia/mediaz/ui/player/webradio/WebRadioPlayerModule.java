/*
 * Supplies the web radio player's presenter, model and three repositories. Every method is
 * annotated @PlayerControllerScope, so a component in that scope keeps one instance of each. The
 * dependency chain runs from presenter to model to the three repositories. The repositories are
 * built from Context, SettingsContainer and the API services provided elsewhere. Each method only
 * calls a constructor with its arguments.
 */
package be.galtavia.mediaz.ui.player.webradio;

import android.content.Context;

import be.galtavia.mediaz.http.EpgApiService;
import be.galtavia.mediaz.http.LiveShowApiService;
import be.galtavia.mediaz.http.ThreadApiService;
import be.galtavia.mediaz.repository.epg.EpgRepository;
import be.galtavia.mediaz.repository.epg.EpgRepositoryImpl;
import be.galtavia.mediaz.repository.live_show.LiveShowRepository;
import be.galtavia.mediaz.repository.live_show.LiveShowRepositoryImpl;
import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.repository.thread.ThreadRepositoryImpl;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.ui.player.PlayerControllerScope;

import dagger.Module;
import dagger.Provides;

@Module
public class WebRadioPlayerModule {

    /**
     * The presenter receives the model chosen by webRadioPlayerModel below, so both share the same
     * scoped instances within a component.
     */
    @Provides
    @PlayerControllerScope
    public WebRadioPlayerMVP.Presenter webRadioPlayerPresenter(
            SettingsContainer settings,
            WebRadioPlayerMVP.Model model) {
        return new WebRadioPlayerPresenter(settings, model);
    }

    @Provides
    @PlayerControllerScope
    public WebRadioPlayerMVP.Model webRadioPlayerModel(
            Context context,
            EpgRepository epgRepository,
            ThreadRepository threadRepository,
            LiveShowRepository liveShowRepository) {

        return new WebRadioPlayerModel(context, epgRepository, threadRepository, liveShowRepository);

    }

    /**
     * The same scoped repository feeds the model's getChannels and getWebRadios.
     */
    @Provides
    @PlayerControllerScope
    public EpgRepository epgRepository(Context context, SettingsContainer settings, EpgApiService epgApiService) {
        return new EpgRepositoryImpl(context, settings, epgApiService);
    }

    @Provides
    @PlayerControllerScope
    public ThreadRepository threadRepository(SettingsContainer settings, ThreadApiService threadApiService) {
        return new ThreadRepositoryImpl(settings, threadApiService);
    }

    @Provides
    @PlayerControllerScope
    public LiveShowRepository liveShowRepository(LiveShowApiService liveShowApiService, SettingsContainer container) {
        return new LiveShowRepositoryImpl(liveShowApiService, container);
    }
}
