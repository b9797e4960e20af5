/*
 * Wraps the Gigya Android SDK in RxJava types and keeps one signed-in account in memory for the
 * whole app. Each server call goes through sendRequest, which emits the raw GSResponse as a
 * success and records whether it looked like a server failure. Callers then map that response to a
 * GigyaResponse. Calls that return an account also build a T with the factory and, on error code
 * 0, replace the current account. Replacing the account stores its UID in shared preferences,
 * stamps the update time and sends a local connected, updated or disconnected broadcast. init must
 * run first, because preference reads and broadcasts take their context from GSAPI.
 */
package com.sollevia.gigya;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Base64;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.GSAPI;
import com.gigya.socialize.android.GSSession;
import com.gigya.socialize.android.event.GSSocializeEventListener;
import com.sollevia.gigya.model.Account;
import com.sollevia.gigya.model.Factory;
import com.sollevia.gigya.model.Profile;
import com.sollevia.gigya.util.CryptoUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * T is the account type whose profile is U. V is the factory that turns response JSON into T and
 * builds empty U profiles.
 */
public class GenericGigyaManager<T extends Account<U>, U extends Profile, V extends Factory<T, U>> implements GigyaManager<T, U, V> {

    /**
     * Shared preferences file holding the UID of the last account set, which autoLogin reads back
     * through getLoggedUID.
     */
    private static final String PREFS_FILE_NAME = "com.sollevia.gigya.prefs";
    private static final String PREF_LOGGED_UID = "UID";
    private static final String PREF_OFFLINE_UID = "CURRENT_UID";
    private static final String KNOWN_ACCOUNTS_FILE_NAME_SUFFIX = ".saved";
    private static final Object sLock = new Object();

    /**
     * The current signed-in account, null when signed out; it is read through getAccount and
     * assigned only in setAccount, under the lock below.
     */
    private volatile T mAccount;
    private volatile V mFactory;
    /**
     * elapsedRealtime in milliseconds of the last response judged a server failure, or -1 when the
     * latest response was not one.
     */
    private volatile long mLastServerErrorTime = -1;
    /**
     * elapsedRealtime of the last non-null setAccount, or -1 after the account is cleared.
     */
    private volatile long mLastAccountUpdateTime = -1;
    private volatile ReentrantReadWriteLock mReentrantReadWriteLock;
    /**
     * Extra field names sent with each accounts.getAccountInfo call; null or empty sends none.
     */
    private String[] mExtraProfileFields;


    public GenericGigyaManager(Class<V> factory) {
        try {
            // V needs an accessible no-argument constructor; if creating it fails, the
            // constructor throws IllegalArgumentException.
            mFactory = factory.newInstance();
        } catch (InstantiationException e) {
            throw new IllegalArgumentException("Cannot instantiate factory " + factory, e);
        } catch (IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot instantiate factory " + factory, e);
        }
        // Fair mode grants the lock in arrival order, so a waiting setAccount is not held back by
        // a stream of getAccount reads.
        mReentrantReadWriteLock = new ReentrantReadWriteLock(true);
        mExtraProfileFields = null;
    }

    @Override
    public void init(final Context context, final String apiKey, final String apiDomain) {
        // Passes the application context, which outlives any Activity; later preference reads and
        // broadcasts get this context back from GSAPI.
        GSAPI.getInstance().initialize(context.getApplicationContext(), apiKey, apiDomain);
        GSAPI.getInstance().setSocializeEventListener(new GSSocializeEventListener() {
            @Override
            public void onLogin(String provider, GSObject user, Object context) {

            }

            @Override
            public void onConnectionAdded(String provider, GSObject user, Object context) {

            }

            @Override
            public void onConnectionRemoved(String provider, Object context) {

            }

            @Override
            public void onLogout(Object context) {

            }
        });
    }

    @Override
    public void setTimeOut(int timeOutInMs) {
        // This is a static SDK option, so it applies to every request made through GSAPI in the
        // process.
        GSAPI.OPTION_REQUEST_TIMEOUT_MS = timeOutInMs;
    }

    @Override
    public boolean isConnected() {
        // Checks only the in-memory account; a valid SDK session with no account loaded still
        // gives false.
        T account = getAccount();
        return account != null;
    }

