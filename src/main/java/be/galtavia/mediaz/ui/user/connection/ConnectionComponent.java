/*
 * Dagger component that injects ConnectionFragment, taking bindings from ApplicationComponent plus
 * ConnectionModule and GigyaRepositoryModule, under activity scope.
 */
package be.galtavia.mediaz.ui.user.connection;

import be.galtavia.mediaz.repository.gigya.GigyaRepositoryModule;
import be.galtavia.mediaz.root.ApplicationComponent;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@Component(
    dependencies = ApplicationComponent.class,
    modules = {
        ConnectionModule.class,
        GigyaRepositoryModule.class
    }
)
@ActivityScope
public interface ConnectionComponent {

    void inject(ConnectionFragment fragment);
}
