/*
 * Exposes two persisted flags: whether this is the first launch and whether it is the first alarm
 * launch.
 */
package be.galtavia.mediaz.repository.home;

public interface HomeRepository {

    public boolean isFirstLaunch();

    public void setFirstLaunch(boolean isFirstLaunch) ;

    public boolean isFirstAlarmLaunch() ;

    public void setIsFirstAlarmLaunch(boolean isFirstAlarmLaunch) ;

}