    @Override
    public boolean hasValidSession() {
        // Asks the SDK session and ignores mAccount, so this can be true while isConnected is
        // false.
        GSSession session = GSAPI.getInstance().getSession();
        return session != null && session.isValid();
    }

    @Override
    public String getToken() {
        GSSession session = GSAPI.getInstance().getSession();
        return session != null ? session.getToken() : null;
    }

    @Override
    public String getSecret() {
        GSSession session = GSAPI.getInstance().getSession();
        return session != null ? session.getSecret() : null;
    }

    @Override
    public Single<String> initRegister() {
        // Unlike most calls here, a nonzero error code becomes a GigyaException error rather than
        // a value. On success it yields the regToken field, or null if that field is absent.
        return sendRequest("accounts.initRegistration", null).map(new Function<GSResponse, String>() {
            @Override
            public String apply(@NonNull GSResponse gsResponse) throws Exception {
                if (gsResponse.getErrorCode() != 0) {
                    throw new GigyaException(gsResponse);
                }
                return gsResponse.getString("regToken", null);
            }
        });
    }

    @Override
    public Single<GigyaResponse<T>> getAccountInfo(String UID) {
        // On error code 0 this also replaces the current account and broadcasts the change.
        return toAccountGigyaResponse(getAccountInfoResponse(UID));
    }

    /**
     * Maps a <code>{@link Single<GSResponse>}</code> into a <code>{@link Single<GigyaResponse<Void>>}</code>
     *
     * @param gsResponseSingle single emitting GSResponse
     * @return a single emitting GigyaResponse without data
     */
    private Single<GigyaResponse<Void>> toVoidGigyaResponse(@android.support.annotation.NonNull Single<GSResponse> gsResponseSingle) {
        // The data is always null, so callers get only the error details.
        return gsResponseSingle.map(new Function<GSResponse, GigyaResponse<Void>>() {
            @Override
            public GigyaResponse<Void> apply(@NonNull GSResponse gsResponse) throws Exception {
                return GigyaResponse.create(gsResponse, null);
            }
        });
    }

    /**
     * Maps a <code>{@link Single<GSResponse>}</code> into a <code>{@link Single<GigyaResponse<T>>}</code>
     * The account <code>T</code> is built from the response by the factory and the current account
     * is updated when the error code is 0.
     *
     * @param gsResponseSingle single emitting GSResponse
     * @return a single emitting GigyaResponse with or without data
     */
    private Single<GigyaResponse<T>> toAccountGigyaResponse(@android.support.annotation.NonNull Single<GSResponse> gsResponseSingle) {
        return gsResponseSingle.map(new Function<GSResponse, GigyaResponse<T>>() {
            @Override
            public GigyaResponse<T> apply(@NonNull GSResponse gsResponse) throws Exception {
                // The account is built even when the error code is nonzero. If the response text
                // cannot be parsed, responseToObject gives null and the factory receives that
                // null.
                GigyaResponse<T> res = GigyaResponse.create(gsResponse, makeAccountFromResponse(gsResponse));
                // Runs before the result is returned, so subscribers already see the new account
                // through getAccount.
                updateCurrentAccountFromResponse(res);
                return res;
            }
        });
    }

    @Override
    public Single<GigyaResponse<T>> register(String email, String password, String regToken, Profile profile) {
        GSObject params = new GSObject();
        params.put("email", email);
        params.put("password", password);
        params.put("regToken", regToken);
        // Asks the server to return profile and data so that the response can be turned into a T.
        params.put("include", "profile,data");
        // With a null profile, only the credentials are sent and the profile and data objects are
        // left out.
        if (profile != null) {
            params.put("profile", profile.getProfileObject());
            params.put("data", profile.getDataObject());
        }
        params.put("finalizeRegistration", true);
        // The language code of the device locale, for example "en" for an English locale.
        params.put("lang", Locale.getDefault().getLanguage());

        // A successful registration makes the new account current and broadcasts state 1.
        return toAccountGigyaResponse(sendRequest("accounts.register", params));
    }

    @Override
    public Single<GigyaResponse<Void>> resendVerificationCode(String uid) {
        GSObject params = new GSObject();
        params.put("UID", uid);
        return toVoidGigyaResponse(sendRequest("accounts.resendVerificationCode", params));
    }

