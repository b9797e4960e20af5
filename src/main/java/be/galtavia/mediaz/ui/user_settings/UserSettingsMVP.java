/*
 * Declares the three roles of the settings screen. The view shows rows and reacts to logout and
 * mail results, the presenter takes the user's requests, and the model supplies data. Only the
 * model's logout is asynchronous, returned as an RxJava Completable; the other calls return their
 * values directly.
 */
package be.galtavia.mediaz.ui.user_settings;

import be.galtavia.mediaz.model.BaseUserSetting;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.ui.base.BaseMVP;

import io.reactivex.Completable;

import java.util.List;

public interface UserSettingsMVP {

    public interface View extends BaseMVP.View {
        void createSettings(List<BaseUserSetting> settings);
        void onUserLoggedOut(boolean success);
        void onMailCreated(MailData mailData);
    }

    public interface Presenter extends BaseMVP.Presenter<View> {
        void logoutUser();
        void loadSettings();
        void createBugMail(String appVersion, int apiVersion);
        void createFeedbackMail();
    }

    public interface Model {
        List<BaseUserSetting> getSettings();
        Completable logoutUser();
        MailData createBugMail(String appVersion, int apiVersion);
        MailData createFeedbackMail();
    }
}
