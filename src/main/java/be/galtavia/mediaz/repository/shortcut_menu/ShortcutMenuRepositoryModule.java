/*
 * Dagger module binding ShortcutMenuRepository to ShortcutMenuRepositoryImpl, with one instance
 * per ActivityScope component.
 */
package be.galtavia.mediaz.repository.shortcut_menu;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Provides;

@dagger.Module
public class ShortcutMenuRepositoryModule {

    @Provides
    @ActivityScope
    public ShortcutMenuRepository shortcutMenuRepository() {
        return new ShortcutMenuRepositoryImpl();
    }
}
