/*
 * Hosts the game's Cocos2d-x activity and gives the rest of the app platform services: analytics
 * logging and consent, remote config lookup, store and web intents, a feedback email, local
 * notifications, and simple alert, confirm and progress dialogs. onCreate sets up, in order, the window, the social helper,
 * attribution, analytics and remote config. The lifecycle overrides pass pause, resume and destroy
 * on to the banner and social helpers. The destroyed flag and the dialog fields are shared state:
 * onDestroy sets the flag and dismisses every tracked dialog, and each dialog method checks the
 * flag first, so nothing is shown on a dying window. Almost every call swallows its exceptions and
 * falls back to null, an empty result or doing nothing.
 */
package com.belvirex.jewelmania;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.ads.AdManager;
import unnamed.WindowLayoutHelper;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class JewelMania extends Cocos2dxActivity{
	/**
	 * Set only in onDestroy and never reset; once it is true, the dialog methods return without
	 * doing anything.
	 */
	public boolean 						destroyed			= false;
	/**
	 * Holds at most one progress dialog, because showProgressDialog refuses to create another
	 * while this is non-null; dismissProgressDialog and onDestroy clear it after dismissing.
	 */
	public ProgressDialog 				progressDialog 		= null;
	/**
	 * Created by the first alert or confirm dialog. Each dialog's dismiss listener removes it, and
	 * onDestroy dismisses whatever is left and clears the list.
	 */
	public List< AlertDialog > 			alertDialogs 		= null;
	/**
	 * Stays null when onCreate returns early or skips remote config setup; getRemoteConfigValue
	 * then returns an empty result.
	 */
	public FirebaseRemoteConfig          remoteConfig;
	/**
	 * Becomes true only after a successful fetch in fetchRemoteConfig; after that, further
	 * fetchRemoteConfig calls do nothing.
	 */
	public boolean                      remoteConfigFetched = false;
	/**
	 * Assigned in onCreate unless it returns early; logEvent and setConsentStatus do nothing while
	 * this is null.
	 */
	public FirebaseAnalytics            analytics;

	/**
	 * Schedules a local notification: a_totalSecond seconds from now, LocalNotificationReceiver shows
	 * a_text as its text. Each call takes the next request code, counted in the preferences, so
	 * cancelAllLocalNotifications can cancel every one of them, also after a restart.
	 */
	public void onTimerEvent( long a_totalSecond, String a_text ){
		try {
			// From API 33 a notification is shown only once the user has allowed it.
			if( Build.VERSION.SDK_INT >= 33 && checkSelfPermission( Manifest.permission.POST_NOTIFICATIONS ) != PackageManager.PERMISSION_GRANTED ){
				requestPermissions( new String[]{ Manifest.permission.POST_NOTIFICATIONS }, 0 );
			}

			SharedPreferences l_prefs = getSharedPreferences( "LocalNotification", MODE_PRIVATE );
			int l_id = l_prefs.getInt( "count", 0 );
			l_prefs.edit().putInt( "count", l_id + 1 ).apply();

			AlarmManager l_alarmManager = (AlarmManager) getSystemService( ALARM_SERVICE );
			l_alarmManager.set( AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + a_totalSecond * 1000, LocalNotificationReceiver.pendingIntent( this, l_id, a_text ) );
		}catch(Exception exception){

		}
	}

	/**
	 * Cancels the local notifications scheduled through onTimerEvent and removes the ones already
	 * shown.
	 */
	public void cancelAllLocalNotifications(){
		try {
			SharedPreferences l_prefs = getSharedPreferences( "LocalNotification", MODE_PRIVATE );
			AlarmManager l_alarmManager = (AlarmManager) getSystemService( ALARM_SERVICE );
			int l_count = l_prefs.getInt( "count", 0 );
			for( int i = 0; i < l_count; i++ ){
				l_alarmManager.cancel( LocalNotificationReceiver.pendingIntent( this, i, null ) );
			}
			l_prefs.edit().putInt( "count", 0 ).apply();

			((NotificationManager) getSystemService( NOTIFICATION_SERVICE )).cancelAll();
		}catch(Exception exception){

		}
	}

	/**
	 * The engine's exit: finishes the activity.
	 */
	public void gameExit(){
		finish();
	}

	public void onAppInit(){

	}

	/**
	 * Scans every installed package and compares names exactly; a null name, an exception from the
	 * package manager, or no match all return false.
	 */
	public static boolean isPackageInstalled(String packagename) {
		if(packagename == null)
			return false;

		try{
			List<PackageInfo> pkgAppsList = getContext().getPackageManager().getInstalledPackages(0);
			if(pkgAppsList != null) {
				for (int i = 0; i < pkgAppsList.size(); i++) {
					PackageInfo packageInfo = pkgAppsList.get(i);
					if(packageInfo.packageName.equals(packagename))
						return true;
				}
			}

		}catch(Exception exception){

		}

		return false;
	}

	public static JewelMania getInstance(){
		// Casts the Cocos2d-x context to this class, so callers rely on that context being this
		// activity; rateApp reads the package name through it.
		return (JewelMania)getContext();
	}

	/**
	 * Does nothing once the activity is destroyed or when no dialog is showing; otherwise it
	 * dismisses the dialog and clears the field so showProgressDialog can create a new one.
	 */
	public void dismissProgressDialog(){
		if( destroyed ){
			return;
		}

		if( progressDialog != null && progressDialog.isShowing() ){
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * Events logged before onCreate assigns analytics, or after an early return there, are
	 * silently dropped.
	 */
	public void logEvent(String eventName, Bundle params) {
        try{
            if(analytics != null)
                analytics.logEvent(eventName, params);
        }catch(Exception exception){

        }
    }

    /**
     * Maps each flag to GRANTED or DENIED for one Firebase consent type and sends all four in a
     * single setConsent call; for example, true, false, false, false grants analytics storage
     * only.
     */
    public void setConsentStatus( boolean a_analytics, boolean a_ad, boolean a_userData,boolean a_personalization ){
		try{

			if( analytics == null )
				return;

			Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentSettings = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
			consentSettings.put( FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, a_analytics ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
			consentSettings.put( FirebaseAnalytics.ConsentType.AD_STORAGE, a_ad ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
			consentSettings.put( FirebaseAnalytics.ConsentType.AD_USER_DATA, a_userData ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
			consentSettings.put( FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, a_personalization ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
			analytics.setConsent(consentSettings);
		} catch (Exception a_ex) {
		}
	}

	public void onSetupComplete(){
	}

	/**
	 * Reads the label from this app's own package info and returns null if the lookup throws.
	 */
	public String getAppName(){
		try {
			PackageInfo info = getPackageManager().getPackageInfo( getApplication().getPackageName(), 0 );

			return info.applicationInfo.loadLabel(getPackageManager()).toString();
		}catch(Exception exception){

		}

		return null;
	}

	/**
	 * The lookup calls the Application's getPackageName, not this override, so it does not
	 * recurse; any failure returns null, and rateApp builds its store links from this value.
	 */
	@Override
	public String getPackageName(){
		try {
			PackageInfo info = getPackageManager().getPackageInfo( getApplication().getPackageName(), 0 );

			return info.packageName;
		}catch(Exception exception){

		}

		return null;
	}

	/**
	 * Returns null on failure; sendFeedbackEmail substitutes a fixed version string in that case.
	 */
	public String getVersionName(){
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getApplication().getPackageName(), 0);

			return info.versionName;
		}catch(Exception exception){

		}

		return null;
	}

	public String getRemoteConfigValue( String a_key ){
		// Starting from an empty string means a missing remoteConfig or a thrown lookup yields an
		// empty result rather than null.
		String l_result = "";

		try {
			if(remoteConfig != null){
				l_result = remoteConfig.getString( a_key );
			}
		}catch(Exception exception){

		}
				
		return l_result;
	}

	/**
	 * Applies the full-screen, hidden-navigation, sticky-immersive flag set to the decor view.
	 * With sticky true it also installs a listener that reapplies the same flags when the system
	 * clears the fullscreen bit. onCreate passes true once, and onWindowFocusChanged passes false,
	 * so only onCreate installs the listener.
	 */
	public void setImmersiveMode(boolean sticky) {
	     try {
	          final View decorView = getWindow().getDecorView();
	          int newUiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
	                   | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
	                   | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
	                   | View.SYSTEM_UI_FLAG_FULLSCREEN
	                   | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
	                   | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	          decorView.setSystemUiVisibility(newUiOptions);
	          if (sticky) {
	               decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
	                    @Override
	                    public void onSystemUiVisibilityChange(int visibility) {
	                         // sticky Navigation bars
	                         if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
	                              decorView.setSystemUiVisibility(newUiOptions);
	                         }
	                    }
	               });
	          }
        }catch(Exception exception){

        }
	}

	/**
	 * Tries the market URI first and returns if it starts. If no activity handles it,
	 * startActivity throws and the Play Store web URL is tried instead; failure of both is
	 * ignored.
	 */
	public void openMarket( String marketID ) {
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=" + marketID ) );
			startActivity(intent);
			return;
			
		}catch(Exception exception){

		}
		
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + marketID ));
			startActivity(intent);
		}catch(Exception exception){
			
		}

	}

	/**
	 * Uses the same two-step store link as openMarket, but for a fixed package id.
	 */
	public void openOwnMarketPage() {
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=com.phonemaster.jewelhunter" ) );
			startActivity(intent);
			return;
		}catch(Exception exception){

		}

		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.phonemaster.jewelhunter" ));
			startActivity(intent);
		}catch(Exception exception){

		}
	}
	/**
	 * Uses the same market-then-web fallback as openMarket, with the id taken from this app's
	 * package name through getInstance.
	 */
	public void rateApp() {
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("market://details?id=" + JewelMania.getInstance().getPackageName() ) );
			startActivity(intent);
			return;
		}catch(Exception exception){

		}
		
		try {
			Intent intent = new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + JewelMania.getInstance().getPackageName() ));
			startActivity(intent);
		}catch(Exception exception){
			
		}
	}

	/**
	 * Builds the body as leading blank lines for the user to type into, then the passed message,
	 * the app version, device model, SDK level and release, and the native player id. EXTRA_EMAIL
	 * expects an array, so the single address is wrapped, and the chooser lets the user pick the
	 * mail app.
	 */
	public void sendFeedbackEmail(String mailTo, String subject, String message, String title ){
		try {
			String l_appversion = getVersionName();
			if( l_appversion == null )
				l_appversion = "1.0.0";

			// Read from native code through JNI, so the native library must already be loaded; a
			// null result becomes empty.
			String l_userid = LDJNI_ToCppHelper.getServerPlayerNodeID();
			if( l_userid == null )
				l_userid = "";

			String msg = "\n\n\n\n\n" + message + "\n" + "App Name:: Jewel Legend Android" + "\n" + "App Version: " + l_appversion + "\n"
					+ "Device: " + Build.MODEL + "\n" + "OS Version: " + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE  + "\n" + "User ID: " + l_userid + "\n\n";

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {mailTo });
			intent.putExtra( Intent.EXTRA_TEXT, msg);
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
			startActivity(Intent.createChooser(intent, title ));
			
		}catch(Exception a_ex){
		}
	}

	/**
	 * Any failure, including a URL that no app can open, is swallowed.
	 */
	public void openUrl(String webUrl) {
		try{
			Uri webpage = Uri.parse(webUrl);
			Intent myWebLink = new Intent(Intent.ACTION_VIEW, webpage);
			startActivity(myWebLink);
		}catch(Exception exception){

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    
	    // Every result, whatever its request code, is forwarded to LDSocialHelperFB and
	    // LDFacebookHelper after the framework has handled it.
	    LDSocialHelperFB.getInstance().onActivityResult( requestCode, resultCode, data );
	    LDFacebookHelper.sharedInstance().onActivityResult( requestCode, resultCode, data );
	}

	/**
	 * Shows a one-button dialog whose button has no handler and only closes it. The dialog is
	 * tracked in alertDialogs so that onDestroy can dismiss it if it is still open.
	 */
	public void showAlertDialog(String title, String message, String positiveLabel) {
		if( destroyed ){
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveLabel, null);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				alertDialogs.remove( dialog );
			}
		});;
		AlertDialog dialog = builder.create();

		dialog.show();

		if( alertDialogs == null ){
			alertDialogs = new ArrayList<AlertDialog>();
		}

		alertDialogs.add( dialog );

	}

	/**
	 * Works like showAlertDialog with a second, negative button; neither button has a handler, so
	 * either one only dismisses the dialog and no choice is reported back.
	 */
	public void showConfirmDialog( String title, String message, String negativeLabel, String positiveLabel) {
		if( destroyed ){
			return;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(title);
		builder.setMessage(message);
		builder.setNegativeButton(negativeLabel, null);
		builder.setPositiveButton(positiveLabel, null);
		builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				alertDialogs.remove( dialog );
			}
		});
		AlertDialog dialog = builder.create();

		dialog.show();

		if( alertDialogs == null ){
			alertDialogs = new ArrayList<AlertDialog>();
		}

		alertDialogs.add( dialog );

	}

	/**
	 * Ignored after destroy or while a progress dialog is already held, so repeated calls keep the
	 * first message. The dialog is not cancelable, so it stays until dismissProgressDialog or
	 * onDestroy.
	 */
	public void showProgressDialog( String message ) {
		if( destroyed || progressDialog != null ){
			return;
		}

		progressDialog = new ProgressDialog( this );

		progressDialog.setCancelable( false );
		progressDialog.setMessage( message );
		progressDialog.show();

	}

	
	@Override
	public void onBackPressed() {
		Log.d("Jewel___", "__________:onBackPressed");
		
		super.onBackPressed();
	}

	/**
	 * Starts one fetch-and-activate and, on success, sets remoteConfigFetched so later calls skip
	 * fetching; on failure the flag stays false and the next call retries. Binding the listener to
	 * this activity means Play services drops it if the activity stops before the task finishes.
	 */
	public void fetchRemoteConfig(){
		if( !remoteConfigFetched && remoteConfig != null ){
			remoteConfig.fetchAndActivate().addOnCompleteListener( this, new OnCompleteListener<Boolean>() {
				@Override
				public void onComplete( Task<Boolean> task ) {
					if( task.isSuccessful() ){
						boolean updated = task.getResult();
						remoteConfigFetched = true;
						Log.d("Jewel___", "__________:FireBase Config Fetch Success,ABMgr");
					}
					else {
						Log.d("Jewel___", "__________:FireBase Config Fetch Fail");
					}

				}
			});
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		Log.d("Jewel___", "__________:onCreate");

		super.onCreate(savedInstanceState);

		// Not the root of its task: skip the rest of the initialization
		if ( !isTaskRoot() )
		{
			return;
		}


		// Display cutout modes exist from API 28. The attributes are read, changed by the helper
		// and written back, because changing them without setAttributes has no effect on the
		// window.
		if( Build.VERSION.SDK_INT >= 28 ){
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			WindowLayoutHelper.setLayoutInDisplayCutoutMode( lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES );
			getWindow().setAttributes( lp );
		}

		// A failure here is ignored, so it does not stop attribution, analytics or remote config
		// setup.
		try {
			LDSocialHelperFB.getInstance().onCreate( this );
		}
		catch ( Exception a_ex ){
		}

		try {
			// The conversion listener only logs every attribute and reads af_status;
			// requireNonNull throws when that key is absent, and the exception is caught and
			// printed.
			AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {

				@Override
				public void onConversionDataSuccess( Map<String, Object> conversionData ) {
					for ( String attrName : conversionData.keySet() )
						Log.d( "LOG_TAG", "attribute: " + attrName + " = " + conversionData.get( attrName ) );

					try {
						String status = Objects.requireNonNull( conversionData.get( "af_status" ) ).toString();

						boolean b = status.equals( "Organic" );

					}
					catch ( Exception e ) {
						e.printStackTrace();
					}

				}

				@Override
				public void onConversionDataFail( String errorMessage ) {
					Log.d( "LOG_TAG", "error getting conversion data: " + errorMessage );
				}
			};

			AppsFlyerLib.getInstance().setHost( "", "appsflyersdk.com" );
			AppsFlyerLib.getInstance().init( "YOUR_APPSFLYER_DEV_KEY", conversionDataListener, getApplicationContext() );
			AppsFlyerLib.getInstance().collectDataFromLauncherActivity( JewelMania.this );

			// start is deferred until the SDK reports its session ready, instead of being called
			// right after init.
			AppsFlyerLib.getInstance().registerSessionReadyListener( () -> {
				AppsFlyerLib.getInstance().start();
			} );
		}
		catch ( Exception a_ex ){
			Log.e( "Jewel___", "AppsFlyer initialization failed", a_ex );
		}
		


		{
			analytics = FirebaseAnalytics.getInstance(this);
		}

		if( !LDDeviceHelper.isHighANRDevice() ){
			try {
				// remoteConfig is assigned before the settings and defaults are applied, so an
				// exception later in this block leaves it set but possibly unconfigured.
				remoteConfig = FirebaseRemoteConfig.getInstance();

				Map<String, Object> defaults = new HashMap<String, Object>();
				defaults.put("test", "local");
				defaults.put("AB_Test", "0");
				defaults.put("TaiChi_Top10Percent", "100");
				defaults.put("TaiChi_Top20Percent", "100");
				defaults.put("TaiChi_Top30Percent", "100");
				defaults.put("TaiChi_Top40Percent", "100");
				defaults.put("TaiChi_Top50Percent", "100");
				defaults.put("ABVersion_ActivityOpenLevel", "0");
				defaults.put("ABVersion_AdmobKV31", "0");

				FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds( 1L ).build();
				remoteConfig.setConfigSettings( configSettings );

				remoteConfig.setDefaults( defaults );
				remoteConfig.fetchAndActivate();

				// The fetch above has no listener; this call attaches the one that records success
				// in remoteConfigFetched.
				fetchRemoteConfig();
			}
			catch ( Exception a_ex ){
			}
		}

		// Passing true here installs the sticky listener once; later focus gains only reapply the
		// flags.
		setImmersiveMode( true );
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests 5-6-5 RGB color with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

		return glSurfaceView;
	}
	
	@Override
	public void onDestroy() {
		Log.d("Jewel___", "__________:onDestroy");
		
		// Set before anything is dismissed, so dialog calls that arrive during teardown return
		// early.
		destroyed = true;
		
		try{
			if( progressDialog != null && progressDialog.isShowing() ) {
				Log.e("Jewel___", "onDestroy dismiss progressDialog");
				
				progressDialog.dismiss();
				progressDialog = null;
			}
		}catch(Exception exception){

		}
		
		try {
			if (alertDialogs != null) {
				for (AlertDialog alertDialog : alertDialogs) {
					if (alertDialog != null && alertDialog.isShowing()) {
						Log.e("Jewel___", "onDestroy dismiss AlertDialog");

						alertDialog.dismiss();
					}
				}

				alertDialogs.clear();
			}

		}catch(Exception exception){

		}
		
		try{
			// The banner is released before super.onDestroy; a failure here does not block the
			// superclass teardown.
			AdManager.instance.destroyBanner(this);
		}catch( Exception exception ) {
		}
		
		super.onDestroy();
	}
	
	@Override
	public void onPause() {
		Log.d("Jewel___", "__________:onPause"); 

		
        // The banner and social helper are paused before super.onPause. An exception from the
        // banner skips the social helper's pause but is printed.
        try {
        	AdManager.instance.pauseBanner(this);
        	
        	LDSocialHelperFB.getInstance().onPause(this);
        }catch (Exception ex) {
       		ex.printStackTrace();
       	}
		super.onPause();
	}
	
	@Override
	public void onResume() {
		Log.d("Jewel___", "__________:onResume");

		// Here super runs first, the reverse of onPause, and then the banner and social helper
		// resume.
		super.onResume();
		
		try {
			AdManager.instance.resumeBanner(this);

			LDSocialHelperFB.getInstance().onResume(this);
		}catch (Exception ex) {
       		ex.printStackTrace();
       	}
		
		try {
			// Gives focus back to the Cocos2d-x GL view if another view holds it, so input goes to
			// the game; skipped when no GL view exists.
			View vFocus = getCurrentFocus();
			if (vFocus != Cocos2dxGLSurfaceView.getInstance() && Cocos2dxGLSurfaceView.getInstance() != null) {
			    Cocos2dxGLSurfaceView.getInstance().requestFocus();
			}
		}catch (Exception ex) {
       		
       	}
	}
	
	@Override
	public void onStart() {
		Log.d("Jewel___", "__________:onStart"); 
		
		super.onStart();
	}
	
	@Override
	public void onStop() {
		Log.d("Jewel___", "__________:onStop");

		super.onStop();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

        // Reapplies the immersive flags each time the window regains focus, because the system may
        // clear them while focus is elsewhere.
        if (hasFocus) {
        	
        	setImmersiveMode( false );

        }
    }
}
