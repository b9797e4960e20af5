/*
 * Dagger module that wires this screen: ThreadRepository feeds the model, the model feeds the
 * presenter, and Picasso feeds the adapter. Each binding is marked @ActivityScope, and
 * ThreadRepository and Picasso must be supplied by the component that includes this module.
 */
package be.galtavia.mediaz.ui.last_songs_played;

import be.galtavia.mediaz.repository.thread.ThreadRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

/**
 * Provide dependencies for the Last Songs Played Views
 */
@Module
public class LastSongsPlayedModule {

    @Provides @ActivityScope
    LastSongsPlayedAdapter getAdapter(Picasso picasso) {
        return new LastSongsPlayedAdapter(picasso);
    }

    @Provides @ActivityScope
    LastSongsPlayedMVP.Presenter getPresenter(LastSongsPlayedMVP.Model model) {
        return new LastSongsPlayedPresenter(model);
    }

    @Provides @ActivityScope
    LastSongsPlayedMVP.Model getModel(ThreadRepository threadRepository) {
        return new LastSongsPlayedModel(threadRepository);
    }
}
