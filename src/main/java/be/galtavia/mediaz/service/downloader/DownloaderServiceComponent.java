/*
 * Declares the graph for DownloaderService: the media repository module plus the application
 * component's objects, under one scope, with a single inject method.
 */
package be.galtavia.mediaz.service.downloader;

import be.galtavia.mediaz.repository.media.MediaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@Component(modules = MediaRepositoryModule.class, dependencies = ApplicationComponent.class)
@ActivityScope
public interface DownloaderServiceComponent {

    void inject(DownloaderService downloaderService);
}
