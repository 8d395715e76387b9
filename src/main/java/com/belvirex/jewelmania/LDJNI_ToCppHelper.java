/*
 * Declares the JNI bridge between Java and the game's native code; every method is static and
 * native and is implemented in the native library, not here. Getters let Java read configuration
 * that native code owns, such as ad ids, keys, flags, localized strings and the player id. The on
 * and did methods push ad, purchase and dialog events into native code. Each ad slot follows the
 * same pattern: an id getter, then load start, load fail or success, show or open, close, and
 * paid-price callbacks, with 2-named methods repeating the set for a further slot. Calling any
 * method before the native library is loaded throws UnsatisfiedLinkError.
 */
package com.belvirex.jewelmania;

/**
 * The JNI binding depends on this package, class name and each method name and signature, so
 * renaming, moving or changing any of them breaks the call at runtime.
 */
public class LDJNI_ToCppHelper {

	/**
	 * These getters ask native code for each id and key on every call, so Java never holds a copy
	 * that could go stale.
	 */
	public static native String getAdmobAppID();
	public static native String getAdmobKV_AppId_Inter();
	public static native String getAdmobKV_Key_Inter();
	public static native String getAdmobKV_AppId_RV();
	public static native String getAdmobKV_Key_RV();
	public static native String getNativeKV_AppId_Inter();
	public static native String getNativeKV_Key_Inter();
	public static native String getNative2KV_AppId_Inter();
	public static native String getNative2KV_Key_Inter();
	public static native String getNativeKV_AppId_RV();
	public static native String getNativeKV_Key_RV();
	public static native String getNative2KV_AppId_RV();
	public static native String getNative2KV_Key_RV();
	public static native String getUmengAppID();
	/**
	 * JewelMania treats a null result from this getter as an empty id, so code on the Java side
	 * should not assume these strings are non-null.
	 */
	public static native String getServerPlayerNodeID();
	public static native String getGooglePlayIABBase64Key();
	public static native String getGooglePlayIABPaySecretKey();
	
	public static native boolean isDevMode();
	public static native boolean isReleaseMode();

	public static native String getAdBannerID();

	/**
	 * Interstitial callbacks: LoadFail carries an error code and LoadSuccess a total weight and
	 * rate, and both carry the running a_totalRequestedTV. Open and Close carry the ad index, and
	 * PaidPrice carries revenue as a double.
	 */
	public static native String getAdInterID();
	public static native void onAdInterLoadStart();
	public static native void onAdInterLoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdInterLoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdInterOpen( int interAdIndex);
	public static native void onAdInterClose( int interAdIndex );
	public static native void onAdInterPaidPrice( double revenue );

	public static native String getAdInter2ID();
	public static native void onAdInter2LoadStart();
	public static native void onAdInter2LoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdInter2LoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdInter2Open( int interAdIndex);
	public static native void onAdInter2Close( int interAdIndex );
	public static native void onAdInter2PaidPrice( double revenue );

	/**
	 * The RV set reports Finish separately from Close, and names the opening event Show rather
	 * than Open.
	 */
	public static native String getAdRVID();
	public static native void onAdRVLoadStart();
	public static native void onAdRVLoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdRVLoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdRVFinish( int interAdIndex );
	public static native void onAdRVShow( int interAdIndex);
	public static native void onAdRVClose( int interAdIndex );
	public static native void onAdRVPaidPrice( double revenue );

	public static native String getAdRV2ID();
	public static native void onAdRV2LoadStart();
	public static native void onAdRV2LoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdRV2LoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdRV2Finish( int interAdIndex );
	public static native void onAdRV2Show( int interAdIndex);
	public static native void onAdRV2Close( int interAdIndex );
	public static native void onAdRV2PaidPrice( double revenue );

	/**
	 * Besides the shared callbacks, the NativeInter set adds an EarnSuccess callback with value
	 * and currency. It also adds getters through which native code controls blank-area clicks,
	 * forced mute, a forced time, close button size and a style list string.
	 */
	public static native String getAdNativeInterID();
	public static native void onAdNativeInterLoadStart();
	public static native void onAdNativeInterLoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdNativeInterLoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdNativeInterOpen( int interAdIndex);
	public static native void onAdNativeInterClose( int interAdIndex );
	public static native void onAdNativeInterPaidPrice( double revenue );
	public static native void onAdNativeInterEarnSuccess( double a_value, String a_currency );
	public static native boolean getNativeInterBlankCanClick();
	public static native boolean getNativeInterForceMute();
	public static native int getNativeInterForceTime();
	public static native int getNativeInterCloseBtnSize();
	public static native String getNativeInterStyleList();

