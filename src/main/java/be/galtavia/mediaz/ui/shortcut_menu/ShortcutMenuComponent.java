/*
 * Declares the activity-scoped injection point for ShortcutMenuFragment, drawing on both
 * shortcut-menu modules and on ApplicationComponent for bindings such as the tracker.
 */
package be.galtavia.mediaz.ui.shortcut_menu;

import be.galtavia.mediaz.repository.shortcut_menu.ShortcutMenuRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(dependencies = ApplicationComponent.class, modules = {ShortcutMenuModule.class, ShortcutMenuRepositoryModule.class})
public interface ShortcutMenuComponent {
    void inject(ShortcutMenuFragment shortcutMenuFragment);
}
