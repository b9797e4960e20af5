/*
 * Assigns the four injected fields of DetailedEventFragment from providers. create or the
 * constructor takes one provider per field. injectMembers then pulls a value from each provider
 * and writes it straight into the fragment's package-private fields, which is why this class lives
 * in the same package. Each static inject method sets a single field for callers that need only
 * that one.
 */
package be.galtavia.mediaz.ui.detailed_event;

import be.galtavia.mediaz.util.GemiusUtil;

import com.google.android.gms.analytics.Tracker;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailedEventFragment_MembersInjector
		implements MembersInjector<DetailedEventFragment> {
	private final Provider<DetailedEventMVP.Presenter> mPresenterProvider;
	private final Provider<Picasso> mPicassoProvider;
	private final Provider<Tracker> mTrackerProvider;
	private final Provider<GemiusUtil> mGemiusUtilProvider;

	/**
	 * The null checks are assert statements, so they run only when assertions are enabled;
	 * otherwise a null provider fails later, at its first get().
	 */
	public DetailedEventFragment_MembersInjector(
			Provider<DetailedEventMVP.Presenter> mPresenterProvider, Provider<Picasso> mPicassoProvider,
			Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
		assert mPresenterProvider != null;
		this.mPresenterProvider = mPresenterProvider;
		assert mPicassoProvider != null;
		this.mPicassoProvider = mPicassoProvider;
		assert mTrackerProvider != null;
		this.mTrackerProvider = mTrackerProvider;
		assert mGemiusUtilProvider != null;
		this.mGemiusUtilProvider = mGemiusUtilProvider;
	}

	public static MembersInjector<DetailedEventFragment> create(
			Provider<DetailedEventMVP.Presenter> mPresenterProvider, Provider<Picasso> mPicassoProvider,
			Provider<Tracker> mTrackerProvider, Provider<GemiusUtil> mGemiusUtilProvider) {
		return new DetailedEventFragment_MembersInjector(
				mPresenterProvider, mPicassoProvider, mTrackerProvider, mGemiusUtilProvider);
	}

	@Override
	public void injectMembers(DetailedEventFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.mPresenter = mPresenterProvider.get();
		instance.mPicasso = mPicassoProvider.get();
		instance.mTracker = mTrackerProvider.get();
		instance.mGemiusUtil = mGemiusUtilProvider.get();
	}

	public static void injectMPresenter(
			DetailedEventFragment instance, Provider<DetailedEventMVP.Presenter> mPresenterProvider) {
		instance.mPresenter = mPresenterProvider.get();
	}

	public static void injectMPicasso(
			DetailedEventFragment instance, Provider<Picasso> mPicassoProvider) {
		instance.mPicasso = mPicassoProvider.get();
	}

	public static void injectMTracker(
			DetailedEventFragment instance, Provider<Tracker> mTrackerProvider) {
		instance.mTracker = mTrackerProvider.get();
	}

	public static void injectMGemiusUtil(
			DetailedEventFragment instance, Provider<GemiusUtil> mGemiusUtilProvider) {
		instance.mGemiusUtil = mGemiusUtilProvider.get();
	}
}
