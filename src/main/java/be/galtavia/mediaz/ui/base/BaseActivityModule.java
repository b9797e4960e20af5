/*
 * Supplies the activity presenter and model. Both are activity-scoped, so one component creates at
 * most one of each. The presenter receives the model built by baseActivityModel.
 */
package be.galtavia.mediaz.ui.base;

import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {

    // ----------------------------------------------------------[ PROVIDE ]----------------------------------------------------------

    @Provides
    @ActivityScope
    public BaseActivityMVP.Presenter baseActivityPresenter(BaseActivityMVP.Model model) {
        return new BaseActivityPresenter(model);
    }

    @Provides
    @ActivityScope
    public BaseActivityMVP.Model baseActivityModel() {
        return new BaseActivityModel();
    }
}
