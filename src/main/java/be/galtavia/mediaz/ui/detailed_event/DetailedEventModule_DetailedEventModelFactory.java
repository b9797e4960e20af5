/*
 * Supplies DetailedEventMVP.Model on each get() by passing a repository from the provider to the
 * module's detailedEventModel.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.repository.agenda.AgendaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedEventModule_DetailedEventModelFactory
		implements Factory<DetailedEventMVP.Model> {
	private final DetailedEventModule module;
	private final Provider<AgendaRepository> agendaRepositoryProvider;

	public DetailedEventModule_DetailedEventModelFactory(
			DetailedEventModule module, Provider<AgendaRepository> agendaRepositoryProvider) {
		// The assert checks run only when assertions are enabled.
		assert module != null;
		this.module = module;
		assert agendaRepositoryProvider != null;
		this.agendaRepositoryProvider = agendaRepositoryProvider;
	}

	@Override
	public DetailedEventMVP.Model get() {
		// A null returned by the module method becomes a NullPointerException carrying this
		// message, rather than a null dependency.
		return Preconditions.checkNotNull(
				module.detailedEventModel(agendaRepositoryProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DetailedEventMVP.Model> create(
			DetailedEventModule module, Provider<AgendaRepository> agendaRepositoryProvider) {
		return new DetailedEventModule_DetailedEventModelFactory(module, agendaRepositoryProvider);
	}
}
