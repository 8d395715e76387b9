/*
 * Wraps the Google Play billing client as a single shared instance that connects on demand,
 * fetches product details and localized prices, starts purchase flows, checks each returned
 * purchase's signature, and then either consumes it (consumables) or acknowledges it
 * (non-consumables), reporting every outcome to PurchaseReporter. Purchase and price entry points
 * call init first, since init builds the client that runWhenConnected needs. runWhenConnected
 * gates all client calls and queues callbacks while a connection is being set up. pendingProductId
 * marks the one purchase the user is waiting on: purchaseInApp and purchaseSubscription set it,
 * and every success, failure or cancel path for that product sets it back to null after closing
 * the wait UI. launchPurchaseFlow reads only the details cached by queryInAppPrices and
 * querySubscriptionPrices, so a price query must have succeeded before a purchase can start.
 */
package iap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.Purchase.PurchaseState;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryProductDetailsResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;
import com.belvirex.jewelmania.JewelMania;
import com.belvirex.jewelmania.LDJniHelper;
import com.belvirex.jewelmania.Common.Util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * Created when the class loads; every caller shares this object's connection flags, detail
     * caches and pending-purchase state through getInstance.
     */
    static BillingManager instance = new BillingManager();

    public static BillingManager getInstance() {
        return instance;
    }

    /**
     * True once a verified non-consumable purchase (a subscription among them) has come in, bought or restored.
     */
    public boolean isSubscriptionEffective() {
        // Reads PurchaseReporter's flag, which handlePurchases sets to true for every verified
        // non-consumable; nothing in this class sets it back to false.
        return PurchaseReporter.instance.isNonConsumableOwned();
    }

    /**
     * Null until init builds it; runWhenConnected calls startConnection on it, so init has to run
     * before any connection is requested.
     */
    private BillingClient billingClient;
    /**
     * Set before the client is built, so the lazy init calls in the purchase and query entry
     * points do nothing after the first one.
     */
    private boolean initialized = false;
    /**
     * True only while a startConnection call is awaiting its setup answer; callers arriving in
     * that window are queued instead of opening a second connection.
     */
    private boolean connecting = false;
    /**
     * Becomes true on an OK setup answer and false when the service reports a disconnect, after
     * which the next runWhenConnected starts a new connection.
     */
    private boolean connected;
    /**
     * Maps product id to ProductDetails for one-time products; cleared on every answer to
     * queryInAppPrices and refilled with the returned details, and read by launchPurchaseFlow.
     */
    Map inAppDetails = new HashMap();
    /**
     * Same mapping for subscriptions, filled by querySubscriptionPrices and read by
     * launchPurchaseFlow for the subscription offer token.
     */
    Map subsDetails = new HashMap();

    /**
     * Success and failure callbacks collected while a connection is in progress; the setup
     * listener runs the matching half of each and then empties the list, all under pendingLock.
     */
    private List<PendingTask> pendingTasks = new ArrayList<>();
    private Object pendingLock = new Object();

    /**
     * Consumable purchases registered by handlePurchases before consuming; the consume listener
     * finds one by token and removes it, and puts it back when a retry will follow.
     */
    private ArrayList pendingPurchases = new ArrayList();
    private Object purchaseLock = new Object();

    /**
     * Product id of the purchase the user started and the UI is waiting on; only a purchase whose
     * first product equals it closes the progress dialog or wait alert.
     */
    private String pendingProductId = null;
    /**
     * Tokens with a consume call in flight, guarded by consumeLock; a second consumePurchase for
     * the same token returns at once instead of consuming twice.
     */
    private Set consumingTokens = new HashSet();
    private Object consumeLock = new Object();

    /**
     * Loaded from the native helper in init and passed to PurchaseVerifier together with each
     * purchase's original JSON and signature.
     */
    private String publicKey = null;
    
    public boolean isSubscriptionsSupported()
    {
    	try {
	    	// Any exception here, including one from a client that has not been built yet, is
	    	// caught below and turns into false.
	    	BillingResult billingBindResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
	    	billingBindResult.getResponseCode();
	        return billingBindResult.getResponseCode() == BillingResponseCode.OK;
    	} catch (Exception e){
    		e.printStackTrace();
    		return false;
    	}
    }
    
    /**
     * Same sorting as onPurchasesUpdated, used for restored in-app purchases; the restored flag of
     * true is passed through handlePurchases to consumePurchase and PurchaseReporter.
     */
    public void handleRestoredPurchases(final BillingResult result, final List purchases) {
		try
		{
        	int responseCode = result.getResponseCode();
        	if (responseCode == BillingResponseCode.OK)
        	{
				// Going through each purchases and verify whether there's signature mismatch.
				// Once all purchases are verified, call handlePurchase to reward user.
				final List productIds = new ArrayList();
				final List purchasesInvalid = new ArrayList();
				for (Object purchase: purchases) 
				{
					final Purchase purchaseItem = (Purchase)purchase;
					// A purchase counts as verified only if Play reports it PURCHASED and its
					// signature checks out; a PENDING purchase with a good signature still goes to
					// purchasesInvalid.
					boolean verified = purchaseItem.getPurchaseState() == PurchaseState.PURCHASED && 
									   PurchaseVerifier.verifyPurchase(publicKey, purchaseItem.getOriginalJson(), 
															purchaseItem.getSignature());
					if (verified)
					{
						productIds.add(purchaseItem);
					}
					else
					{
						purchasesInvalid.add(purchaseItem);
					}
				}

				if (productIds.size() > 0)
				{
					handlePurchases(result, productIds, true, true);
				}

				// With an OK code and verified false, handlePurchases takes its
				// verification-failure branch, which reports a failure for pendingProductId if one
				// is set and does not walk the list.
				if (purchasesInvalid.size() > 0)
				{
					handlePurchases(result, productIds, false, true);
				}
        	}
        	else
        	{
        		// For a non-OK code handlePurchases maps the code to a failure for
        		// pendingProductId; that branch does not read the purchase list.
        		handlePurchases(result, purchases, false, true);
        	}
		} catch (Exception e){
			e.printStackTrace();
		}
    }

    /**
     * Issues two independent queries once connected: in-app purchases go through
     * handleRestoredPurchases with restored true, and subscriptions through onPurchasesUpdated
     * with restored false; their answers may arrive in either order.
     */
    public void restorePurchases()
    {
		try
		{
			runWhenConnected(new Runnable() {
				@Override
				public void run() {
					try
					{
						// Restore inapp purchases
						QueryPurchasesParams queryInApp = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build();
						billingClient.queryPurchasesAsync(queryInApp, new PurchasesResponseListener() {
							@Override
							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list)
							{
								try
								{
									if (list.size()>0) {
										Log.i("Jewel___", "___Iap: UnRewardOrder Size:"+list.size());
									}
									handleRestoredPurchases(billingResult, list);
								} catch (Exception e){
									e.printStackTrace();
								}
							}
						});
						
						// Restore subscriptions
						QueryPurchasesParams querySubs = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
						billingClient.queryPurchasesAsync(querySubs, new PurchasesResponseListener() {
							@Override
							public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list)
							{
								try
								{
									// Subscriptions go through the ordinary update path, so a
									// restored subscription is handled exactly like a new one,
									// with restored false.
									onPurchasesUpdated(billingResult, list);
								}
								catch(Exception e)
								{
									e.printStackTrace();
								}
							}
						});
					} catch (Exception e){
						e.printStackTrace();
					}
				}
			}, null);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
    
    /**
     * Runs onSuccess at once, on the caller's thread, when already connected; queues the pair
     * while a connection is starting; otherwise starts a connection and runs the pair from its
     * setup listener. A failure callback runs only on a non-OK setup answer, not on a later
     * disconnect.
     */
    public void runWhenConnected(final Runnable onSuccess, final Runnable onFailure)  
    {
		try
		{
			if (connected)
			{
				onSuccess.run();
				return;
			}

			if (connecting)
			{
				// A pair with both callbacks null is not queued at all.
				if (onSuccess != null || onFailure != null) {
                synchronized (pendingLock) {
                    PendingTask nTask = new PendingTask();
                    nTask.onSuccess = onSuccess;
                    nTask.onFailure = onFailure;
                    pendingTasks.add(nTask);
                }
                }
				return;
			}

			// Set before startConnection so that calls made while setup is pending take the
			// queueing branch above.
			connecting = true;
		     
			// Start setup. This is asynchronous and the specified listener will be called once setup completes.
			billingClient.startConnection(new BillingClientStateListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) 
				{
					try
					{
					    if (billingResult.getResponseCode() ==  BillingResponseCode.OK) 
					    {
			    			// Set before any callback runs, so a runWhenConnected call made from
			    			// inside a callback runs immediately rather than being queued.
			    			connected = true;
			    			
			    			if (onSuccess != null)
			    			{
				    			onSuccess.run();
			    			}

							// Queued tasks run after the callback that triggered the connection,
							// in the order they were queued, while pendingLock is held.
							synchronized (pendingLock) {
								if (pendingTasks.size() > 0) {
									for (PendingTask task : pendingTasks) {
										if (task.onSuccess != null) {
											task.onSuccess.run();
										}
									}
									pendingTasks.clear();
								}
							}
					    }
					    else
					    {
			    			if (onFailure != null)
			    			{
				    			onFailure.run();
			    			}

							synchronized (pendingLock) {
								if (pendingTasks.size() > 0) {
									for (PendingTask task : pendingTasks) {
										if (task.onFailure != null) {
											task.onFailure.run();
										}
									}
									pendingTasks.clear();
								}
							}
					    }
			    		
			    		// Cleared only after all callbacks have run, so after a failed setup the
			    		// next runWhenConnected starts a fresh connection.
			    		connecting = false;
			    	}				        
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}

				@Override
				public void onBillingServiceDisconnected() {
					// Only the flag changes here; no reconnect is attempted until some caller next
					// goes through runWhenConnected.
					connected = false;
					Log.e("Jewel___", "___Iap: IAP disconnected!");
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
    }

	/**
	 * Play calls this with the outcome of each launched billing flow; restorePurchases also calls
	 * it directly with the subscription query answer.
	 */
	@Override
	public void onPurchasesUpdated(final BillingResult result, List<Purchase> purchases) 
	{
		try
		{
	    	int responseCode = result.getResponseCode();
	    	if (responseCode == BillingResponseCode.OK)
	    	{
				// Going through each purchases and verify whether there's signature mismatch.
				// Once all purchases are verified, call handlePurchase to reward user.
				final List productIds = new ArrayList();
				final List purchasesInvalid = new ArrayList();
				for (Purchase purchaseItem : purchases) 
				{
					boolean verified = purchaseItem.getPurchaseState() == PurchaseState.PURCHASED && 
									   PurchaseVerifier.verifyPurchase(publicKey, purchaseItem.getOriginalJson(), 
															purchaseItem.getSignature());
					if (verified)
					{
						productIds.add(purchaseItem);
					}
					else
					{
						purchasesInvalid.add(purchaseItem);
					}
				}

				if (productIds.size() > 0)
				{
					handlePurchases(result, productIds, true, false);
				}

				if (purchasesInvalid.size() > 0)
				{
					handlePurchases(result, productIds, false, false);
				}
	    	}
	    	else
	    	{
	    		// Non-OK codes such as USER_CANCELED reach handlePurchases, which turns them into
	    		// a cancel or failure message for the awaited product.
	    		handlePurchases(result, purchases, false, false);
	    	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * Guards against consuming one token twice, consumes once connected, and lets the listener
	 * either report success or offer a retry; restored is forwarded to PurchaseReporter unchanged.
	 */
	public void consumePurchase(final String token, final boolean restored)
	{
		try
		{
			synchronized (consumeLock) {
				if (consumingTokens.contains(token)) {
					return;
				}

				consumingTokens.add(token);
			}

			final ConsumeResponseListener listener = new ConsumeResponseListener() {
				@Override
				public void onConsumeResponse(BillingResult result, String purchaseToken) {
					try
					{
						synchronized (consumeLock) {
							// Freed before anything else so that a retry from the dialog can start
							// a new consume for the same token.
							consumingTokens.remove(purchaseToken);
						}

						Purchase data = null;
						// data stays null when no registered purchase carries this token, and then
						// neither success nor a retry is reported.
						synchronized (purchaseLock) {
							for (Object itemObj: pendingPurchases) {
								Purchase item = (Purchase)itemObj;
								if (TextUtils.equals(purchaseToken, item.getPurchaseToken())) {
									data = item;
									pendingPurchases.remove(data);
									break;
								}
							}
						}

						// A failed consume shows the retry dialog only when the purchase's first
						// product is the one the user is waiting on; for any other purchase the
						// entry has already been removed above and nothing more happens.
						if (result.getResponseCode() != BillingResponseCode.OK) {
							if (pendingProductId != null && data != null) {
								String processProduct = "";
								List<String> products = data.getProducts();
								if (products.size() > 0) {
									processProduct = products.get(0);
								}
								if (TextUtils.equals(pendingProductId, processProduct)) {
									// Kept for the retry, whose consume answer looks the purchase up here again.
									synchronized (purchaseLock) {
										pendingPurchases.add(data);
									}
									showRetryDialog(purchaseToken);
									return;
								}
							}
						} else {
							if (data != null) {
								String processProduct = "";
								List<String> products = data.getProducts();
								if (products.size() > 0) {
									processProduct = products.get(0);
								}

								// Only the awaited purchase closes the wait UI: the system
								// progress dialog on the UI thread, or the game's wait alert on
								// the GL thread.
								if (pendingProductId != null && TextUtils.equals(pendingProductId, processProduct)) {
									if (LDJniHelper.isUseSystemPurchaseUI()) {
										JewelMania.getInstance().runOnUiThread(new Runnable() {
											@Override
											public void run() {
												JewelMania.getInstance().dismissProgressDialog();
											}
										});
									} else {
										JewelMania.getInstance().runOnGLThread(new Runnable() {
											@Override
											public void run() {
												LDJniHelper.onCloseWaitAlert();
											}
										});
									}
									pendingProductId = null;
								}
								// Reported for every consumed purchase found in pendingPurchases,
								// awaited or not, so restored consumables are granted as well.
								PurchaseReporter.instance.onPurchaseSucceeded(processProduct, data.getOrderId(), restored);
								return;
							}
						}
					} catch (Exception e){
						e.printStackTrace();
					}
				}
			};

			// The consume runs only after a connection; if setup fails, the token is freed so a
			// later call can try again, and the retry dialog appears when a purchase is being
			// awaited.
			runWhenConnected(new Runnable() {
				@Override
				public void run() {
					try {
						ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
						billingClient.consumeAsync(consumeParams, listener);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, new Runnable() {
				@Override
				public void run() {
					try {
						synchronized (consumeLock) {
							consumingTokens.remove(token);

							if (pendingProductId != null) {
								showRetryDialog(token);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds the client with this object as the purchase listener and pending one-time purchases
	 * enabled, then connects and restores purchases from earlier sessions.
	 */
	public void init()
	{
		try
		{
			if (!initialized)
			{
				initialized = true;

				publicKey = LDJniHelper.getGooglePlayIABBase64Key();
		    	
				PendingPurchasesParams pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build();
				billingClient = BillingClient.newBuilder(JewelMania.getInstance()).setListener(this).enablePendingPurchases(pendingPurchasesParams).build();

				// Restoring on the first connection lets purchases that were never consumed or
				// acknowledged be finished when the app starts.
				runWhenConnected(new Runnable() {
					@Override
					public void run() {
						restorePurchases();
					}
				}, null);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
    public void launchPurchaseFlow(final String productId, final String productType)
    {
		try
		{
			runWhenConnected(new Runnable() {
				@Override
				public void run() {
					try
					{
						// Subscriptions are checked for device support first; an unsupported
						// device gets FEATURE_NOT_SUPPORTED and no flow is launched.
						if (productType == BillingClient.ProductType.SUBS && !isSubscriptionsSupported())
						{
							instance.reportPurchaseError(productId, BillingResponseCode.FEATURE_NOT_SUPPORTED);
							Log.d("Jewel___", "___Iap: [initiatePurchaseFlow] Subscriptions not Supported");
							return;
						}

						ProductDetails productDetails = null;
						if (productType == BillingClient.ProductType.INAPP) {
							// Details come only from the caches filled by the price queries; a
							// product that was never returned there falls to the ERROR report
							// below.
							productDetails = (ProductDetails)inAppDetails.get(productId);
						} else if (productType == BillingClient.ProductType.SUBS) {
							productDetails = (ProductDetails)subsDetails.get(productId);
						}
						
						if (productDetails != null)
						{
							BillingFlowParams params = null;
							if (productType == BillingClient.ProductType.INAPP) {
								ImmutableList productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build());
								params = BillingFlowParams.newBuilder().setProductDetailsParamsList( productDetailsParamsList ).build();
							} else if (productType == BillingClient.ProductType.SUBS) {
								// Takes the first subscription offer's token and passes it into
								// the product parameters for the flow.
								String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();
								ImmutableList productDetailsParamsList = ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());  
								params = BillingFlowParams.newBuilder().setProductDetailsParamsList( productDetailsParamsList ).build();	
							}
							
							BillingResult result = billingClient.launchBillingFlow(JewelMania.getInstance(), params);
							// Only a failure to launch is reported here; the result of a launched
							// flow arrives later in onPurchasesUpdated.
							if (result.getResponseCode() != BillingResponseCode.OK) {
								instance.reportPurchaseError(productId, result.getResponseCode());
							}
						}
						else
						{
							instance.reportPurchaseError(productId, BillingResponseCode.ERROR);
							Log.d("Jewel___", "___Iap: [initiatePurchase Flow] skuDetails == null");
						}

					}catch(Exception e){
						e.printStackTrace();
					}
				}
			}, new Runnable() {
				@Override
				public void run() {
					try {
						// A failed connection setup is reported to the user as
						// SERVICE_UNAVAILABLE.
						instance.reportPurchaseError(productId, BillingResponseCode.SERVICE_UNAVAILABLE);
					}catch (Exception e){
						e.printStackTrace();
					}
				}
			});
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * ITEM_ALREADY_OWNED gets its own message and triggers a restore so the owned item can be
	 * consumed or acknowledged; pendingProductId is cleared only when it names the same product.
	 */
	public void reportPurchaseError(String productId, int responseCode)
	{
		if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
			PurchaseReporter.instance.onPurchaseFailed(productId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
								 												LDJniHelper.getLocalizedString("AlreadyHaveItem", "IAPText"));
			restorePurchases();
		} else {
			PurchaseReporter.instance.onPurchaseFailed(productId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
																	LDJniHelper.getLocalizedString("FailedInfo", "IAPText"));
		}
		if (TextUtils.equals(pendingProductId, productId))
		{
			pendingProductId = null;
		}
	}
	
	/**
	 * Handles three cases: an OK, verified list is granted item by item; a non-OK code becomes a
	 * failure for the awaited product; an OK but unverified result becomes a verification failure.
	 */
	public void handlePurchases(BillingResult result, final List purchases, boolean verified, final boolean restored) 
	{
		if (!initialized){
			init();
		}

		int responseCode = result.getResponseCode();
		if (responseCode == BillingResponseCode.OK && verified)
		{
			for (Object purchaseObj: purchases) {
				final Purchase purchase = (Purchase)purchaseObj;
				String processProduct = "";
				List<String> products = purchase.getProducts();
				// Only the first product id of a purchase is used; a purchase with no products
				// yields an empty id and is skipped.
				if (products.size() > 0) {
					processProduct = products.get(0);
				}

				if (StringUtil.isEmpty(processProduct) ) {
					continue;
				}

				// Consumables are registered before consuming so the consume listener can find
				// them by token; the contains check stops a purchase reported by both restore and
				// update from being added twice.
				if (LDJniHelper.isConsumableProduct(processProduct))
				{
					synchronized (purchaseLock) {
						if (!pendingPurchases.contains(purchase)) {
							pendingPurchases.add(purchase);
						}
					}
					consumePurchase(purchase.getPurchaseToken(), restored);
				}
				else
				{
					Log.d("Jewel___", "___Iap: onPurchasesUpdated_  : purchase.isAcknowledged " + purchase.isAcknowledged());
					// Ownership is set for every verified non-consumable, whether or not it has
					// been acknowledged yet.
					PurchaseReporter.instance.setNonConsumableOwned(true);
					// Only unacknowledged purchases are acknowledged and reported as successes; an
					// already-acknowledged one, as seen on each restore, sets ownership and
					// reports nothing.
					if (!purchase.isAcknowledged()) {
						AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
						AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
							@Override
							public void onAcknowledgePurchaseResponse(BillingResult result) {
								if (result.getResponseCode() == BillingResponseCode.OK) {
									Log.d("Jewel___", "___Iap: acknowledgePurchase success");
								} else {
									Log.e("Jewel___", "___Iap: acknowledgePurchase failed : " + result.getDebugMessage());
								}
							}
						};
						// The acknowledgement answer is only logged; the success below is reported
						// without waiting for it.
						billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);

						if (TextUtils.equals(pendingProductId, processProduct)) {
							if (LDJniHelper.isUseSystemPurchaseUI()) {
								JewelMania.getInstance().runOnUiThread(new Runnable() {
									@Override
									public void run() {
										JewelMania.getInstance().dismissProgressDialog();
									}
								});
							} else {
								JewelMania.getInstance().runOnGLThread(new Runnable() {
									@Override
									public void run() {
										LDJniHelper.onCloseWaitAlert();
									}
								});
							}
							pendingProductId = null;
						}

						PurchaseReporter.instance.onPurchaseSucceeded(processProduct, purchase.getOrderId(), restored);
					}
				}
			}
		}
		else if (responseCode != BillingResponseCode.OK) {
			// Errors are reported only while a purchase is awaited; errors with no purchase
			// pending, such as those from a start-up restore, are dropped.
			if (pendingProductId != null) {
				// A cancel or an unavailable item gets the cancel message with a null title,
				// unlike the other failure cases.
				if (responseCode == BillingResponseCode.USER_CANCELED ||
						responseCode == BillingResponseCode.ITEM_UNAVAILABLE) {
					PurchaseReporter.instance.onPurchaseFailed(pendingProductId, null, LDJniHelper.getLocalizedString("CancelInfo", "IAPText"));
				} else if (responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
					PurchaseReporter.instance.onPurchaseFailed(pendingProductId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
							LDJniHelper.getLocalizedString("AlreadyHaveItem", "IAPText"));
					restorePurchases();
				} else {
					PurchaseReporter.instance.onPurchaseFailed(pendingProductId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
							LDJniHelper.getLocalizedString("FailedInfo", "IAPText"));
				}
				pendingProductId = null;
			}
		}
		else
		{
			// OK code but the signature or purchase-state check failed, so the awaited product
			// gets a verification failure.
			if (pendingProductId != null) {
				PurchaseReporter.instance.onPurchaseFailed(pendingProductId, LDJniHelper.getLocalizedString("VerifyPurchaseFailed", "IAPText"),
													   LDJniHelper.getLocalizedString("VerifyPurchaseFailedAndRetry", "IAPText"));
				pendingProductId = null;
			}
		}
	}

    /**
     * Sets pendingProductId before launching so later callbacks can match the purchase; an
     * exception while starting reports a failure and clears it.
     */
    public void purchaseInApp(final String productId)
    {
    	Log.d("Jewel___", "___Iap: purchase request productId: " + productId);
    	
    	if (!initialized)
		{
			init();
		}
		try {
			pendingProductId = productId;
	    	if (LDJniHelper.isUseSystemPurchaseUI())
	    	{
	    		JewelMania.getInstance().showProgressDialog(LDJniHelper.getLocalizedString("Purchasing", "IAPText"));
	    	}
			launchPurchaseFlow(productId, BillingClient.ProductType.INAPP);
		} catch (Exception e) {
			PurchaseReporter.instance.onPurchaseFailed(productId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
					LDJniHelper.getLocalizedString("FailedInfo", "IAPText"));
			pendingProductId = null;
		}
    }
	
    public void purchaseSubscription(final String productId)
    {
    	Log.d("Jewel___", "___Iap: purchase request productId: " + productId);
    	
    	if (!initialized)
		{
			init();
		}
		
		try {
			pendingProductId = productId;
	    	if (LDJniHelper.isUseSystemPurchaseUI())
	    	{
				JewelMania.getInstance().showProgressDialog(LDJniHelper.getLocalizedString("Purchasing", "IAPText"));
	    	}
			launchPurchaseFlow(productId, BillingClient.ProductType.SUBS);
		} catch (Exception e) {
			PurchaseReporter.instance.onPurchaseFailed(productId, LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText"),
					LDJniHelper.getLocalizedString("FailedInfo", "IAPText"));
			pendingProductId = null;
		}
    }
		
    /**
     * Queries one-time product details once connected, refreshes inAppDetails, and reports ids and
     * formatted prices as two arrays paired by index; a null or empty id array fails at once.
     */
    public void queryInAppPrices(final String[] productIds)
    {
		Log.d("Jewel___", "___Iap: request all local Price");
		
		if (!initialized)
		{
			init();
		}
		
		if (productIds == null || productIds.length == 0) 
		{
			PurchaseReporter.instance.onPriceQueryFailed();
			return;
		}

		try
		{
			Runnable onSuccess = new Runnable() {
				@Override
				public void run() {
					try
					{
						ImmutableList.Builder builder = ImmutableList.builder();
						for( int i = 0; i < productIds.length; ++i )
						{
							builder.add( QueryProductDetailsParams.Product.newBuilder().setProductId( productIds[i] ).setProductType( BillingClient.ProductType.INAPP ).build() );
						}
										
						ImmutableList productList = builder.build();
			 			QueryProductDetailsParams products = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
						billingClient.queryProductDetailsAsync(products, new ProductDetailsResponseListener() {
							@Override
							public void onProductDetailsResponse(final BillingResult result, QueryProductDetailsResult productDetailsQueryResult) 
							{
								try
								{
									List<ProductDetails> details = null;
									if (productDetailsQueryResult != null) {
										details = productDetailsQueryResult.getProductDetailsList();
									}
									// The cache is cleared before the result is checked, so an
									// answer with no list leaves it empty and later purchases
									// report ERROR until a query succeeds.
									inAppDetails.clear();
									if (details != null) {
										
										for (int i=0; i<details.size(); ++i) {
											inAppDetails.put(details.get(i).getProductId(), details.get(i));
										}
									}
									
									// An OK answer with an empty list is treated as a failure too.
									if (result.getResponseCode() != BillingResponseCode.OK || details == null || details.size() <= 0)
									{
										PurchaseReporter.instance.onPriceQueryFailed();
										return;
									}
									else
									{
										final List prices = new ArrayList();
										final List productArray = new ArrayList();
										for (ProductDetails detail : details) {
									    	String productId = detail.getProductId();
									    	String productPrice = null;
									    	if (detail.getOneTimePurchaseOfferDetails() != null) {
									    		productPrice = detail.getOneTimePurchaseOfferDetails().getFormattedPrice();
									    	}
									    	
									    	// Products without a one-time offer price are skipped
									    	// from both lists together, which keeps the two arrays
									    	// paired by index.
									    	if(productId == null || productPrice == null) {
									    		continue;
									    	}
									    	
									    	productArray.add(productId);
									    	prices.add(productPrice);
									    }
										
										String[] productArrayString = new String[productArray.size()];
										String[] priceArrayString = new String[prices.size()];
										
										productArray.toArray(productArrayString);
										prices.toArray(priceArrayString);
										
										PurchaseReporter.instance.onPricesReceived(productArrayString, priceArrayString);
									}
								} 
								catch (Exception e)
								{
									e.printStackTrace();
									PurchaseReporter.instance.onPriceQueryFailed();
								}
							}
						}); 
					}
					catch (Exception e)
					{
						e.printStackTrace();
						PurchaseReporter.instance.onPriceQueryFailed();
					}
				}
			};
			
			Runnable onFailure = new Runnable() {
				@Override
				public void run() {
					try {
							PurchaseReporter.instance.onPriceQueryFailed();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			runWhenConnected(onSuccess, onFailure);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			PurchaseReporter.instance.onPriceQueryFailed();
		}
    }
    
	/**
	 * Subscription version of queryInAppPrices: refreshes subsDetails and reports one formatted
	 * price per subscription taken from its first offer's pricing phases.
	 */
	public void querySubscriptionPrices(final String[] productIds)
	{
		Log.d("Jewel___", "___Iap: request all local Subs Price");
		
		if (!initialized)
		{
			init();
		}
		
		if (productIds == null || productIds.length == 0) 
		{
			PurchaseReporter.instance.onPriceQueryFailed();
			return;
		}

		try
		{
			Runnable onSuccess = new Runnable() {
				@Override
				public void run() {
				    try
				    {
				    	ImmutableList.Builder builder = ImmutableList.builder();
						for( int i = 0; i < productIds.length; ++i )
						{
							builder.add( QueryProductDetailsParams.Product.newBuilder().setProductId( productIds[i] ).setProductType( BillingClient.ProductType.SUBS ).build() );
						}
										
						ImmutableList productList = builder.build();
			 			QueryProductDetailsParams products = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
						billingClient.queryProductDetailsAsync(products, new ProductDetailsResponseListener() {
							@Override
							public void onProductDetailsResponse(final BillingResult result, QueryProductDetailsResult productDetailsQueryResult) 
							{
								try
								{
									List<ProductDetails> details = null;
									if (productDetailsQueryResult != null) {
										details = productDetailsQueryResult.getProductDetailsList();
									}

									// Unlike the in-app query, an answer with no list leaves the
									// previous subscription cache in place.
									if (details != null) {
										subsDetails.clear();
										for (int i=0; i<details.size(); ++i) {
											subsDetails.put(details.get(i).getProductId(), details.get(i));
										}
									}

									if (result.getResponseCode() != BillingResponseCode.OK || details == null || details.size() <= 0)
									{
										PurchaseReporter.instance.onPriceQueryFailed();
										return;
									}
									else
									{
										final List prices = new ArrayList();
										final List productArray = new ArrayList();
										for (ProductDetails detail : details) {
									    	String productId = detail.getProductId();
									    	String productPrice = null;
									    	if (detail.getSubscriptionOfferDetails() != null && 
												detail.getSubscriptionOfferDetails().size() > 0 &&
												   detail.getSubscriptionOfferDetails().get(0).getPricingPhases() != null && 
												   detail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().size() > 0) {

												// The last phase with a non-zero price wins
												for (ProductDetails.PricingPhase phase: detail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList())
												{
													if (phase.getPriceAmountMicros() > 0L) {
														productPrice = phase.getFormattedPrice();
													}
												}
									    	}
									    	
									    	if(productId == null || productPrice == null) {
									    		continue;
									    	}
									    	
									    	productArray.add(productId);
									    	prices.add(productPrice);
									    }

										String[] productArrayString = new String[productArray.size()];
										String[] priceArrayString = new String[prices.size()];
										
										productArray.toArray(productArrayString);
										prices.toArray(priceArrayString);
										
										PurchaseReporter.instance.onPricesReceived(productArrayString, priceArrayString);
									}
								} 
								catch (Exception e)
								{
									e.printStackTrace();
									
									PurchaseReporter.instance.onPriceQueryFailed();
								}
							}
						}); 
					}
				    catch (Exception e)
				    {
				    	e.printStackTrace();
						PurchaseReporter.instance.onPriceQueryFailed();
				    }
				}
			};
			
			
			Runnable onFailure = new Runnable() {
				@Override
				public void run() {
					try {
						PurchaseReporter.instance.onPriceQueryFailed();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			};

			runWhenConnected(onSuccess, onFailure);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			PurchaseReporter.instance.onPriceQueryFailed();
		}
	}

	/**
	 * On the UI thread, closes the wait UI and asks whether to retry a failed consume. Later
	 * reports a failure with null texts for the awaited product and clears it. Retry reopens the
	 * wait UI and consumes the same token again; the consume listener put the purchase back in
	 * pendingPurchases, so the new answer can find it.
	 */
	public void showRetryDialog(final String token)
	{
		JewelMania.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (LDJniHelper.isUseSystemPurchaseUI())
				{
					JewelMania.getInstance().dismissProgressDialog();
				}
				else
				{
					JewelMania.getInstance().runOnGLThread(new Runnable() {
						@Override
						public void run() {
							LDJniHelper.onCloseWaitAlert();
						}
					});
				}

				String title = LDJniHelper.getLocalizedString("PurchaseFailed", "IAPText");
				String message = LDJniHelper.getLocalizedString("VerifyPurchaseFailedAndRetry", "IAPText");
				String retry = LDJniHelper.getLocalizedString("Retry", "IAPText");
				String cancel = LDJniHelper.getLocalizedString("Later", "IAPText");
				AlertDialog alert = new AlertDialog.Builder(JewelMania.getInstance()).setTitle(title)
						.setMessage(message)
						.setNegativeButton(cancel, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								if (pendingProductId != null) {
									PurchaseReporter.instance.onPurchaseFailed(pendingProductId, null, null);
									pendingProductId = null;
								}
							}
						}).setPositiveButton(retry, new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								// Retry does nothing unless init has run, because consumePurchase
								// needs the built client.
								if (initialized) {
									if (LDJniHelper.isUseSystemPurchaseUI())
									{
										JewelMania.getInstance().showProgressDialog(LDJniHelper.getLocalizedString("Verifying", "IAPText"));
									}
									else
									{
										JewelMania.getInstance().runOnGLThread(new Runnable() {
											@Override
											public void run() {
												LDJniHelper.onOpenWaitAlert();
											}
										});
									}

									// The retry always passes restored as false, whatever the
									// original consume used.
									instance.consumePurchase(token, false);
								}
							}
						}).create();
				alert.show();
			}
		});
	}
}
