/*
 * Implements the repository by forwarding calls to the GigyaManager given at construction, so
 * results and session state come from that manager. updateProfile(String) adds an empty profile to
 * the call. updateProfile(MediaZProfile) and getUserProfile read the current account first.
 * setProfilePhoto goes straight to the GSAPI singleton and turns its callback into a blocking
 * call.
 */
package be.galtavia.mediaz.repository.gigya;

import android.app.Activity;

import be.galtavia.mediaz.http.gigya.MediaZAccount;
import be.galtavia.mediaz.http.gigya.MediaZFactory;
import be.galtavia.mediaz.http.gigya.MediaZProfile;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.sollevia.gigya.GigyaManager;
import com.sollevia.gigya.GigyaResponse;
import com.sollevia.gigya.SocialProvider;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.atomic.AtomicReference;

public class GigyaRepositoryImpl implements GigyaRepository {

    /**
     * Every method except setProfilePhoto delegates to this manager.
     */
    private GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> mGigyaManager;

    public GigyaRepositoryImpl(GigyaManager<MediaZAccount, MediaZProfile, MediaZFactory> gigyaManager) {
        mGigyaManager = gigyaManager;
    }

    @Override
    public MediaZProfile createEmptyProfile() {
        return mGigyaManager.makeEmptyProfile();
    }

    @Override
    public Single<String> createRegisterToken() {
        return mGigyaManager.initRegister();
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> registerProfile(String email, String password, String regToken,
                                                                MediaZProfile profile) {
        return mGigyaManager.register(email, password, regToken, profile);
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> login(String email, String password) {
        return mGigyaManager.siteLogin(email, password);
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> autoLogin() {
        return mGigyaManager.autoLogin();
    }

    @Override
    public Single<GigyaResponse<Void>> loginWithFacebook(Activity activity) {
        return mGigyaManager.socialLogin(activity, SocialProvider.FACEBOOK);
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> updateProfile(String uuid) {
        return mGigyaManager.updateProfile(uuid, createEmptyProfile());
    }

    @Override
    public Single<GigyaResponse<MediaZAccount>> updateProfile(MediaZProfile profile) {
        // Targets the current account's UID. getUserAccount() is dereferenced without a check, so
        // an account must exist here.
        return mGigyaManager.updateProfile(getUserAccount().getUID(), profile);
    }

    @Override
    public Single<GigyaResponse<Void>> resetPassword(String email) {
        return mGigyaManager.resetPassword(email);
    }

    @Override
    public Completable logout() {
        return mGigyaManager.logout();
    }

    @Override
    public GSResponse setProfilePhoto(String photoBytes, boolean publish) {
        // Carries the response from the callback to the caller and also serves as the monitor for
        // wait/notify; null means no response has arrived yet.
        final AtomicReference<GSResponse> res = new AtomicReference<>();
        GSObject params = new GSObject();
        params.put("photoBytes", photoBytes);
        params.put("publish", publish);

        GSAPI.getInstance().sendRequest("accounts.setProfilePhoto", params, new GSResponseListener() {
            @Override
            public void onGSResponse(String s, GSResponse gsResponse, Object o) {
                // Setting the value and notifying under the same lock as the wait loop means the
                // signal cannot be lost, even if the callback fires before waiting starts.
                synchronized (res) {
                    res.set(gsResponse);
                    res.notify();
                }
            }
        }, null);

        try {
            synchronized (res) {
                // Looping on the null check, instead of waiting once, handles spurious wakeups and
                // skips waiting if the response is already set.
                while (res.get() == null) {
                    res.wait();
                }
            }
        } catch (InterruptedException ignored) {ignored.printStackTrace();}

        // If the wait was interrupted before a response came, this returns null.
        return res.get();
    }

    @Override
    public boolean canAutoLogin() {
        return mGigyaManager.canAutoLogin();
    }

    @Override
    public boolean isUserConnected() {
        return mGigyaManager.isConnected();
    }

    @Override
    public MediaZAccount getUserAccount() {
        return mGigyaManager.getAccount();
    }

    @Override
    public MediaZProfile getUserProfile() {
        // Has the same precondition as updateProfile(MediaZProfile): the account is dereferenced
        // directly.
        return getUserAccount().getProfile();
    }
}
