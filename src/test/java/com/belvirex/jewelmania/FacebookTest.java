/*
 * Drives Facebook login through LDSocialHelperFB and LDFacebookHelper on a started JewelMania,
 * ending each login by feeding a result back into the activity, then reads the engine callbacks
 * that result produced through calls(). setUp clears the engine log, marks the SDK initialized,
 * clears the current token and profile, and seeds the profile directory with one known id, so
 * every test starts logged out with an empty log. Profile requests, made with and without a
 * current access token, and folder creation are checked on their own.
 */
package com.belvirex.jewelmania;

import static com.belvirex.jewelmania.EngineCalls.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** Facebook through both helpers (login ends through the activity result), and its createFolderIfNotExist. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    /**
     * The one user id seeded into the profile directory; success callbacks and profile lookups are
     * checked against it.
     */
    private static final String ANN = "10000000001";
    private JewelMania app;

    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        // With this flag false, login fails at once with facebookLoginFailed(false), as the first
        // test shows.
        FacebookSdk.initialized = true;
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        Profile.directory.clear();
        // Only this id is known, so a profile request or name lookup for any other id finds
        // nothing.
        Profile.directory.put(ANN, new Profile(ANN, "Ann", "https://pictures.test/ann"));
        // The activity must exist before login, because the login screen is started from it and
        // its result comes back through it.
        app = Robolectric.buildActivity(JewelMania.class).setup().get();
        // Drains and discards what start-up sent to the engine, so each test's first calls() sees
        // only its own callbacks.
        calls();
    }

    /** The login screen ends: its result comes back to JewelMania, which hands it on. */
    private void loginScreenEnds(int resultCode) {
        // Takes the activity the pending login started for result; checking the request code ties
        // the result to that login.
        ShadowActivity.IntentForResult started = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(64206, started.requestCode);
        // No data intent is passed, so the result code alone decides between success and cancel.
        shadowOf(app).receiveResult(started.intent, resultCode, null);
    }

    @Test
    public void socialHelperLogsInIsCancelledAndLogsOut() {
        LDSocialHelperFB.login();
        // isLoginning stays true from login() until the login screen's result arrives.
        assertTrue(LDSocialHelperFB.isLoginning());
        loginScreenEnds(Activity.RESULT_OK);
        assertEquals(Collections.singletonList("facebookLoginSuccess(" + ANN + ")"), calls());
        assertTrue(LDSocialHelperFB.isLogin());
        assertFalse(LDSocialHelperFB.isLoginning());

        LDSocialHelperFB.logout();
        assertFalse(LDSocialHelperFB.isLogin());
        LDSocialHelperFB.login();
        loginScreenEnds(Activity.RESULT_CANCELED);
        // A user cancel reports true, while the uninitialized-SDK failure below reports false, so
        // the flag tells a cancel from other failures.
        assertEquals(Collections.singletonList("facebookLoginFailed(true)"), calls());
        assertFalse(LDSocialHelperFB.isLoginning());

        FacebookSdk.initialized = false;
        LDSocialHelperFB.login();
        assertEquals(Collections.singletonList("facebookLoginFailed(false)"), calls());
        FacebookSdk.initialized = true;
    }

    @Test
    public void facebookHelperLogsInIsCancelledAndLogsOut() {
        LDFacebookHelper.login();
        assertTrue(LDFacebookHelper.isLoginning());
        loginScreenEnds(Activity.RESULT_OK);
        assertEquals(Collections.singletonList("facebookLoginSuccess(" + ANN + ")"), calls());
        assertTrue(LDFacebookHelper.isLogin());
        assertEquals(ANN, LDFacebookHelper.getLoginUserID());
        assertEquals("Ann", LDFacebookHelper.getCurrentProfileName(ANN));
        // An id not in the directory gives an empty name, not null.
        assertEquals("", LDFacebookHelper.getCurrentProfileName("20000000002"));

        LDFacebookHelper.logout();
        assertFalse(LDFacebookHelper.isLogin());
        // After logout the user id is an empty string, not null.
        assertEquals("", LDFacebookHelper.getLoginUserID());
        LDFacebookHelper.login();
        loginScreenEnds(Activity.RESULT_CANCELED);
        assertEquals(Collections.singletonList("facebookLoginFailed(true)"), calls());
        assertFalse(LDFacebookHelper.isLoginning());
    }

    @Test
    public void profilesAreRequestedForKnownAndUnknownIds() {
        // With no current access token the request sends only the load-finished callback with its
        // tag, neither success nor failure.
        LDFacebookHelper.requestProfile(ANN, 1);
        assertEquals(Collections.singletonList("facebookProfilesLoadFinished(1)"), calls());

        AccessToken.setCurrentAccessToken(new AccessToken(ANN));
        // The helper reads the photo size from the engine; 64 becomes both the width and the
        // height query parameter on the picture address.
        Cocos2dxEngine.settings.put("getFacebookPhotoSize", 64);
        LDFacebookHelper.requestProfile(ANN, 2);
        // Each request is followed by facebookProfilesLoadFinished with its own tag, after a
        // success or a failure alike.
        LDFacebookHelper.requestProfile("20000000002", 3);
        assertEquals(Arrays.asList(
                "facebookRequestProfileSuccess(" + ANN + ",Ann,https://pictures.test/ann?width=64&height=64,2)",
                "facebookProfilesLoadFinished(2)",
                "facebookRequestProfileFailed(20000000002,3)", "facebookProfilesLoadFinished(3)"), calls());
    }

    @Test
    public void createFolderIfNotExistMakesTheWholePath() throws Exception {
        // Two levels below a fresh temp directory, so both the parent and the child folder have to
        // be created.
        File folder = new File(Files.createTempDirectory("fb").toFile(), "photos/cache");
        LDFacebookHelper.createFolderIfNotExist(folder.getPath());
        // A second call on a folder that already exists must neither fail nor change it.
        LDFacebookHelper.createFolderIfNotExist(folder.getPath());
        assertTrue(folder.isDirectory());
    }
}
