/*
 * Provides the chapters screen's adapter, presenter and model, each in ActivityScope; the
 * presenter is built on the provided model, which wraps a MediaRepository supplied from outside
 * this module.
 */
package be.galtavia.mediaz.ui.mixtape_chapters;

import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class MixtapeChaptersModule {

    @Provides
    @ActivityScope
    MixtapeChaptersAdapter getAdapter() {
        return new MixtapeChaptersAdapter();
    }

    @Provides
    @ActivityScope
    MixtapeChaptersMVP.Presenter getPresenter(MixtapeChaptersMVP.Model model) {
        return new MixtapeChaptersPresenter(model);
    }

    @Provides
    @ActivityScope
    MixtapeChaptersMVP.Model getModel(MediaRepository mediaRepository) {
        return new MixtapesChapterModel(mediaRepository);
    }
}
