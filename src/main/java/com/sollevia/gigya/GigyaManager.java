/*
 * Declares the asynchronous account and social-login contract for the Gigya service, generic over
 * an account type T, its profile type U and a factory V that builds both. Network operations
 * return RxJava Single or Completable values, most wrapping a GigyaResponse, so results and errors
 * arrive when the caller subscribes. Session checks, timeouts, profile-field settings and receiver
 * registration are plain synchronous calls. The string and integer constants at the end name an
 * account-state action and the extras that carry a state code and a UID.
 */
package com.sollevia.gigya;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.sollevia.gigya.model.Account;
import com.sollevia.gigya.model.Factory;
import com.sollevia.gigya.model.Profile;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * T is bound to U so that an account's getProfile returns the same profile type the manager works
 * with, and V must build exactly that pair.
 */
public interface GigyaManager<T extends Account<U>,
        U extends Profile,
        V extends Factory<T, U>> {

    /**
     * readPermissions may be null; SocialProvider.createParameters leaves out its
     * provider-specific permissions key in that case.
     */
    public Single<GigyaResponse<Void>> socialLogin(@NonNull final Activity activity,
                                                   @NonNull final SocialProvider provider,
                                                   @Nullable final String readPermissions);

    /**
     * Same as the three-argument form, without any read permissions.
     */
    public Single<GigyaResponse<Void>> socialLogin(@NonNull final Activity activity,
                                                   @NonNull final SocialProvider provider);

    public boolean handleAndroidPermissionsResult(final int requestCode,
                                                  final @NonNull String[] permissions,
                                                  final @NonNull int[] grantResults);

    /**
     * The result pairs a regToken with an email; a regToken of this kind is what linkAccounts
     * takes as its third argument.
     */
    public SocialProviderLinkInfo retrieveRegTokenToLinkAccountIfNeeded(final GSResponse response);

    public Single<GigyaResponse<Void>> addSocialConnection(final Activity activity,
                                                           final SocialProvider socialProvider);

    public Single<GigyaResponse<Void>> addSocialConnection(final Activity activity,
                                                           final SocialProvider socialProvider,
                                                           final String readPermissions);

    /**
     * The provider is passed as the enum, unlike removeConnection, which takes the connection name
     * as a raw string.
     */
    public Single<GigyaResponse<Void>> removeSocialConnection(final @NonNull String userNameOnly,
                                                              final @NonNull SocialProvider socialProvider);

    public Single<GigyaResponse<Void>> removeConnection(final String userNameOnly,
                                                        final String connectionNameOnly);

    public void registerBroadcastReceiver(final Context context,
                              final BroadcastReceiver receiver);

    public void unregisterBroadcastReceiver(final Context context,
                                final BroadcastReceiver receiver);

    public long getElapsedTimeSinceLastServerError();

    public void clearServerError();

    /**
     * postContent is sent as raw bytes, and the result carries no typed data, only the raw
     * response and error fields.
     */
    public Single<GigyaResponse<Void>> query(String strUid,
                                             String apiCall,
                                             byte[] postContent,
                                             long cid,
                                             boolean v2,
                                             String apiKey);

    public void reportServerErrorNow();

    public Single<GigyaResponse<Void>> dsGet(final GSObject jsonParams);

    public Single<GigyaResponse<Void>> dsStore(final GSObject jsonParams);

    public boolean hasValidSession();

    public void setExtraProfileFields(final String... extraProfileFields);

    public void setTimeOut(final int timeOutInMilliseconds);

    /**
     * The manager is configured with an application context, the API key and the data center name
     * given here.
     */
    public void init(final Context appContext,
                     final String apiKey,
                     final String dataCenter);

    public boolean canAutoLogin();

    /**
     * Unlike most calls, the result carries a typed account T in its data field.
     */
    public Single<GigyaResponse<T>> autoLogin();

    public Single<String> initRegister();

    /**
     * Gives a U with no fields set, which can be filled and passed to register or updateProfile.
     */
    public U makeEmptyProfile();

    public String getSecret();

    public String getToken();

    public Single<GigyaResponse<T>> register(final String email,
                                             final String password,
                                             final String nickName,
                                             final Profile profile);

    public Single<GigyaResponse<Void>> resendVerificationCode(final String email);

    public Single<GigyaResponse<Void>> resetPassword(final String email);

    public Single<GigyaResponse<T>> siteLogin(final String userName,
                                              final String password);

    public Completable logout();

    /**
     * The profile must be of the manager's own type U, while register accepts any Profile.
     */
    public Single<GigyaResponse<T>> updateProfile(final String displayName,
                                                  final U profile);

    public Single<GigyaResponse<T>> updateProfile(final String displayName,
                                                  final U profile,
                                                  final String email,
                                                  final String password);

    /**
     * clearCache is passed as a String, not a boolean.
     */
    public Single<GigyaResponse<T>> getAccountInfo(final String clearCache);

    public boolean isConnected();

    public Single<GigyaResponse<T>> linkAccounts(final String email,
                                                 final String password,
                                                 final String regToken);

    public long getLastAccountUpdateTime();

    public T getAccount();

    /**
     * Action name for account-state intents; the extras below give their keys.
     */
    String ACTION_ACCOUNT_STATE_CHANGED = "ACTION_ACCOUNT_STATE_CHANGED";

    /** Possible integer values follow */
    public static final int EXTRA_ACCOUNT_STATE_CONNECTED = 0x01;
    /**
     * Codes 0x01 to 0x03 are the only values defined for EXTRA_ACCOUNT_STATE.
     */
    public static final int EXTRA_ACCOUNT_STATE_UPDATED = 0x02;
    public static final int EXTRA_ACCOUNT_STATE_DISCONNECTED = 0x03;

    /**
     * Key for the integer state code; EXTRA_ACCOUNT_UID is the key for the account's UID string.
     */
    String EXTRA_ACCOUNT_STATE = "EXTRA_ACCOUNT_STATE";
    String EXTRA_ACCOUNT_UID = "EXTRA_ACCOUNT_UID";


}
