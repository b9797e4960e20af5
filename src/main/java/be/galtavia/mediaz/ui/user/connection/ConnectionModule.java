/*
 * Provides the connection presenter and model at activity scope; the presenter receives a Context
 * and the model, and the model wraps a GigyaRepository.
 */
package be.galtavia.mediaz.ui.user.connection;

import android.content.Context;

import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.ui.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ConnectionModule {

    @Provides
    @ActivityScope
    public ConnectionMVP.Presenter connectionPresenter(Context context, ConnectionMVP.Model model) {
        return new ConnectionPresenter(context, model);
    }

    @Provides
    @ActivityScope
    public ConnectionMVP.Model connectionModel(GigyaRepository gigyaRepository) {
        return new ConnectionModel(gigyaRepository);
    }
}
