/*
 * Activity-scoped Dagger component that injects BaseActivity with the presenter and model from
 * BaseActivityModule.
 */
package be.galtavia.mediaz.ui.base;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = BaseActivityModule.class)
public interface BaseActivityComponent {
    void inject(BaseActivity abstractActivity);
}