	public static native String getAdNativeInterID2();
	public static native void onAdNativeInterLoadStart2();
	public static native void onAdNativeInterLoadFail2( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdNativeInterLoadSuccess2( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdNativeInterOpen2( int interAdIndex);
	public static native void onAdNativeInterClose2( int interAdIndex );
	public static native void onAdNativeInterPaidPrice2( double revenue );
	public static native void onAdNativeInterEarnSuccess2( double a_value, String a_currency );

	//==Native RV
	public static native String getAdNativeRVID();
	/**
	 * Mirrors the NativeInter set, using Finish and Show in place of Open, plus the same five
	 * display getters.
	 */
	public static native void onAdNativeRVLoadStart();
	public static native void onAdNativeRVLoadFail( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdNativeRVLoadSuccess( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdNativeRVFinish( int interAdIndex );
	public static native void onAdNativeRVShow( int interAdIndex);
	public static native void onAdNativeRVClose( int interAdIndex );
	public static native void onAdNativeRVPaidPrice( double revenue );
	public static native boolean getNativeRVBlankCanClick();
	public static native boolean getNativeRVForceMute();
	public static native int getNativeRVForceTime();
	public static native int getNativeRVCloseBtnSize();
	public static native String getNativeRVStyleList();

	public static native String getAdNativeRVID2();
	public static native void onAdNativeRVLoadStart2();
	public static native void onAdNativeRVLoadFail2( int a_errorCode, long a_totalRequestedTV );
	public static native void onAdNativeRVLoadSuccess2( int a_totalWeight, double a_totalTVRate, long a_totalRequestedTV );
	public static native void onAdNativeRVFinish2( int interAdIndex );
	public static native void onAdNativeRVShow2( int interAdIndex);
	public static native void onAdNativeRVClose2( int interAdIndex );
	public static native void onAdNativeRVPaidPrice2( double revenue );


	/**
	 * Banner events carry an error code or a load time span and provider tag, and
	 * setBannerAdHeightInternal passes a height and vertical position. The EarnSuccess callbacks
	 * that follow report value and currency per ad format, and onAdInitFinish reports the SDK init
	 * time.
	 */
	public static native void onAdBannerLoadFail( int a_errorCode );
	public static native void  onAdBannerLoadSuccess( int a_loadTimeSpan, String a_providerTag );
	public static native void setBannerAdHeightInternal( float height, float posY );
	public static native void onInterstitialAdEarnSuccess( double a_value, String a_currency );
	public static native void onVideoAdEarnSuccess( double a_value, String a_currency );
	public static native void onAdInitFinish( int a_sdkInitTime );
	public static native void onBannerAdEarnSuccess( double a_value, String a_currency );
	public static native void postWillShowBannerAdNotification();
	public static native void onNativeVideoAdEarnSuccess( double a_value, String a_currency );
	public static native void onVideoAd2EarnSuccess( double a_value, String a_currency );
	public static native void onNativeVideoAdEarnSuccess2( double a_value, String a_currency );
	public static native void onInterstitialAd2EarnSuccess( double a_value, String a_currency );

	//=============================================IAP============================================
	public static native boolean isConsumableProduct( String productID );
	/**
	 * Purchase flow: price updates, purchase results, failures with error codes, and subscription
	 * state are pushed to native code, while isConsumableProduct lets Java ask native code how to
	 * treat a product.
	 */
	public static native void didUpdateAllLocalizedPrice( String[] productIDArray , String[] localizedPriceArray );
	public static native void didPurchaseProduct( String productID , String itemName, boolean successfulPurchase  );
	public static native void purchaseProductFailed( String productID , String itemName, int error );
	public static native void updateAllLocalizedPriceFailed( String a_err );
	public static native void querySubscriptionCallback( boolean subIsActive  );

	/**
	 * Native code owns the current language and the localized text; getLocalizedString takes a
	 * default to use as the fallback.
	 */
	public static native int getCurrentLanguage();
	public static native String getLocalizedString( String a_key, String a_default);
	
	/**
	 * Opening and closing of the wait alert, and opening of the fail alert with its text, are
	 * reported to native code.
	 */
	public static native void onCloseWaitAlert();
    public static native void onOpenWaitAlert();
    public static native void onOpenFailAlert( String a_str );
    
    /**
     * These flags and the waterfall platform string are read from native code on each call, so
     * every call reflects the native value at that moment.
     */
    public static native boolean isBackgroundSoundOn();
    
    public static native boolean isUseSystemPurchaseUI();

	public static native boolean isAndroid442BannerEnable();

	public static native String getWaterfallPlatformVecStr();
}
