/*
 * Static entry points that build an analytics parameter Bundle and pass it, with an event name, to
 * JewelMania.getInstance().logEvent. Each call posts a Runnable through runOnUiThread, so the
 * Bundle is built and logged later on the UI thread, not on the caller's thread, using the final
 * arguments captured by the Runnable. Most methods catch exceptions both around the post and
 * inside the Runnable, so a failure there is silent to the caller. The methods share no state
 * except the JewelMania singleton returned by getInstance().
 */
package com.belvirex.jewelmania;

import android.os.Bundle;

/**
 * Static bridge that forwards named events with Bundle parameters to JewelMania.getInstance().logEvent, always
 * posting the work to the UI thread.
 */
public class LDJniUmengHelper {
	/**
	 * Public mutable flag that starts false; none of the methods below read or write it.
	 */
	public static boolean didUpdateOnlineConfigParam = false;
    
    /**
     * Logs eventName with an empty Bundle, so the event carries no parameters.
     */
    public static void event(final String eventName) {
        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();
                        JewelMania.getInstance().logEvent(eventName, params);
                    }
                    catch (Exception e) {

                    }
                }
            } );

        }
        catch (Exception e) {

        }
    }

    /**
     * Always logs the fixed event name "select_content"; for example eventSC("shop", "pack") logs
     * content_type=shop and item_id=pack.
     */
    public static void eventSC(final String contentType, final String itemId) {
        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();
                        params.putString("content_type", contentType);
                        params.putString("item_id", itemId);
                        JewelMania.getInstance().logEvent("select_content", params);
                    }
                    catch (Exception e) {

                    }
                }
            } );

        }
        catch (Exception e) {

        }
    }

    public static void fibEvent(final String eventName, final String key, final String value){
        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();

                        // The pair is added only when both key and value are non-null and
                        // non-empty; fibEvent("x", "level", "") logs event x with an empty Bundle.
                        if(key != null && !key.equals("")) {
                            if(value != null && !value.equals("")) {
                                params.putString(key, value);
                            }
                        }

                        // The event is logged even when no parameter was added.
                        JewelMania.getInstance().logEvent(eventName, params);
                    }
                    catch (Exception e) {
                    }
                }
            } );

        }
        catch (Exception e) {
        }
    }

    public static void fibEvent_adRevenue001(final String eventName, final String contentType, final double value){
        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();

                        // The null check also guards the double: with a null contentType, neither
                        // content_type nor value is added, and the event is logged bare.
                        if(contentType != null) {
                            params.putString("content_type", contentType);
                            params.putDouble("value", value);
                        }

                        JewelMania.getInstance().logEvent(eventName, params);
                    }
                    catch (Exception e) {
                    }
                }
            } );

        }
        catch (Exception e) {
        }
    }

    public static void fibEvent_onPaidEvent(final String eventName, final String currency, final String contentType, final double value){
        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();

                        // Both strings must be non-null; if either is null, all three parameters
                        // are left out, including the non-null one.
                        if(currency != null && contentType != null) {
                            params.putString("currency", currency);
                            params.putString("content_type", contentType);
                            params.putDouble("value", value);
                        }

                        JewelMania.getInstance().logEvent(eventName, params);
                    }
                    catch (Exception e) {
                    }
                }
            } );

        }
        catch (Exception e) {

        }
    }

    /**
     * The posted Runnable does nothing; only the call on getInstance() and the runOnUiThread post
     * take place.
     */
    public static void bonus(final float coins, final int virtual_currency_type) {
        JewelMania.getInstance().runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }

    public static void bonusItem(final String item, final float price, final int amount, final int itemtype) {
        JewelMania.getInstance().runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }
    /**
     * Unlike the other methods, the runOnUiThread call is not wrapped, so an exception from
     * getInstance() or from posting reaches the caller.
     */
    public static void setUserLevel(final int level) {
        JewelMania.getInstance().runOnUiThread(new Runnable() {
            public void run() {
                try {
                    Bundle params = new Bundle();
                    // The character value is a fixed string, whatever the caller passes.
                    params.putString("character", "Player");
                    // The int level is widened to a long by putLong, so it is stored as a long
                    // under "level".
                    params.putLong("level", level);
                    JewelMania.getInstance().logEvent("level_up", params);
                }
                catch (Exception e) {

                }

            }});
    }

    public static void event(final String eventName, final String key, final String value) {

        try {
            JewelMania.getInstance().runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Bundle params = new Bundle();
                        // key is used both as a Bundle key and as the content_type value; if key
                        // is "content_type" or "item_id", a later put overwrites it. For example,
                        // event("e", "item_id", "5") ends with content_type=item_id and item_id=5.
                        params.putString(key, value);
                        params.putString("content_type", key);
                        params.putString("item_id", value);
                        JewelMania.getInstance().logEvent(eventName, params);
                    }
                    catch (Exception e) {

                    }
                }
            } );

        }
        catch (Exception e) {

        }
    }
}
