/*
 * Supplies DetailedEventMVP.Presenter on each get() by passing a model from modelProvider to the
 * module's detailedEventPresenter.
 */
package be.galtavia.mediaz.ui.detailed_event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailedEventModule_DetailedEventPresenterFactory
		implements Factory<DetailedEventMVP.Presenter> {
	private final DetailedEventModule module;
	private final Provider<DetailedEventMVP.Model> modelProvider;

	public DetailedEventModule_DetailedEventPresenterFactory(
			DetailedEventModule module, Provider<DetailedEventMVP.Model> modelProvider) {
		// The assert checks run only when assertions are enabled, so a null argument may otherwise
		// go unnoticed until get().
		assert module != null;
		this.module = module;
		assert modelProvider != null;
		this.modelProvider = modelProvider;
	}

	@Override
	public DetailedEventMVP.Presenter get() {
		// Each call builds a new presenter from a freshly obtained model, and a null result throws
		// with the given message.
		return Preconditions.checkNotNull(
				module.detailedEventPresenter(modelProvider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<DetailedEventMVP.Presenter> create(
			DetailedEventModule module, Provider<DetailedEventMVP.Model> modelProvider) {
		return new DetailedEventModule_DetailedEventPresenterFactory(module, modelProvider);
	}
}
