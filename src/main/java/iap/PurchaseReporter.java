package iap;

import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;

/**
 * Reports price and purchase results to the engine on the GL thread. A failed purchase also closes the wait
 * dialog (system UI) or the engine's wait alert, and shows the failure when there is a message.
 */
public class PurchaseReporter {
    public static final PurchaseReporter instance = new PurchaseReporter();
    /** The error code sent with every failure: BillingManager passes no code of its own. */
    private static final int PURCHASE_FAILED = -1;

    private boolean nonConsumableOwned = false;

    public void onPricesReceived(final String[] productIds, final String[] prices) {
        JewelMania.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LDJniHelper.didUpdateAllLocalizedPrice(productIds, prices);
            }
        });
    }

    public void onPriceQueryFailed() {
        JewelMania.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LDJniHelper.updateAllLocalizedPriceFailed("price query failed");
            }
        });
    }

    public void onPurchaseSucceeded(final String productId, final String orderId, final boolean restored) {
        JewelMania.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                LDJniHelper.didPurchaseProduct(productId, orderId, restored);
            }
        });
    }

    /**
     * A null message reports the failure without an alert.
     */
    public void onPurchaseFailed(final String productId, final String title, final String message) {
        final JewelMania activity = JewelMania.getInstance();
        if (LDJniHelper.isUseSystemPurchaseUI()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissProgressDialog();
                    if (message != null) {
                        activity.showAlertDialog(title, message, LDJniHelper.getLocalizedString("OK", "IAPText"));
                    }
                }
            });
        }
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (!LDJniHelper.isUseSystemPurchaseUI()) {
                    LDJniHelper.onCloseWaitAlert();
                    if (message != null) {
                        LDJniHelper.onOpenFailAlert(message);
                    }
                }
                LDJniHelper.purchaseProductFailed(productId, message, PURCHASE_FAILED);
            }
        });
    }

    public void setNonConsumableOwned(boolean owned) {
        nonConsumableOwned = owned;
    }

    public boolean isNonConsumableOwned() {
        return nonConsumableOwned;
    }
}
