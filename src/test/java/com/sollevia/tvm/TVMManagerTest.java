/*
 * Checks TVMManager's register-then-token flow against the local ApiServer. Each test starts the
 * host and calls init with the Gigya manager, a server URL, a server time and a shared secret. It
 * adds a listener that records, per user ID, whether registration succeeded and which token
 * arrived, then signs up or in through Gigya and waits on those maps. TVMManager is a singleton
 * and the default time zone is process-wide, so tearDown undoes both changes after every test.
 */
package com.sollevia.tvm;

import android.net.Uri;

import com.sollevia.gigya.GigyaManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.ui.user.UserAccountTest;
import stub.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * TVMManager as a caller uses it against the token server stand-in: init at start, then a Gigya
 * sign-in registers the user and fetches a token.
 */
@RunWith(RobolectricTestRunner.class)
public class TVMManagerTest {

    /**
     * The loopback address at ApiServer.PORT; the third test adds /down to it to get a server
     * whose calls all fail.
     */
    private static final String SERVER = "http://127.0.0.1:" + ApiServer.PORT;

    /**
     * Taken when the instance is built, before any test changes the default zone, so tearDown can
     * put it back.
     */
    private final TimeZone mTimeZone = TimeZone.getDefault();
    /**
     * ConcurrentHashMap lets the waiting test thread see writes from whatever thread calls the
     * listener; it also rejects null, so a null token would throw inside onRefreshToken.
     */
    private final Map<String, Boolean> mRegistered = new ConcurrentHashMap<>();
    private final Map<String, TVMManager.Token> mTokens = new ConcurrentHashMap<>();
    private final TVMManager.Listener mListener = new TVMManager.Listener() {
        @Override
        public void onRegisterUser(String userId, boolean registered) {
            mRegistered.put(userId, registered);
        }

        @Override
        public void onRefreshToken(String userId, TVMManager.Token token) {
            mTokens.put(userId, token);
        }
    };

    @After
    public void tearDown() {
        // The singleton outlives this test instance, so without removal the old listener would
        // keep receiving later tests' callbacks.
        TVMManager.getInstance().removeListener(mListener);
        TimeZone.setDefault(mTimeZone);
    }

    @Test
    public void aSignedInUserIsRegisteredAndGetsAValidToken() {
        // A device west of UTC: the token's UTC expiry must not move with the device's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-10:00"));
        // Host.start comes first because the arguments passed to init read the application
        // component.
        Host.start();
        TVMManager.init(RuntimeEnvironment.getApplication(), Application.getApplicationComponent().gigyaManager(),
                SERVER, System.currentTimeMillis(), ApiServer.TVM_SHARED_SECRET, "android");
        TVMManager.getInstance().addListener(mListener);

        UserAccountTest.signedUp("tess@example.com", "pass1", "Tess");
        String uid = Application.getApplicationComponent().gigyaManager().getAccount().getUID();
        // Only the token is awaited, so the TRUE check below assumes the registration result is
        // recorded no later than the token.
        Host.waitFor(() -> mTokens.containsKey(uid));
        assertEquals(Boolean.TRUE, mRegistered.get(uid));
        TVMManager.Token token = TVMManager.getInstance().getToken(uid);
        assertNotNull(token);
        assertTrue(token.isTokenValid());
        // makeUrl must keep the URL's own query (q=1) and add the Gigya session token, the STS
        // token and its signature as parameters.
        Uri url = Uri.parse(token.makeUrl("http://cdn.example/live.m3u8?q=1"));
        assertEquals("1", url.getQueryParameter("q"));
        assertEquals(Application.getApplicationComponent().gigyaManager().getToken(), url.getQueryParameter("session_token"));
        assertEquals(token.getStsToken(), url.getQueryParameter("tvm_data"));
        assertEquals(token.getStsSignature(), url.getQueryParameter("sts_signature"));

        // The stand-in's tokens last 24 hours: a day and an hour later (server time) it has expired.
        TVMManager.init(RuntimeEnvironment.getApplication(), Application.getApplicationComponent().gigyaManager(),
                SERVER, System.currentTimeMillis() + TimeUnit.HOURS.toMillis(25), ApiServer.TVM_SHARED_SECRET, "android");
        // The same Token object is now invalid, so its validity is judged against the server time
        // given to the latest init, not the time it was issued.
        assertFalse(token.isTokenValid());
    }

    @Test
    public void aWrongSharedSecretIsRefused() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-10:00"));
        Host.start();
        TVMManager.init(RuntimeEnvironment.getApplication(), Application.getApplicationComponent().gigyaManager(),
                SERVER, System.currentTimeMillis(), "not-the-secret", "android");
        TVMManager.getInstance().addListener(mListener);

        UserAccountTest.signedUp("uma@example.com", "pass1", "Uma");
        String uid = Application.getApplicationComponent().gigyaManager().getAccount().getUID();
        // No token comes after a refused registration, so the test waits on the registration
        // result instead.
        Host.waitFor(() -> mRegistered.containsKey(uid));
        assertEquals(Boolean.FALSE, mRegistered.get(uid));
        assertEquals(null, TVMManager.getInstance().getToken(uid));
    }

    @Test
    public void aSignInAfterASignOutRegistersTheUserThatTheServerFailedFirst() {
        Host.start();
        GigyaManager<?, ?, ?> gigya = Application.getApplicationComponent().gigyaManager();
        // First the token server fails (every call answers 404), then it works.
        TVMManager.init(RuntimeEnvironment.getApplication(), gigya, SERVER + "/down", System.currentTimeMillis(), ApiServer.TVM_SHARED_SECRET, "android");
        TVMManager.getInstance().addListener(mListener);
        UserAccountTest.signedUp("uma@example.com", "pass1", "Uma");
        String uid = gigya.getAccount().getUID();
        Host.waitFor(() -> mRegistered.containsKey(uid));
        // The server at /down answers every call with 404, so registration is reported as failed
        // and no token is kept.
        assertEquals(Boolean.FALSE, mRegistered.get(uid));

        gigya.logout().blockingAwait();
        // Signing out and back in with the same credentials must give the same UID, since the wait
        // below uses the uid read earlier.
        TVMManager.init(RuntimeEnvironment.getApplication(), gigya, SERVER, System.currentTimeMillis(), ApiServer.TVM_SHARED_SECRET, "android");
        gigya.siteLogin("uma@example.com", "pass1").blockingGet();
        Host.waitFor(() -> mTokens.containsKey(uid));
        // put replaced the earlier FALSE for this uid, so TRUE here shows the second registration
        // succeeded.
        assertEquals(Boolean.TRUE, mRegistered.get(uid));
        assertTrue(TVMManager.getInstance().getToken(uid).isTokenValid());
    }
}
