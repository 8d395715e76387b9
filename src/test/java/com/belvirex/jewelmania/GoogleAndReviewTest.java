/*
 * Checks Google sign-in and in-app review through LDSocialHelperGoogle and LDJniReviewHelper,
 * reading the engine callbacks each produces through calls(). setUp clears the engine log, makes
 * the credential client return a fixed account id without cancelling, lets review requests
 * succeed, starts JewelMania and logs out. Each test therefore begins logged out with an empty
 * log.
 */
package com.belvirex.jewelmania;

import static com.belvirex.jewelmania.EngineCalls.calls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import com.google.android.play.core.review.ReviewManager;
import unnamed.CredentialClient;

/** Google sign-in and in-app review, from the engine's entries. */
@RunWith(RobolectricTestRunner.class)
public class GoogleAndReviewTest {
    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        CredentialClient.accountId = "100000000000000000001";
        CredentialClient.userCancels = false;
        ReviewManager.failRequests = false;
        Robolectric.buildActivity(JewelMania.class).setup();
        // Logging out before calls() drains the log leaves each test logged out, whatever an
        // earlier test did.
        LDSocialHelperGoogle.logout();
        calls();
    }

    @Test
    public void googleLoginSucceedsOrIsCancelledAndLogoutEndsIt() {
        LDSocialHelperGoogle.login();
        // The sign-in result only arrives when calls() idles the main looper, so isLoginning is
        // still true right after login().
        assertTrue(LDSocialHelperGoogle.isLoginning());
        assertEquals(Collections.singletonList("googleLoginSuccess(100000000000000000001)"), calls());
        assertTrue(LDSocialHelperGoogle.isLogin());
        assertFalse(LDSocialHelperGoogle.isLoginning());

        LDSocialHelperGoogle.logout();
        calls();
        assertFalse(LDSocialHelperGoogle.isLogin());

        CredentialClient.userCancels = true;
        LDSocialHelperGoogle.login();
        // A user cancel reports true; an empty account id, in the next test, reports false.
        assertEquals(Collections.singletonList("googleLoginFailed(true)"), calls());
        assertFalse(LDSocialHelperGoogle.isLogin());
    }

    @Test
    public void aGoogleLoginWithNoAccountIdFailsAndStaysLoggedOut() {
        // An empty account id counts as a failed sign-in rather than a success.
        CredentialClient.accountId = "";
        LDSocialHelperGoogle.login();
        assertEquals(Collections.singletonList("googleLoginFailed(false)"), calls());
        assertFalse(LDSocialHelperGoogle.isLogin());
    }

    @Test
    public void aLogoutDropsTheResultOfThePendingLogin() {
        LDSocialHelperGoogle.login();
        // Logout comes before the looper runs the pending sign-in result, so that result is
        // dropped and no callback reaches the engine.
        LDSocialHelperGoogle.logout();
        assertEquals(Collections.emptyList(), calls());
        assertFalse(LDSocialHelperGoogle.isLogin());
    }

    @Test
    public void reviewIsPreloadedAndOpened() {
        LDJniReviewHelper.preloadReviewInfo();
        // Preloading fetches and keeps review info; whatever it sends to the engine is discarded
        // here.
        calls();
        ReviewManager.failRequests = true; // the preloaded info still opens the flow
        LDJniReviewHelper.openReviewAlert();
        assertEquals(Collections.singletonList("onReviewFlowHasFinsih()"), calls());
        LDJniReviewHelper.openReviewAlert(); // used up: a fresh request, which fails
        assertEquals(Collections.singletonList("onOpenReviewAlertFail()"), calls());
        ReviewManager.failRequests = false;
        // With requests succeeding again, a fresh request opens the flow and reports it finished.
        LDJniReviewHelper.openReviewAlert();
        assertEquals(Collections.singletonList("onReviewFlowHasFinsih()"), calls());
    }
}
