/*
 * Groups the three contracts of the left menu. The View is implemented by the fragment and the
 * Presenter drives it. The Model supplies the menu items and the user's login state. autoLogin
 * returns an RxJava Single holding the login response.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.LeftMenuItem;
import be.galtavia.mediaz.ui.base.BaseMVP;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

import java.util.List;

public interface LeftMenuMVP {
    interface View extends BaseMVP.View {
        void createLeftMenu(List<LeftMenuItem> leftMenuItems);
        void onUserConnected(MediaZProfile userProfile);
        void onUserNotConnected();
        void openConnectionScreen();
        void openProfileScreen();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadMenu();
        void refreshUserState();
        void onLeftMenuHeaderScreenClick();
    }

    interface Model {
        List<LeftMenuItem> getMenuItems();
        boolean isUserConnected();
        boolean canAutoLogin();
        Single<GigyaResponse<MediaZAccount>> autoLogin();
        /**
         * In LeftMenuModel this returns null whenever no user is connected.
         */
        MediaZProfile getUserProfile();
    }
}
