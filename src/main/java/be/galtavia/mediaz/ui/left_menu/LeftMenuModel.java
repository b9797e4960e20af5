/*
 * Implements the left menu model by delegating to two repositories: menu items come from the menu
 * repository, and login state, auto login and the profile come from the Gigya repository. It keeps
 * no state beyond these two references.
 */
package be.galtavia.mediaz.ui.left_menu;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZProfile;
import be.galtavia.mediaz.model.LeftMenuItem;
import be.galtavia.mediaz.repository.gigya.GigyaRepository;
import be.galtavia.mediaz.repository.left_menu.LeftMenuRepository;

import com.sollevia.gigya.GigyaResponse;

import io.reactivex.Single;

import java.util.List;

public class LeftMenuModel implements LeftMenuMVP.Model {

    private GigyaRepository mGigyaRepository;
    private LeftMenuRepository mLeftMenuRepository;

    public LeftMenuModel(GigyaRepository gigyaRepository, LeftMenuRepository leftMenuRepository) {
        mGigyaRepository = gigyaRepository;
        mLeftMenuRepository = leftMenuRepository;
    }

    @Override
    public List<LeftMenuItem> getMenuItems() {
        return mLeftMenuRepository.getMenuItems();
    }

    @Override
    public boolean isUserConnected() {
        return mGigyaRepository.isUserConnected();
    }

    @Override
    public boolean canAutoLogin() {
        return mGigyaRepository.canAutoLogin();
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> autoLogin() {
        return mGigyaRepository.autoLogin();
    }

    @Override
    public MediaZProfile getUserProfile() {
        // The profile is requested only when isUserConnected is true. Otherwise it returns null,
        // which the adapter's header treats as no user logged in.
        return isUserConnected() ? mGigyaRepository.getUserProfile() : null;
    }
}
