/*
 * Exercises BillingManager through the LDJniHelper calls the engine makes. It checks the recorded
 * engine callbacks, the tokens BillingClient marks as consumed or acknowledged, the dialogs
 * JewelMania shows, and PurchaseVerifier's signature check. Purchases are JSON strings signed here
 * with a newly generated RSA key, and the public half is given to the engine as
 * getGooglePlayIABBase64Key, so only purchases signed with that key pass. setUp clears every
 * static BillingClient list, creates a new BillingManager instance and resets the non-consumable
 * flag before launching JewelMania, so no purchase, token or owned state carries over between
 * tests.
 */
package iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.Purchase;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;

import org.cocos2dx.lib.Cocos2dxEngine;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

/** In-app purchases, run as the engine calls them. Only this test code makes keys and signs purchases. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {
    private JewelMania app;

    @Before
    public void setUp() {
        Cocos2dxEngine.reset();
        BillingClient.prices.clear();
        BillingClient.ownedPurchases.clear();
        BillingClient.purchasesToDeliver.clear();
        BillingClient.consumedTokens.clear();
        BillingClient.acknowledgedTokens.clear();
        BillingClient.consumeResponseCode = BillingResponseCode.OK;
        BillingManager.instance = new BillingManager();
        PurchaseReporter.instance.setNonConsumableOwned(false);
        app = Robolectric.buildActivity(JewelMania.class).setup().get();
        idle();
        // The launch's callbacks are dropped so that each test sees only its own.
        Cocos2dxEngine.calls.clear();
    }

    @Test
    public void unpaidRunGetsPricesAndEndsInPurchaseFailedWithTheWaitDialogClosed() {
        // The engine gets ids and prices as two parallel lists in request order, with prices as
        // the store's formatted strings.
        BillingClient.prices.put("gems_1", "1,09 €");
        BillingClient.prices.put("gems_2", "2,19 €");
        BillingClient.prices.put("vip_week", "4,99 €");
        LDJniHelper.initIAP();
        idle();
        // With nothing owned, initIAP sends the engine nothing.
        assertEquals(List.of(), Cocos2dxEngine.calls);

        LDJniHelper.requestLocalizedPrice(new String[] {"gems_1", "gems_2"});
        idle();
        LDJniHelper.requestLocalizedSubsPrice(new String[] {"vip_week"});
        idle();
        LDJniHelper.purchaseProduct("gems_1");
        // Unless isUseSystemPurchaseUI is set to false, purchaseProduct shows the app's own
        // progressDialog until the flow ends.
        assertTrue(app.progressDialog.isShowing());
        idle();

        // No purchase is queued for delivery, so the flow ends as a cancel: the dialog field is
        // set to null, a CancelInfo alert opens, and the engine gets CancelInfo with -1.
        assertNull(app.progressDialog);
        assertEquals("CancelInfo", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(List.of("didUpdateAllLocalizedPrice([gems_1, gems_2],[1,09 €, 2,19 €])",
                "didUpdateAllLocalizedPrice([vip_week],[4,99 €])",
                "purchaseProductFailed(gems_1,CancelInfo,-1)"), Cocos2dxEngine.calls);
        assertFalse(LDJniHelper.getSubscriptionIsEffective());
    }

    @Test
    public void withTheEngineWaitAlertAFailureClosesItAndOpensTheFailAlert() {
        // With this flag false, the engine's own onCloseWaitAlert and onOpenFailAlert replace the
        // app's dialogs, and both come before purchaseProductFailed.
        Cocos2dxEngine.settings.put("isUseSystemPurchaseUI", false);
        LDJniHelper.purchaseProduct("gems_1"); // no price query first: no product details, ERROR
        idle();
        assertEquals(List.of("onCloseWaitAlert()", "onOpenFailAlert(FailedInfo)", "purchaseProductFailed(gems_1,FailedInfo,-1)"),
                Cocos2dxEngine.calls);
    }

    @Test
    public void verifierAcceptsOnlyTheKeysOwnSignatureOverTheSameData() throws Exception {
        KeyPair pair = newKeyPair();
        String json = "{\"orderId\":\"GPA.1\"}";
        String signature = sign(pair, json);
        String key = publicKey(pair);
        assertTrue(PurchaseVerifier.verifyPurchase(key, json, signature));
        // Changing the data, a null key or a signature that is not base64 each make verifyPurchase
        // return false rather than throw.
        assertFalse(PurchaseVerifier.verifyPurchase(key, json.replace('1', '2'), signature));
        assertFalse(PurchaseVerifier.verifyPurchase(null, json, signature));
        assertFalse(PurchaseVerifier.verifyPurchase(key, json, "not base64!"));
    }

    @Test
    public void aPurchaseSignedWithAnotherKeyIsNotRewarded() throws Exception {
        // The engine's key comes from one pair and the purchase is signed with another, so
        // verification fails, nothing is consumed, and the engine hears
        // VerifyPurchaseFailedAndRetry.
        Cocos2dxEngine.settings.put("getGooglePlayIABBase64Key", publicKey(newKeyPair()));
        Cocos2dxEngine.settings.put("isConsumableProduct", Set.of("gems_1"));
        BillingClient.purchasesToDeliver.add(purchase(newKeyPair(), "gems_1", "tok-1", false));
        buy("gems_1", false);

        assertEquals(List.of(), BillingClient.consumedTokens);
        assertNull(app.progressDialog);
        assertEquals(List.of("purchaseProductFailed(gems_1,VerifyPurchaseFailedAndRetry,-1)"), Cocos2dxEngine.calls);
    }

    @Test
    public void aConsumableIsConsumedThenReportedOnce() throws Exception {
        KeyPair pair = testKey();
        Cocos2dxEngine.settings.put("isConsumableProduct", Set.of("gems_1"));
        BillingClient.purchasesToDeliver.add(purchase(pair, "gems_1", "tok-1", false));
        buy("gems_1", false);

        assertEquals(List.of("tok-1"), BillingClient.consumedTokens);
        assertNull(app.progressDialog);
        // The callback carries the product, the JSON's orderId (GPA. plus the token) and false,
        // meaning a new purchase rather than a restored one.
        assertEquals(List.of("didPurchaseProduct(gems_1,GPA.tok-1,false)"), Cocos2dxEngine.calls);
        assertFalse(LDJniHelper.getSubscriptionIsEffective());
    }

    @Test
    public void initIapRestoresAConsumableLeftUnconsumedAndReportsItRestored() throws Exception {
        KeyPair pair = testKey();
        Cocos2dxEngine.settings.put("isConsumableProduct", Set.of("gems_1"));
        // The purchase was already owned before this run. initIAP finds it among owned INAPP
        // purchases, consumes it and reports it with restored set to true.
        BillingClient.ownedPurchases.put(BillingClient.ProductType.INAPP,
                new ArrayList<>(List.of(purchase(pair, "gems_1", "tok-old", false))));
        LDJniHelper.initIAP();
        idle();

        assertEquals(List.of("tok-old"), BillingClient.consumedTokens);
        assertEquals(List.of("didPurchaseProduct(gems_1,GPA.tok-old,true)"), Cocos2dxEngine.calls);
    }

    @Test
    public void aSubscriptionAndANonConsumableAreAcknowledgedAndReported() throws Exception {
        KeyPair pair = testKey();
        BillingClient.purchasesToDeliver.add(purchase(pair, "vip_week", "tok-s", false));
        BillingClient.purchasesToDeliver.add(purchase(pair, "no_ads", "tok-n", false));
        assertFalse(LDJniHelper.getSubscriptionIsEffective());
        buy("vip_week", true);
        // getSubscriptionIsEffective turns true only after the subscription purchase has gone
        // through.
        assertTrue(LDJniHelper.getSubscriptionIsEffective());
        assertEquals(List.of("didPurchaseProduct(vip_week,GPA.tok-s,false)"), Cocos2dxEngine.calls);
        buy("no_ads", false);
        assertEquals(List.of("didPurchaseProduct(no_ads,GPA.tok-n,false)"), Cocos2dxEngine.calls);

        // Neither product is listed in isConsumableProduct, so both are acknowledged in purchase
        // order and none is consumed.
        assertEquals(List.of("tok-s", "tok-n"), BillingClient.acknowledgedTokens);
        assertEquals(List.of(), BillingClient.consumedTokens);
        assertNull(app.progressDialog);
    }

    @Test
    public void aFailedConsumeOffersRetryWhichConsumesAndRewards() throws Exception {
        KeyPair pair = testKey();
        Cocos2dxEngine.settings.put("isConsumableProduct", Set.of("gems_1"));
        BillingClient.purchasesToDeliver.add(purchase(pair, "gems_1", "tok-1", false));
        // The consume fails, so no reward goes out: a VerifyPurchaseFailedAndRetry alert replaces
        // the progress dialog, and the engine gets no call yet.
        BillingClient.consumeResponseCode = BillingResponseCode.ERROR;
        buy("gems_1", false);

        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(retry.isShowing());
        assertEquals("VerifyPurchaseFailedAndRetry", shadowOf(retry).getMessage().toString());
        assertNull(app.progressDialog);
        assertEquals(List.of(), Cocos2dxEngine.calls);

        BillingClient.consumeResponseCode = BillingResponseCode.OK;
        // The positive button retries the consume, which now succeeds and rewards the purchase
        // once.
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of("tok-1"), BillingClient.consumedTokens);
        assertNull(app.progressDialog);
        assertEquals(List.of("didPurchaseProduct(gems_1,GPA.tok-1,false)"), Cocos2dxEngine.calls);
    }

    @Test
    public void laterOnTheRetryDialogReportsTheFailureWithoutAnAlert() throws Exception {
        Cocos2dxEngine.settings.put("isConsumableProduct", Set.of("gems_1"));
        BillingClient.purchasesToDeliver.add(purchase(testKey(), "gems_1", "tok-1", false));
        BillingClient.consumeResponseCode = BillingResponseCode.ERROR;
        buy("gems_1", false);

        // The negative button gives up: the engine gets purchaseProductFailed with a null message
        // and -1.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(List.of("purchaseProductFailed(gems_1,null,-1)"), Cocos2dxEngine.calls);
    }

    /** Queries the product's price, then buys it as the engine does, and leaves only the purchase's engine calls. */
    private void buy(String productId, boolean subscription) {
        String[] ids = {productId};
        if (subscription) {
            LDJniHelper.requestLocalizedSubsPrice(ids);
        } else {
            // The price query also gives the client the product details that a purchase needs;
            // without it, the purchase fails with ERROR.
            LDJniHelper.requestLocalizedPrice(ids);
        }
        idle();
        // Clearing after the price answer leaves only the purchase's callbacks for the caller to
        // check.
        Cocos2dxEngine.calls.clear();
        if (subscription) {
            LDJniHelper.purchaseSubsProduct(productId);
        } else {
            LDJniHelper.purchaseProduct(productId);
        }
        idle();
    }

    private static KeyPair testKey() throws Exception {
        KeyPair pair = newKeyPair();
        // The public half goes into the engine settings, where the app looks up the key it
        // verifies with.
        Cocos2dxEngine.settings.put("getGooglePlayIABBase64Key", publicKey(pair));
        return pair;
    }

    private static KeyPair newKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    private static String publicKey(KeyPair pair) {
        // getEncoded gives the X.509 SubjectPublicKeyInfo form of the RSA key, written in standard
        // base64.
        return Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    }

    private static String sign(KeyPair pair, String data) throws Exception {
        // SHA1withRSA over the string's bytes: the verifier must see exactly the same string, so
        // changing one character, as in the verifier test, makes the check fail.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        return Base64.getEncoder().encodeToString(signer.sign());
    }

    private static Purchase purchase(KeyPair signer, String productId, String token, boolean acknowledged) throws Exception {
        // For token tok-1 the JSON holds orderId GPA.tok-1, a single product id, the token,
        // purchaseState 0 and the acknowledged flag. It is signed exactly as built.
        String json = "{\"orderId\":\"GPA." + token + "\",\"productIds\":[\"" + productId + "\"],\"purchaseToken\":\"" + token
                + "\",\"purchaseState\":0,\"acknowledged\":" + acknowledged + "}";
        return new Purchase(json, sign(signer, json));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
