/*
 * Keeps one signed access token per signed-in user and keeps it fresh by talking to a token
 * server. Account events from the shared broadcast receiver mark users signed in or out and queue
 * work on a private background thread. That thread first registers the user with a secret derived
 * from the shared secret, then fetches a signed token and parses its expiry. Failed steps are
 * retried after a delay, and listeners hear every outcome on the handler thread that created the
 * singleton. init must run before any Token is built, because signatures, timestamps and URLs all
 * read its static settings.
 */
package com.sollevia.tvm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;

import com.sollevia.gigya.GigyaBroadcastReceiver;
import com.sollevia.gigya.GigyaManager;
import com.sollevia.gigya.util.CryptoUtils;
import com.sollevia.tvm.util.DownloadUtils;
import com.sollevia.tvm.util.UrlUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class TVMManager {

    private static class SingletonHolder {
        private static TVMManager sInstance = new TVMManager();
    }

    public interface Listener {
        void onRegisterUser(String userId, boolean registered);
        void onRefreshToken(String userId, Token token);
    }

    /**
     * Per-user state: registration, sign-in flag, secret, latest signed token and its expiry in
     * server seconds; it starts unregistered with expiry 0, so it needs renewing at once.
     */
    public static class Token {

        private String mUid;

        private String mUidSignature;
        private String mUserSecret;

        private String mStsToken;
        private String mStsSignature;

        private long mExpiration;

        private boolean mIsLogged;

        private boolean mRegistered;

        /**
         * uid signature is HMAC of uid plus source under the shared secret, so init must already
         * have run.
         */
        private Token(String uid) {
            this.mUid = uid;
            this.mUidSignature = computeUidSignature(uid);
        }

        public String getUid() {
            return this.mUid;
        }

        private boolean isRegistered() {
            return this.mRegistered;
        }

        /**
         * The secret is kept only on success, so a failed registration clears any earlier one.
         */
        private void setRegistered(boolean registered, String secret) {
            this.mRegistered = registered;
            this.mUserSecret = !registered ? null : secret;
        }

        public String getUidSignature() {
            return this.mUidSignature;
        }

        private String getUserSecret() {
            return this.mUserSecret;
        }

        public String getStsToken() {
            return this.mStsToken;
        }

        private void setStsToken(String token) {
            this.mStsToken = token;
        }

        public String getStsSignature() {
            return this.mStsSignature;
        }

        private void setStsSignature(String signature) {
            this.mStsSignature = signature;
        }

        private long getExpiration() {
            return this.mExpiration;
        }

        private void setExpiration(long expiration) {
            this.mExpiration = expiration;
        }

        private boolean isLogged() {
            return this.mIsLogged;
        }

        private void setLogged(boolean result) {
            this.mIsLogged = result;
        }

        /**
         * True when fewer than four hours remain: with expiry at now+3h, now+4h exceeds it, so
         * renewal starts well before the token lapses.
         */
        private boolean shouldRenewToken() {
            return getTimestampInSeconds() + TOKEN_VALIDITY_SPAN_IN_SECONDS > getExpiration();
        }

        /**
         * Unlike shouldRenewToken, still true right up to the expiry second.
         */
        public boolean isTokenValid() {
            return getTimestampInSeconds() <= getExpiration();
        }

        // Convenient methods to access Gigya Manager

        public String getSessionToken() {
            return sGigyaManager.getToken();
        }

        public String getSessionSecret() {
            return sGigyaManager.getSecret();
        }

        public String getSource() {
            return sSource;
        }

        /**
         * Appends session, signatures, source and the encoded token as URL-encoded query
         * parameters, using '&' if the url already has a query and '?' otherwise.
         */
        public String makeUrl(String url) {
            String sessionToken = UrlUtils.urlEncode(getSessionToken());
            String sessionSecret = UrlUtils.urlEncode(getSessionSecret());

            String stsSignature = UrlUtils.urlEncode(getStsSignature());
            String uidSignature = UrlUtils.urlEncode(getUidSignature());
            String source = UrlUtils.urlEncode(getSource());

            String stsToken = UrlUtils.urlEncode(getStsToken());

            String prefix = url.contains("?") ? "&" : "?";
            return String.format("%s%s" +
                            "session_token=%s&" +
                            "session_secret=%s&" +
                            "sts_signature=%s&" +
                            "uid_signature=%s&" +
                            "source=%s&" +
                            "tvm_data=%s",
                    url, prefix, sessionToken, sessionSecret, stsSignature, uidSignature, source, stsToken);
        }

    }

    /**
     * The same values are reused for the status messages; they never collide because each pair
     * goes to a different handler.
     */
    private static final int MSG_REGISTER_USER = 1;
    private static final int MSG_FETCH_TOKEN = 2;

    private static final int MSG_REGISTER_USER_STATUS = 1;
    private static final int MSG_FETCH_TOKEN_STATUS = 2;

    private static final SimpleDateFormat TOKEN_EXPIRATION_DATE_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

    static {
        // The expiration's 'Z' means UTC, whatever the device's time zone.
        TOKEN_EXPIRATION_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Renewal margin for shouldRenewToken, four hours in seconds.
     */
    private static final long TOKEN_VALIDITY_SPAN_IN_SECONDS = TimeUnit.HOURS.toSeconds(4);

    private static boolean sInit = false;
    private static GigyaManager sGigyaManager;
    private static String sBaseUrl;
    private static String sSharedSecret;
    private static String sSource;
    private static long sServerTimeAtDeviceBoot;
    private static boolean sIsBroadcastRegistered;
    private static long sRetryDelay;

    private static final long DEFAULT_RETRY_DELAY = TimeUnit.MINUTES.toMillis(5);

    /**
     * Sign-in events start registration, sign-out events stop pending work; account updates are
     * ignored.
     */
    private static final BroadcastReceiver sGigyaBroadcastReceiver = new GigyaBroadcastReceiver() {

        @Override
        protected void onAccountDisconnected(String uid) {
            TVMManager.getInstance().logoutUser(uid);
        }

        @Override
        protected void onAccountConnected(String uid) {
            TVMManager.getInstance().registerUser(uid);
        }

        @Override
        protected void onAccountUpdated(String uid) {
        }

    };

    public static boolean isInit() {
        return sInit;
    }

    public static void init(Context context, GigyaManager gigyaManager, String server, long initialTimestampAtDeviceBoot, String sharedSecret, String source) {
        init(context, gigyaManager, server, initialTimestampAtDeviceBoot, sharedSecret, source, DEFAULT_RETRY_DELAY);
    }

    /**
     * Calling again replaces all settings but registers the receiver only once per process.
     * Example: with a server time of 50,000 ms passed when elapsedRealtime is 20,000, the stored
     * offset is 30,000; at elapsedRealtime 80,000 the server time is 110,000 ms, or 110 s.
     */
    public static void init(Context context, GigyaManager gigyaManager, String server, long initialTimestampAtDeviceBoot,
                            String sharedSecret, String source, long retryDelay) {
        DownloadUtils.setTimeout(2000);

        sInit = true;

        sGigyaManager = gigyaManager;
        sBaseUrl = server;
        sServerTimeAtDeviceBoot = initialTimestampAtDeviceBoot - SystemClock.elapsedRealtime();
        sSharedSecret = sharedSecret;
        sSource = source;

        sRetryDelay = retryDelay;

        if(!sIsBroadcastRegistered) {
            sGigyaManager.registerBroadcastReceiver(context, sGigyaBroadcastReceiver);
            sIsBroadcastRegistered = true;
        }

    }

    public static TVMManager getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Listener list, token map and handlers are written only in the constructor.
     */
    private volatile CopyOnWriteArrayList<Listener> mListeners;

    private volatile ConcurrentHashMap<String, Token> mTokenMap = new ConcurrentHashMap<>();

    private volatile Handler mAsyncHandler,
            mSyncHandler;

    /**
     * The async handler runs network calls on the "TVM" thread; the sync handler, created without
     * a Looper, binds to the thread building the singleton, which needs a Looper, and listeners
     * are called there.
     */
    private TVMManager() {
        HandlerThread ht = new HandlerThread("TVM");
        ht.start();

        this.mAsyncHandler = new Handler(ht.getLooper(), new AsyncHandlerCallback());
        this.mSyncHandler = new Handler(new SyncHandlerCallback());

        this.mListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Returns null for an unknown user or one needing renewal; in the second case it queues a
     * fetch, or a registration if not yet registered, and the result comes later through
     * onRefreshToken or onRegisterUser.
     */
    public Token getToken(String uid) {
        boolean needRefresh = false;

        Token user = getUser(uid);
        if(user != null && user.shouldRenewToken()) {
            needRefresh = true;
            if(user.isRegistered()) fetchToken(uid);
            else registerUser(uid);
        }

        return !needRefresh ? user : null;
    }

    public void addListener(Listener listener) {
        if (!this.mListeners.contains(listener)) {
            this.mListeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        this.mListeners.remove(listener);
    }

    /**
     * Clearing the sign-in flag stops any work still queued, since the worker checks it; removing
     * pending messages also drops retries already scheduled.
     */
    public void logoutUser(String uid) {
        Token user = getUser(uid);
        if (user != null) {
            user.setLogged(false);
            this.mAsyncHandler.removeMessages(MSG_REGISTER_USER, uid);
            this.mAsyncHandler.removeMessages(MSG_FETCH_TOKEN, uid);
        }
    }

    public void registerUser(String uid) {
        // Each sign-in marks the uid logged in (a first-seen one gets an entry), which the worker
        // requires before registering or fetching a token.
        createUserIfNeeded(uid).setLogged(true);

        // Drops a pending registration for this uid first, so a run of sign-ins leaves only the
        // latest queued.
        this.mAsyncHandler.removeMessages(MSG_REGISTER_USER, uid);
        Message.obtain(this.mAsyncHandler, MSG_REGISTER_USER, uid).sendToTarget();
    }

    /**
     * Passes the Token itself, so listeners read its state as it is when the message is handled.
     */
    private void notifyRegisterUser(String uid) {
        Message.obtain(this.mSyncHandler, MSG_REGISTER_USER_STATUS, getUser(uid)).sendToTarget();
    }

    private void notifyFetchToken(String uid) {
        Message.obtain(this.mSyncHandler, MSG_FETCH_TOKEN_STATUS, getUser(uid)).sendToTarget();
    }

    /**
     * Runs on the TVM thread. Sends uid, its signature, a new timestamp-based secret and the
     * source as JSON, and counts only HTTP 201 as registered; an I/O or JSON error leaves the
     * earlier state unchanged.
     */
    private boolean registerUserSync(String uid) {
        Token token = getUser(uid);

        DownloadUtils.Response<InputStream> response = null;

        try {
            long timestamp = getTimestampInSeconds();
            String userSecret = computeUserSecret(uid, timestamp);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", uid);
            jsonObject.put("uidSignature", token.getUidSignature());
            jsonObject.put("userSecret", userSecret);
            jsonObject.put("source", sSource);

            response = DownloadUtils.makePostRequest(makeRegisterUserUrl(), "application/json", jsonObject.toString(), null);
            token.setRegistered(response != null && response.responseCode == HttpURLConnection.HTTP_CREATED, userSecret);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } finally {
            if (response != null && response.data != null) {
                try {
                    response.data.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return token.isRegistered();
    }

    /**
     * Only queues the request; the worker checks again whether renewal is still needed.
     */
    private void fetchToken(String uid) {
        this.mAsyncHandler.removeMessages(MSG_FETCH_TOKEN, uid);
        Message.obtain(this.mAsyncHandler, MSG_FETCH_TOKEN, uid).sendToTarget();
    }

    /**
     * Runs on the TVM thread; the URL carries a timestamp signed with the stored user secret. The
     * body is read for any response code, but parsed only when the code is HTTP 200.
     */
    private boolean fetchTokenSync(String uid) {

        String response = null;

        Token token = getUser(uid);

        try {
            DownloadUtils.Response<InputStream> res =
                    DownloadUtils.makeGetRequest(makeGetTokenUrl(uid, token.getUserSecret()), null, null);

            if (res != null && res.data != null) {
                response = DownloadUtils.convertStreamToString(res.data);
            }

            if (res != null && res.responseCode == HttpURLConnection.HTTP_OK && res.data != null) {
                return parseToken(uid, response);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Expects JSON with "signature" and "token", where the token is Base64 JSON carrying an
     * "expiration" string. Fields are set one at a time, so a failure part way through can leave a
     * new signature next to an old expiry.
     */
    private boolean parseToken(String uid, String rawResponse) {
        Token token = getUser(uid);
        boolean result;
        try {
            JSONObject jsonObject = new JSONObject(rawResponse);
            token.setStsSignature(jsonObject.getString("signature"));
            String encodedToken = jsonObject.getString("token");
            token.setStsToken(encodedToken);
            String decodedToken = new String(Base64.decode(encodedToken, Base64.NO_WRAP));
            JSONObject jsonToken = new JSONObject(decodedToken);

            // Expiration is kept in seconds, like the server timestamps it is compared with
            token.setExpiration(TimeUnit.MILLISECONDS.toSeconds(
                    TOKEN_EXPIRATION_DATE_FORMAT.parse(jsonToken.getString("expiration")).getTime()));

            result = true;
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
            result = false;
        }

        return result;
    }

    private boolean isUserKnown(String uid) {
        return this.mTokenMap.containsKey(uid);
    }

    private Token getUser(String uid) {
        return this.mTokenMap.get(uid);
    }

    /**
     * putIfAbsent keeps an existing entry, so repeated sign-ins keep earlier registration and
     * token; the throwaway Token still computes a signature.
     */
    private Token createUserIfNeeded(String uid) {
        this.mTokenMap.putIfAbsent(uid, new Token(uid));
        return this.mTokenMap.get(uid);
    }

    /**
     * Runs on the sync handler's thread and fans status out to every listener, reporting
     * registration as a flag and fetches as the whole Token.
     */
    private class SyncHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;

            switch(msg.what) {
                case MSG_REGISTER_USER_STATUS:
                    Token user = (Token) msg.obj;

                    for (TVMManager.Listener l : mListeners) {
                        l.onRegisterUser(user.getUid(), user.isRegistered());
                    }

                    break;
                case MSG_FETCH_TOKEN_STATUS:
                    Token token = (Token) msg.obj;

                    for (TVMManager.Listener l : mListeners) {
                        l.onRefreshToken(token.getUid(), token);
                    }

                    break;
                default:
                    handled = false;
                    break;
            }

            return handled;
        }
    }

    /**
     * Handles all network steps for one uid at a time on the TVM thread. Registration success
     * chains a token fetch; any failure re-sends a copy of the message after sRetryDelay, since
     * the original is recycled once handled. Listeners hear of each attempt, failed or not.
     */
    private class AsyncHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            boolean handled = true;

            String uid = (String) msg.obj;
            Token user = getUser(uid);
            boolean success;

            switch (msg.what) {
                case MSG_REGISTER_USER:
                    if (!user.isRegistered() && user.isLogged()) {
                        success = registerUserSync(uid);

                        if (success) {
                            fetchToken(uid);
                        } else {
                            mAsyncHandler.sendMessageDelayed(Message.obtain(msg), sRetryDelay);
                        }

                        notifyRegisterUser(uid);
                    }

                    break;
                case MSG_FETCH_TOKEN:
                    // A logged-out user or a token still outside the renewal window ends the chain
                    // here.
                    if (getUser(uid).shouldRenewToken() && user.isLogged()) {
                        success = fetchTokenSync(uid);

                        if (!success) {
                            mAsyncHandler.sendMessageDelayed(Message.obtain(msg), sRetryDelay);
                        }

                        notifyFetchToken(uid);
                    }

                    break;
                default:
                    handled = false;
                    break;
            }

            return handled;
        }
    }



    private static String makeRegisterUserUrl() {
        return String.format(Locale.getDefault(),
                "%s/v1/registerUser",
                sBaseUrl
        );
    }

    /**
     * Path order is timestamp, uid, source, signature; Locale.US keeps the timestamp in ASCII
     * digits, matching the value the signature was computed over.
     */
    private static String makeGetTokenUrl(String uid, String userSecret) {
        long timestamp = getTimestampInSeconds();
        String signature = computeSTSSignature(userSecret, timestamp);

        return String.format(Locale.US,
                "%s/v1/getToken/%d/%s/%s/%s",
                sBaseUrl,
                timestamp,
                uid,
                sSource,
                signature
        );
    }

    /**
     * Server time in seconds: the offset from init plus time since boot, so changes to the device
     * clock have no effect.
     */
    private static long getTimestampInSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(sServerTimeAtDeviceBoot + SystemClock.elapsedRealtime());
    }

    // TVM Helper Methods

    private static String computeUserSecret(String userId, long timestamp) {
        // Secret is HMAC of uid followed by timestamp, keyed by the shared secret and
        // Base64-encoded.
        return sha256Hmac(sSharedSecret, String.format(Locale.US, "%s%d", userId, timestamp));
    }

    private static String computeUidSignature(String userId) {
        return sha256Hmac(sSharedSecret, String.format(Locale.getDefault(), "%s%s", userId, sSource));
    }

    /**
     * Keyed by the user secret (the Base64 text as bytes) over the shared secret followed by the
     * timestamp; both use the platform's default charset.
     */
    private static String computeSTSSignature(String userSecret, long timestamp) {
        return sha256Hmac(userSecret.getBytes(), String.format(Locale.US, "%s%d", sSharedSecret, timestamp).getBytes());
    }

    private static String sha256Hmac(String key, String data) {
        return Base64.encodeToString(CryptoUtils.sha256Hmac(key, data), Base64.NO_WRAP);
    }

    private static String sha256Hmac(byte[] key, byte[] data) {
        return Base64.encodeToString(CryptoUtils.sha256Hmac(key, data), Base64.NO_WRAP);
    }

}