    @Override
    public Single<GigyaResponse<T>> siteLogin(String email, String password) {
        GSObject params = new GSObject();
        params.put("loginID", email);
        params.put("password", password);
        // Uses the same include as register, so the login response carries enough to build the
        // account.
        params.put("include", "profile,data");
        return toAccountGigyaResponse(sendRequest("accounts.login", params));
    }

    @Override
    public boolean handleAndroidPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions, @android.support.annotation.NonNull int[] grantResults) {
        return GSAPI.getInstance().handleAndroidPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public Single<GigyaResponse<Void>> socialLogin(@android.support.annotation.NonNull final Activity activity, @android.support.annotation.NonNull final SocialProvider provider) {
        // Delegates with null read permissions.
        return socialLogin(activity, provider, null);
    }

    @Override
    public Single<GigyaResponse<Void>> socialLogin(@android.support.annotation.NonNull final Activity activity, @android.support.annotation.NonNull final SocialProvider provider, @Nullable final String readPermissions) {
        // The result carries only error details; no account is made current here.
        return toVoidGigyaResponse(Single.create(new SingleOnSubscribe<GSResponse>() {
            @Override
            public void subscribe(final SingleEmitter<GSResponse> emitter) throws Exception {
                GSObject params = provider.createParameters(readPermissions);
                try {
                    // Only exceptions thrown while starting the SDK login reach onError. A failed
                    // login still arrives as a response with its error code.
                    GSAPI.getInstance().login(activity, params, new GSResponseListener() {
                        @Override
                        public void onGSResponse(String method, GSResponse response, Object context) {
                            // Records or clears the server-error time before passing the response
                            // on.
                            handleServerError(response);
                            emitter.onSuccess(response);
                        }
                    }, null);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }));
    }

    @Override
    public U makeEmptyProfile() {
        return mFactory.createProfile(null, null);
    }

    @Override
    public Completable logout() {
        // Deferred, so the connected check and the account read happen at subscription and not
        // when logout() is called.
        return Completable.defer(new Callable<CompletableSource>() {
            @Override
            public CompletableSource call() throws Exception {
                if (isConnected()) {
                    // Snapshot taken before the request, so the disconnect broadcast can still
                    // name this UID after the field is cleared.
                    final T account = getAccount();
                    GSObject params = new GSObject();
                    params.put("UID", account.getUID());
                    return sendRequest("accounts.logout", params).flatMapCompletable(new Function<GSResponse, CompletableSource>() {
                        @Override
                        public CompletableSource apply(@NonNull GSResponse gsResponse) throws Exception {
                            // The SDK session is ended whatever the server's error code, but the
                            // in-memory account is kept when the code is nonzero.
                            GSAPI.getInstance().logout();
                            if (gsResponse.getErrorCode() == 0) {
                                // Broadcasts state 3 with the old UID before setAccount(null)
                                // clears the stored UID and the update time.
                                notifyAccountStateChanged(account, null);
                                setAccount(null);
                                return Completable.complete();
                            } else {
                                return Completable.error(new GigyaException(gsResponse));
                            }
                        }
                    });
                } else {
                    return Completable.error(new IllegalStateException("User not logged"));
                }
            }
        });
    }

    @Override
    public SocialProviderLinkInfo retrieveRegTokenToLinkAccountIfNeeded(GSResponse socialLoginResponse) {
        // Only error code 403043 yields link info, built from the response's regToken and
        // existingLoginID. A null response or any other code gives null.
        return (socialLoginResponse != null && socialLoginResponse.getErrorCode() == 403043) ?
                SocialProviderLinkInfo.create(socialLoginResponse.getString("regToken", null), socialLoginResponse.getString("existingLoginID", null)) :
                null;
    }

    @Override
    public Single<GigyaResponse<Void>> addSocialConnection(final Activity activity, final SocialProvider provider) {
        return addSocialConnection(activity, provider, null);
    }

    @Override
    public Single<GigyaResponse<Void>> addSocialConnection(@android.support.annotation.NonNull final Activity activity, @android.support.annotation.NonNull final SocialProvider provider, @Nullable final String readPermissions) {
        return toVoidGigyaResponse(Single.create(new SingleOnSubscribe<GSResponse>() {
            @Override
            public void subscribe(final SingleEmitter<GSResponse> emitter) throws Exception {
                // Follows the same flow as socialLogin, but through addConnection.
                GSObject params = provider.createParameters(readPermissions);
                try {
                    GSAPI.getInstance().addConnection(activity, params, new GSResponseListener() {
                        @Override
                        public void onGSResponse(String method, GSResponse response, Object context) {
                            handleServerError(response);
                            emitter.onSuccess(response);
                        }
                    }, null);
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }));
    }

    @Override
    public Single<GigyaResponse<T>> linkAccounts(String regToken, String email, String password) {
        GSObject params = new GSObject();
        params.put("regToken", regToken);
        params.put("loginID", email);
        params.put("password", password);
        // Acts like a login: error code 0 makes the linked account current.
        return toAccountGigyaResponse(sendRequest("accounts.linkAccounts", params));
    }

    @Override
    public Single<GigyaResponse<Void>> removeSocialConnection(@android.support.annotation.NonNull String UID, @android.support.annotation.NonNull SocialProvider provider) {
        // Sends the provider's code string as the provider name.
        return removeConnection(UID, provider.getCode());
    }

    @Override
    public Single<GigyaResponse<Void>> removeConnection(String UID, String provider) {
        GSObject params = new GSObject();
        params.put("UID", UID);
        params.put("provider", provider);
        // Fixed options sent with every removal; the caller cannot choose them.
        params.put("lastIdentityHandling", "fail");
        params.put("removeLoginID", false);

        return toVoidGigyaResponse(sendRequest("socialize.removeConnection", params));
    }


    @Override
    public Single<GigyaResponse<T>> updateProfile(final String UID, U profile) {
        return updateProfile(UID, profile, null, null);
    }

    @Override
    public Single<GigyaResponse<T>> updateProfile(final String UID, U profile, final String password, final String newPassword) {
        // Both passwords must be non-empty. If either is null or empty, both are left out and only
        // the profile and data are sent.
        final boolean passwordChange = !TextUtils.isEmpty(password) && !TextUtils.isEmpty(newPassword);
        GSObject params = new GSObject();
        params.put("UID", UID);
        if (profile != null) {
            params.put("profile", profile.getProfileObject());
            params.put("data", profile.getDataObject());
        }

        if (passwordChange) {
            params.put("password", password);
            params.put("newPassword", newPassword);
        }

        return sendRequest("accounts.setAccountInfo", params).flatMap(new Function<GSResponse, SingleSource<GigyaResponse<T>>>() {
            @Override
            public SingleSource<GigyaResponse<T>> apply(@NonNull GSResponse gsResponse) throws Exception {
                // With error code 0 and no password change, this re-reads the account by UID. With
                // a password change, it logs in again with the current account's email and
                // newPassword, so a current account with a profile is required. A nonzero code
                // yields the raw error with null data and leaves the current account as it was.
                return gsResponse.getErrorCode() == 0 ? !passwordChange ? getAccountInfo(UID) : siteLogin(getAccount().getProfile().getEmail(), newPassword) : Single.just(GigyaResponse.create(gsResponse, (T) null));
            }
        });
    }

    @Override
    public Single<GigyaResponse<Void>> resetPassword(String email) {
        GSObject params = new GSObject();
        params.put("loginID", email);
        return toVoidGigyaResponse(sendRequest("accounts.resetPassword", params));
    }

    @Override
    public Single<GigyaResponse<T>> autoLogin() {
        return Single.defer(new Callable<SingleSource<GigyaResponse<T>>>() {
            @Override
            public SingleSource<GigyaResponse<T>> call() throws Exception {
                // Restores only when a previous setAccount stored a UID and no account is in
                // memory. Otherwise it emits a response built from null without sending any
                // request.
                return canAutoLogin() ? getAccountInfo(getLoggedUID()) : Single.fromCallable(new Callable<GigyaResponse<T>>() {
                    @Override
                    public GigyaResponse<T> call() throws Exception {
                        return GigyaResponse.create(null, (T) null);
                    }
                });
            }
        });
    }

    @Override
    public boolean canAutoLogin() {
        // For example, a stored UID "abc" with mAccount null gives true, while the same stored UID
        // with an account already set gives false.
        return !TextUtils.isEmpty(getLoggedUID()) && !isConnected();
    }

    @Override
    public Single<GigyaResponse<Void>> dsStore(GSObject params) {
        return toVoidGigyaResponse(sendRequest("ds.store", params));
    }

    @Override
    public Single<GigyaResponse<Void>> dsGet(GSObject params) {
        return toVoidGigyaResponse(sendRequest("ds.get", params));
    }

    @Override
    public Single<GigyaResponse<Void>> query(String method, String query, byte[] key, long validity, boolean openCursor, String cursorId) {
        // Expiry in epoch seconds: at 1000 s with validity 60 this gives "1060".
        String expTime = String.valueOf(System.currentTimeMillis() / 1000 + validity);
        // The signed string joins the query and the expiry with an underscore, for example
        // "q_1060".
        String value = String.format("%s_%s", query, expTime);
        // The HMAC comes from CryptoUtils.sha1Hmac over the string's bytes in the platform default
        // charset. It is Base64-encoded without line breaks so that it fits in one parameter.
        final String hmac = Base64.encodeToString(CryptoUtils.sha1Hmac(key, value.getBytes()), Base64.NO_WRAP);
        GSObject params = new GSObject();
        params.put("expTime", expTime);
        // An empty or null query continues an existing cursor by cursorId. The signature is still
        // computed from the query part of the string.
        if (!TextUtils.isEmpty(query)) {
            params.put("query", query);
        } else {
            params.put("cursorId", cursorId);
        }
        params.put("querySig", hmac);
        params.put("openCursor", openCursor);
        return toVoidGigyaResponse(sendRequest(method, params));
    }

    @Override
    public void registerBroadcastReceiver(Context context, BroadcastReceiver receiver) {
        // Matches the action string that notifyAccountStateChanged sends; LocalBroadcastManager
        // delivers only within the app's process.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("ACTION_ACCOUNT_STATE_CHANGED"));
    }

    @Override
    public void unregisterBroadcastReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
    }

    protected void setLoggedUID(T account) {
        // Takes the context from GSAPI, so init must have run first; apply writes in the
        // background without blocking.
        GSAPI.getInstance().getContext().getSharedPreferences(PREFS_FILE_NAME, 0).edit()
                .putString(PREF_LOGGED_UID, account.getUID()).apply();
    }

    protected String getLoggedUID() {
        return GSAPI.getInstance().getContext().getSharedPreferences(PREFS_FILE_NAME, 0).getString(PREF_LOGGED_UID, null);
    }

    protected void clearLoggedUID() {
        GSAPI.getInstance().getContext().getSharedPreferences(PREFS_FILE_NAME, 0).edit()
                .remove(PREF_LOGGED_UID).apply();
    }

    @Override
    public T getAccount() {
        // The read lock lets many readers through at once but waits while setAccount holds the
        // write lock. A reader therefore never sees the new account before the stored UID and the
        // timestamp are updated.
        mReentrantReadWriteLock.readLock().lock();
        T value = mAccount;
        mReentrantReadWriteLock.readLock().unlock();
        return value;
    }

    protected void setAccount(T account) {
        mReentrantReadWriteLock.writeLock().lock();
        // Null clears the stored UID and the update time, which leaves autoLogin nothing to
        // restore.
        if (account == null) {
            clearLoggedUID();
            clearAccountUpdate();
        } else {
            setLoggedUID(account);
            reportAccountUpdate();
        }
        // Assigned last, after the preferences and the timestamp, while still holding the write
        // lock.
        mAccount = account;
        mReentrantReadWriteLock.writeLock().unlock();
    }

    private Single<GSResponse> getAccountInfoResponse(String UID) {
        GSObject params = new GSObject();
        params.put("UID", UID);
        // For example, fields {"a","b"} are sent as "a,b".
        if (mExtraProfileFields != null && mExtraProfileFields.length > 0)
            params.put("extraProfileFields", TextUtils.join(",", mExtraProfileFields));
        return sendRequest("accounts.getAccountInfo", params);
    }

    private void notifyAccountStateChanged(T previousAccount, T newAccount) {
        String uid = null;
        int state;
        // The state codes match GigyaBroadcastReceiver: 1 connected, 2 updated, 3 disconnected.
        if (newAccount == null) {
            // disconnected
            state = 3;
            // Clearing with no previous account sends a null UID, which GigyaBroadcastReceiver
            // ignores.
            if (previousAccount != null) {
                uid = previousAccount.getUID();
            }
        } else {
            uid = newAccount.getUID();
            // A previous "x" and a new "x" give state 2. A previous "x" and a new "y", or no
            // previous account, give state 1.
            if (previousAccount == null || !previousAccount.getUID().equals(newAccount.getUID())) {
                // connected
                state = 1;
            } else {
                // updated
                state = 2;
            }
        }
        notifyAccountStateChanged(state, uid);
    }

    private void notifyAccountStateChanged(int state, String uid) {
        Intent intent = new Intent("ACTION_ACCOUNT_STATE_CHANGED");
        intent.putExtra("EXTRA_ACCOUNT_STATE", state);
        intent.putExtra("EXTRA_ACCOUNT_UID", uid);
        // Uses GSAPI's context, so init must have run first.
        LocalBroadcastManager.getInstance(GSAPI.getInstance().getContext()).sendBroadcast(intent);
    }

    protected void updateCurrentAccountFromResponse(GigyaResponse<T> response) {
        // A nonzero error code leaves the current account alone and sends no broadcast.
        if (response.errorCode == 0) {
            T previousAccount = getAccount();
            setAccount(response.data);
            // Passes getAccount() after the set, which is response.data.
            notifyAccountStateChanged(previousAccount, getAccount());
        }
    }

    protected T makeAccountFromResponse(GSResponse response) {
        return mFactory.createAccount(responseToObject(response), mFactory);
    }

    protected static GSObject responseToObject(GSResponse response) {
        GSObject obj = null;
        try {
            // Parses the raw response text as JSON. On failure the stack trace is printed and null
            // is returned.
            obj = new GSObject(response.getResponseText());
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return obj;
    }

    protected Single<GSResponse> sendRequest(@android.support.annotation.NonNull final String method, final GSObject params) {
        return Single.create(new SingleOnSubscribe<GSResponse>() {
            @Override
            public void subscribe(final SingleEmitter<GSResponse> emitter) throws Exception {
                // No error path here: the Single completes only when the SDK calls back, and
                // always as a success carrying the response.
                GSAPI.getInstance().sendRequest(method, params, true, new GSResponseListener() {
                    @Override
                    public void onGSResponse(String method, GSResponse response, Object context) {
                        // Each response updates the shared server-error time.
                        handleServerError(response);
                        emitter.onSuccess(response);
                    }
                }, null);
            }
        });
    }

    private void reportAccountUpdate() {
        mLastAccountUpdateTime = SystemClock.elapsedRealtime();
    }

    private void clearAccountUpdate() {
        mLastAccountUpdateTime = -1;
    }

    @Override
    public long getLastAccountUpdateTime() {
        return mLastAccountUpdateTime;
    }

    @Override
    public void reportServerErrorNow() {
        mLastServerErrorTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void clearServerError() {
        mLastServerErrorTime = -1;
    }

    @Override
    public long getElapsedTimeSinceLastServerError() {
        // For example, an error recorded at 10000 ms of elapsedRealtime and read at 12500 ms gives
        // 2500. The value -1 means the time has been cleared or was never set.
        return mLastServerErrorTime > -1 ? SystemClock.elapsedRealtime() - mLastServerErrorTime : -1;
    }

    @Override
    public void setExtraProfileFields(String... extraProfileFields) {
        // Applies to every later getAccountInfo call, including the one autoLogin makes.
        mExtraProfileFields = extraProfileFields;
    }

    private void handleServerError(GSResponse response) {
        // Integer division groups the codes: 500001 / 1000 is 500, which counts as a server
        // failure, while 403043 / 1000 is 403, which clears the time. A null response also counts
        // as a failure.
        if (response == null || response.getErrorCode() / 1000 == 500) {
            reportServerErrorNow();
        } else {
            clearServerError();
        }
    }
}
