/*
 * Injects the Tracker and the base activity's presenter into a FullscreenPlayerActivity from two
 * providers. injectMembers rejects a null instance, delegates the presenter field to
 * BaseActivity_MembersInjector, then sets mTracker. The static injectMTracker sets only the
 * tracker.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.ui.base.BaseActivityMVP;
import be.galtavia.mediaz.ui.base.BaseActivity_MembersInjector;

import com.google.android.gms.analytics.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenPlayerActivity_MembersInjector implements MembersInjector<FullscreenPlayerActivity> {

    private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

    private final Provider<Tracker> mTrackerProvider;

    public FullscreenPlayerActivity_MembersInjector(Provider<BaseActivityMVP.Presenter> mPresenterProvider,
            Provider<Tracker> mTrackerProvider) {
        // These asserts run only when JVM assertions are enabled; otherwise null providers are
        // accepted.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mTrackerProvider != null;
        this.mTrackerProvider = mTrackerProvider;
    }

    public static MembersInjector<FullscreenPlayerActivity> create(Provider<BaseActivityMVP.Presenter> mPresenterProvider,
            Provider<Tracker> mTrackerProvider) {
        return new FullscreenPlayerActivity_MembersInjector(mPresenterProvider, mTrackerProvider);
    }

    @Override
    public void injectMembers(FullscreenPlayerActivity instance) {
        // A null instance fails here with a message, before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        // The provider is queried on each injection, so the tracker's scope decides whether
        // instances are shared.
        instance.mTracker = mTrackerProvider.get();
    }

    /**
     * No null check here: a null instance throws on the field write.
     */
    public static void injectMTracker(FullscreenPlayerActivity instance, Provider<Tracker> mTrackerProvider) {
        instance.mTracker = mTrackerProvider.get();
    }
}
