/* Stand-in for Gigya's GSAPI (the Gigya SDK is not served by any registry): a sign-in service that
   answers the accounts.* methods from accounts kept on the device, in the SharedPreferences file
   com.gigya.socialize.accounts (one JSON account per UID, the password as a SHA-256 hash), with
   the current session in com.gigya.socialize.session. A registered email and password sign in; a
   wrong password or an unknown email gets 403042; an email registers once (400003); a reset is
   asked only for a known email (else 403047). A social login signs in the provider's one device
   account. Profile photos are kept under files/gigya_photos/. Answers come on a worker thread, as
   the real service answers from the network. */
package com.gigya.socialize.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Base64;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.event.GSSocializeEventListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GSAPI {

    public static int OPTION_REQUEST_TIMEOUT_MS = 30000;

    private static final String PREFS_ACCOUNTS = "com.gigya.socialize.accounts";
    private static final String PREFS_SESSION = "com.gigya.socialize.session";
    private static final String PHOTOS_DIR = "gigya_photos";

    private static final GSAPI sInstance = new GSAPI();

    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "GSAPI");
        thread.setDaemon(true);
        return thread;
    });
    private final Set<String> mRegTokens = new HashSet<>();
    private Context mContext;
    private GSSocializeEventListener mEventListener;

    public static GSAPI getInstance() {
        return sInstance;
    }

    public void initialize(Context context, String apiKey, String apiDomain) {
        // apiKey and apiDomain are ignored here, whereas the Gigya SDK uses them to address the
        // site's data center.
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void setSocializeEventListener(GSSocializeEventListener listener) {
        mEventListener = listener;
    }

    public GSSession getSession() {
        SharedPreferences session = prefs(PREFS_SESSION);
        return session.contains("UID") ? new GSSession(session.getString("token", null), session.getString("secret", null)) : null;
    }

    public boolean handleAndroidPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The stand-in asks for no permission, so no result is its own.
        return false;
    }

    public void sendRequest(String method, GSObject params, GSResponseListener listener, Object context) {
        sendRequest(method, params, true, listener, context);
    }

    public void sendRequest(final String method, GSObject params, boolean useHttps, final GSResponseListener listener, final Object context) {
        // useHttps is ignored in this stub, since nothing is sent over a network; the Gigya SDK
        // uses it to choose the request scheme.
        final GSObject request = params != null ? params : new GSObject();
        mExecutor.execute(() -> {
            GSResponse response = new GSResponse(method, answer(method, request));
            if (listener != null) {
                listener.onGSResponse(method, response, context);
            }
        });
    }

    /**
     * Social login: there is no provider to ask on the device, so the provider's identity is the
     * one account of that provider kept here, made on its first login.
     */
    public void login(Activity activity, GSObject params, final GSResponseListener listener, final Object context) {
        // The activity is unused: this stub shows no provider sign-in page, whereas the Gigya SDK
        // opens the provider's login UI there.
        final String provider = params.getString("provider", "");
        mExecutor.execute(() -> {
            GSObject account = null;
            for (Object json : prefs(PREFS_ACCOUNTS).getAll().values()) {
                GSObject candidate = parse((String) json);
                if (candidate != null && provider.equals(candidate.getString("loginProvider", null))) {
                    account = candidate;
                }
            }
            if (account == null) {
                account = newAccount(provider);
                account.put("socialProviders", provider);
                saveAccount(account);
            }
            GSObject answer = startSession(account);
            if (mEventListener != null) {
                mEventListener.onLogin(provider, answer, context);
            }
            listener.onGSResponse("socialize.login", new GSResponse("socialize.login", answer), context);
        });
    }

    public void addConnection(Activity activity, GSObject params, final GSResponseListener listener, final Object context) {
        final String provider = params.getString("provider", "");
        mExecutor.execute(() -> {
            GSObject account = sessionAccount(null);
            GSObject answer;
            if (account == null) {
                answer = error(403005, "Unauthorized user");
            } else {
                String providers = account.getString("socialProviders", "");
                if (!("," + providers + ",").contains("," + provider + ",")) {
                    account.put("socialProviders", providers.isEmpty() ? provider : providers + "," + provider);
                    saveAccount(account);
                }
                answer = accountAnswer(account);
                if (mEventListener != null) {
                    mEventListener.onConnectionAdded(provider, answer, context);
                }
            }
            listener.onGSResponse("socialize.addConnection", new GSResponse("socialize.addConnection", answer), context);
        });
    }

    public void logout() {
        prefs(PREFS_SESSION).edit().clear().apply();
        if (mEventListener != null) {
            mEventListener.onLogout(null);
        }
    }

    // ----------------------------------------------------------[ SERVER METHODS ]----------------------------------------------------------

    private GSObject answer(String method, GSObject params) {
        switch (method) {
            case "accounts.initRegistration": {
                String regToken = UUID.randomUUID().toString();
                mRegTokens.add(regToken);
                GSObject answer = ok();
                answer.put("regToken", regToken);
                return answer;
            }
            case "accounts.register": {
                String email = params.getString("email", "").trim();
                String password = params.getString("password", "");
                if (!mRegTokens.remove(params.getString("regToken", ""))) {
                    return error(400006, "Invalid parameter value: regToken");
                }
                if (email.isEmpty() || password.isEmpty()) {
                    return error(400002, "Missing required parameter");
                }
                if (findByEmail(email) != null) {
                    return error(400003, "Unique identifier exists");
                }
                GSObject account = newAccount("site");
                GSObject profile = merge(new GSObject(), params.getObject("profile", null));
                profile.put("email", email);
                account.put("profile", profile);
                account.put("data", merge(new GSObject(), params.getObject("data", null)));
                account.put("email", email.toLowerCase(Locale.ROOT));
                account.put("password", hash(account.getString("UID", ""), password));
                saveAccount(account);
                return startSession(account);
            }
            case "accounts.login": {
                GSObject account = findByEmail(params.getString("loginID", "").trim());
                if (account == null || !hash(account.getString("UID", ""), params.getString("password", ""))
                        .equals(account.getString("password", null))) {
                    return error(403042, "Invalid LoginID");
                }
                return startSession(account);
            }
            case "accounts.getAccountInfo": {
                GSObject account = sessionAccount(params.getString("UID", null));
                return account != null ? accountAnswer(account) : error(403005, "Unauthorized user");
            }
            case "accounts.setAccountInfo": {
                GSObject account = sessionAccount(params.getString("UID", null));
                if (account == null) {
                    return error(403005, "Unauthorized user");
                }
                String newPassword = params.getString("newPassword", null);
                if (newPassword != null) {
                    if (!hash(account.getString("UID", ""), params.getString("password", ""))
                            .equals(account.getString("password", null))) {
                        return error(403042, "Invalid LoginID");
                    }
                    account.put("password", hash(account.getString("UID", ""), newPassword));
                }
                account.put("profile", merge(account.getObject("profile", new GSObject()), params.getObject("profile", null)));
                account.put("data", merge(account.getObject("data", new GSObject()), params.getObject("data", null)));
                saveAccount(account);
                return ok();
            }
            case "accounts.resetPassword":
                // The stand-in sends no mail: an account for the email is all it checks.
                return findByEmail(params.getString("loginID", "").trim()) != null
                        ? ok() : error(403047, "Login identifier does not exist");
            case "accounts.logout":
                prefs(PREFS_SESSION).edit().clear().apply();
                return ok();
            case "accounts.setProfilePhoto": {
                GSObject account = sessionAccount(null);
                if (account == null) {
                    return error(403005, "Unauthorized user");
                }
                File photo = new File(new File(mContext.getFilesDir(), PHOTOS_DIR), account.getString("UID", "") + ".jpg");
                try {
                    byte[] bytes = Base64.decode(params.getString("photoBytes", ""), Base64.DEFAULT);
                    photo.getParentFile().mkdirs();
                    try (FileOutputStream out = new FileOutputStream(photo)) {
                        out.write(bytes);
                    }
                } catch (IllegalArgumentException | IOException e) {
                    return error(400006, "Invalid parameter value: photoBytes");
                }
                // The time in the URL tells a new photo from the one cached under the old URL.
                String url = Uri.fromFile(photo).toString() + "?t=" + System.currentTimeMillis();
                GSObject profile = account.getObject("profile", null);
                profile.put("photoURL", url);
                profile.put("thumbnailURL", url);
                saveAccount(account);
                return ok();
            }
            default:
                return error(400096, "Not supported by this device stand-in: " + method);
        }
    }

    // ----------------------------------------------------------[ ACCOUNTS ]----------------------------------------------------------

    private SharedPreferences prefs(String name) {
        return mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private GSObject newAccount(String loginProvider) {
        GSObject account = new GSObject();
        account.put("UID", UUID.randomUUID().toString().replace("-", ""));
        account.put("loginProvider", loginProvider);
        account.put("created", String.valueOf(System.currentTimeMillis()));
        account.put("profile", new GSObject());
        account.put("data", new GSObject());
        return account;
    }

    private void saveAccount(GSObject account) {
        prefs(PREFS_ACCOUNTS).edit().putString(account.getString("UID", ""), account.toJsonString()).commit();
    }

    private GSObject findByEmail(String email) {
        String key = email.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, ?> entry : prefs(PREFS_ACCOUNTS).getAll().entrySet()) {
            GSObject account = parse((String) entry.getValue());
            if (account != null && key.equals(account.getString("email", null))) {
                return account;
            }
        }
        return null;
    }

    /**
     * The account of the current session; a UID given must be that account's.
     */
    private GSObject sessionAccount(String uid) {
        String sessionUid = prefs(PREFS_SESSION).getString("UID", null);
        if (sessionUid == null || (uid != null && !uid.equals(sessionUid))) {
            return null;
        }
        return parse(prefs(PREFS_ACCOUNTS).getString(sessionUid, null));
    }

    private GSObject startSession(GSObject account) {
        String token = UUID.randomUUID().toString();
        String secret = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.NO_WRAP);
        prefs(PREFS_SESSION).edit().putString("UID", account.getString("UID", null))
                .putString("token", token).putString("secret", secret).commit();
        GSObject answer = accountAnswer(account);
        GSObject sessionInfo = new GSObject();
        sessionInfo.put("sessionToken", token);
        sessionInfo.put("sessionSecret", secret);
        answer.put("sessionInfo", sessionInfo);
        return answer;
    }

    /**
     * The account as the server shows it: everything but the stored email key and password hash.
     */
    private GSObject accountAnswer(GSObject account) {
        GSObject answer = ok();
        for (String key : new String[]{"UID", "loginProvider", "socialProviders", "created"}) {
            if (account.getString(key, null) != null) {
                answer.put(key, account.getString(key, null));
            }
        }
        answer.put("isRegistered", true);
        answer.put("profile", account.getObject("profile", new GSObject()));
        answer.put("data", account.getObject("data", new GSObject()));
        return answer;
    }

    /**
     * The keys sent replace the stored ones; the others stay.
     */
    private static GSObject merge(GSObject stored, GSObject changes) {
        if (changes == null) {
            return stored;
        }
        try {
            JSONObject merged = new JSONObject(stored.toJsonString());
            JSONObject sent = new JSONObject(changes.toJsonString());
            Iterator<String> keys = sent.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                merged.put(key, sent.get(key));
            }
            return new GSObject(merged.toString());
        } catch (JSONException e) {
            return stored;
        }
    }

    private static GSObject parse(String json) {
        try {
            return json != null ? new GSObject(json) : null;
        } catch (JSONException e) {
            return null;
        }
    }

    private static String hash(String uid, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((uid + ":" + password).getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static GSObject ok() {
        GSObject answer = new GSObject();
        answer.put("errorCode", 0);
        answer.put("errorMessage", "OK");
        answer.put("statusCode", 200);
        return answer;
    }

    private static GSObject error(int code, String message) {
        GSObject answer = new GSObject();
        answer.put("errorCode", code);
        answer.put("errorMessage", message);
        answer.put("statusCode", code / 1000);
        return answer;
    }
}
