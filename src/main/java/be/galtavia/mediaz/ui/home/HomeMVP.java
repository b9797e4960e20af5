/*
 * Defines the home screen contract: the presenter asks the model whether a normal or alarm launch
 * is the first one and tells the view, turns deep-link URIs into view navigation calls, and passes
 * the alarm intent on to the model unchanged.
 */
package be.galtavia.mediaz.ui.home;

import android.content.Intent;
import android.net.Uri;

import be.galtavia.mediaz.ui.base.BaseMVP;

public interface HomeMVP {

    interface Model {

        boolean isFirstLaunch();

        void setFirstLaunch(boolean isFirstLaunch);

        boolean isFirstAlarmLaunch();

        void setFirstAlarmLaunch(boolean isFirstAlarmLaunch);

        void handleAlarmIntent(Intent intent);

    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void notifyAppLaunch();

        void notifyAlarmLaunch();

        void manageDeepLink(Uri data);

        void handleAlarmIntent(Intent intent);
    }

    interface View extends BaseMVP.View {

        void onFirstLaunch();

        void onFirstAlarmLaunch();

        void onAgendaDetailDeepLink(String contentId);

        void onArticleDetailDeepLink(String contentId);

        void onLivePlayerDeepLink();

        void onMixtapeDeepLink(String contentId);

        void onMediaOnDemandDeepLink(String contentId);
    }

}
