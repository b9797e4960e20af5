/*
 * Supplies the left menu's presenter, model and adapter to the dependency graph. The model is
 * built from the two repositories, the presenter wraps that model, and the adapter is built from a
 * context and Picasso.
 */
package be.galtavia.mediaz.ui.left_menu;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

/**
 * Used by Dagger2 to inject items required for MVP pattern - presenter, model and adapter
 */

@Module
public class LeftMenuModule {

    /**
     * Generate MVP components
     */

    @Provides
    @ActivityScope
    public LeftMenuMVP.Presenter leftMenuPresenter(LeftMenuMVP.Model model) {
        // The model argument is the one Dagger resolves through leftMenuModel below, so the
        // presenter depends on the model binding.
        return new LeftMenuPresenter(model);
    }

    @Provides
    @ActivityScope
    public LeftMenuMVP.Model leftMenuModel(GigyaRepository gigyaRepository,
                                           LeftMenuRepository leftMenuRepository) {
        return new LeftMenuModel(gigyaRepository, leftMenuRepository);
    }

    @Provides
    @ActivityScope
    public LeftMenuAdapter leftMenuAdapter(Context context, Picasso picasso) {
        return new LeftMenuAdapter(context, picasso);
    }

}
