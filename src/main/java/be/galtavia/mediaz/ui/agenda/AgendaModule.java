/*
 * Dagger module for the agenda screen. Its adapter, model and presenter are each ActivityScope, so
 * one component shares a single instance of each. Its chain runs from repository to model to
 * presenter.
 */
package be.galtavia.mediaz.ui.agenda;

import android.content.Context;

import be.galtavia.mediaz.repository.agenda.AgendaRepository;
import be.galtavia.mediaz.root.IsTabletQualifier;
import be.galtavia.mediaz.ui.ActivityScope;

import com.squareup.picasso.Picasso;

import dagger.Module;
import dagger.Provides;

@Module
public class AgendaModule {

    /**
     * The tablet flag is passed on so the adapter can hand it to SizeHelper when it sets margins.
     */
    @Provides
    @ActivityScope
    AgendaAdapter agendaAdapter(Context context, Picasso picasso, @IsTabletQualifier boolean isTablet) {
        return new AgendaAdapter(context, picasso, isTablet);
    }

    @ActivityScope
    @Provides
    public AgendaMVP.Presenter agendaPresenter(AgendaMVP.Model agendaModel) {
        return new AgendaPresenter(agendaModel);
    }

    @ActivityScope
    @Provides
    public AgendaMVP.Model agendaModel(AgendaRepository agendaRepository) {
        return new AgendaModel(agendaRepository);
    }
}
