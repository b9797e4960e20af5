/*
 * Fills a BootReceiver's mAlarmUtil field from a Provider of AlarmUtil. The provider is fixed when
 * the injector is built, and it is asked for a value on every injection.
 */
package be.galtavia.mediaz.receiver;

import be.galtavia.mediaz.util.AlarmUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
    private final Provider<AlarmUtil> mAlarmUtilProvider;

    public BootReceiver_MembersInjector(Provider<AlarmUtil> mAlarmUtilProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails on the first injection.
        assert mAlarmUtilProvider != null;
        this.mAlarmUtilProvider = mAlarmUtilProvider;
    }

    public static MembersInjector<BootReceiver> create(Provider<AlarmUtil> mAlarmUtilProvider) {
        return new BootReceiver_MembersInjector(mAlarmUtilProvider);
    }

    @Override
    public void injectMembers(BootReceiver instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mAlarmUtil = this.mAlarmUtilProvider.get();
        }
    }

    /**
     * Static variant that needs no injector instance; unlike injectMembers, it does not check
     * instance for null.
     */
    public static void injectMAlarmUtil(BootReceiver instance, Provider<AlarmUtil> mAlarmUtilProvider) {
        instance.mAlarmUtil = mAlarmUtilProvider.get();
    }
}
