/*
 * Supplies the activity-scoped presenter and model. The presenter is built around the model and
 * the model around the repository, so one component instance shares one of each.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ShortcutMenuModule {
    @Provides
    @ActivityScope
    public ShortcutMenuMVP.Presenter shortcutMenuPresenter(ShortcutMenuMVP.Model model) {
        return new ShortcutMenuPresenter(model);
    }

    @Provides
    @ActivityScope
    public ShortcutMenuMVP.Model shortcutMenuModel(ShortcutMenuRepository shortcutMenuRepository) {
        return new ShortcutMenuModel(shortcutMenuRepository);
    }
}
