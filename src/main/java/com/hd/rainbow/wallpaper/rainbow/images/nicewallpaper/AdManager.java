/*
 * Manages interstitial ads from AdMob, Facebook Audience Network or Unity Ads. The network is
 * chosen by comparing the name given to setNetwork with network names that init reads from the
 * "above" SharedPreferences file. There are two paths: load preloads into the public* slots and
 * showAd shows that ad later, while loadAndShow loads into its own slots and calls showAdLoaded
 * from the network's ready callback. Both show paths add to per-day "vacuum" counters, may first
 * start an intermediate activity for result, and end in showLoadedAd, where adLoadedFlow picks the
 * slot. Clicks, and finished Unity ads, add to per-day "animals" counters. All state is static, so
 * init must run before any other call.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * Every member is static and nothing is synchronized; listener callbacks read the static fields
 * when they fire, so a later load or loadAndShow call changes the activity, placement and
 * preferences that an earlier ad's callbacks use.
 */
public class AdManager {
    /**
     * Reassigned to the caller's "above" preferences at nearly every entry point; listeners and
     * showLoadedAd use whichever instance is stored here when they run.
     */
    private static SharedPreferences prefs;
    private static com.facebook.ads.InterstitialAd publicFacebookAd;
    private static AdRequest adRequest;
    public static InterstitialAd publicAdmobAd;
    /**
     * Set only by setNetwork and compared with equals against networkAdMob, networkFacebook and
     * networkUnity, so those stored names must be lowercase to match; setNetwork must run before
     * any load.
     */
    private static String network;
    private static String tag;
    public static String unityGameId = "";
    public static String unityPlacement = "";

    /**
     * Incremented by every load and loadAndShow call and never reset; isAdReady only checks it for
     * zero, to report false before the first load.
     */
    private static int loadCount;
    private static String empty;
    private static String networkFacebook;
    private static String networkAdMob;
    private static String networkUnity;
    /**
     * Set only by showAd; its local class name is compared with currentActivity's before a
     * preloaded ad is shown.
     */
    private static Activity launchActivity;
    /**
     * Activity of the latest load or loadAndShow call; isAdReady and showAd need the caller to
     * have the same local class name, and the intermediate activity and Unity shows start from it.
     */
    private static Activity currentActivity;
    /**
     * Set only in showAd, and used as the toast context in isAdReady and showLoadedAd.
     */
    private static Context appContext;
    /**
     * Set by load and loadAndShow; used as the toast context in their listeners and as the Intent
     * context in showAdLoaded.
     */
    private static Context context;
    /**
     * Parsed in init; onActivityResult acts only on results that carry this code.
     */
    private static int requestCode;
    /**
     * True after showAdLoaded and false after showAd; showLoadedAd reads it when it runs, possibly
     * after the intermediate activity returns, to choose between the loadAndShow slots and the
     * public* slots.
     */
    private static boolean adLoadedFlow;
    public static String publicUnityGameId = "";
    public static String publicUnityPlacement = "";

    private static InterstitialAd admobAd;
    private static com.facebook.ads.InterstitialAd facebookAd;
    private static String errorSuffix;
    /**
     * Removed from the java.sql.Date text so that day stamps in counter keys are plain digits.
     */
    private static String dateSeparator;
    public static String loadAndShowPlacement;
    public static String lastPlacement;
    public static String loadPlacement;
    public static String showPlacement;
    private static String numberFallback;

    /**
     * String.toLowerCase uses the default locale, and a null argument throws NullPointerException.
     */
    public static void setNetwork(String network) {
        AdManager.network = network.toLowerCase();
    }

    public static void init(Activity context) {
        // networkFacebook serves as the initialised marker: getString with a non-null default
        // never returns null, so after the first run this block is skipped and the stored values
        // are not read again.
        if (networkFacebook == null) {
            prefs = context.getSharedPreferences("above", 0);
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("shifts",empty);
            numberFallback = prefs.getString("hoop",empty);
            networkFacebook = prefs.getString("architect",empty);
            networkAdMob = prefs.getString("assists",empty);
            networkUnity = prefs.getString("almost",empty);
            // The "bugs" value is used, or the "hoop" value when "bugs" is missing;
            // Integer.parseInt throws NumberFormatException, which is not caught here, when the
            // chosen value is not a decimal int.
            requestCode = Integer.parseInt(prefs.getString("bugs",numberFallback));
            // java.sql.Date.toString gives yyyy-mm-dd; removing this separator leaves yyyymmdd, so
            // every counter key changes once per day in the default time zone.
            dateSeparator = "-";
        }

    }

    public static long getShowCount(Activity context, String placement) {
        // Matches the key showAd and showAdLoaded write: "vacuum", then the yyyymmdd stamp, then
        // the placement. init must have run, because dateSeparator is null before it and
        // String.replace throws on a null target.
        String key = "vacuum" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placement;
        prefs = context.getSharedPreferences("above", 0);
        return prefs.getLong(key,0);
    }

    public static long getClickCount(Activity context, String placement) {
        // Matches the key the click listeners write, built the same way with the "animals" prefix;
        // it reads 0 for placements with no click today.
        String key = "animals" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty) + placement;
        prefs = context.getSharedPreferences("above", 0);
        return prefs.getLong(key,0);
    }

    // Counts the call; true after the first `offset` calls, then every `interval` calls, while the "frontgate" count stays under `limit`.
    public static Boolean shouldShowAd(Activity context, String tag, Long offset, Long interval, Long limit) {
        prefs = context.getSharedPreferences("above", 0);
        SharedPreferences.Editor editor = prefs.edit();
        String key = "dissent" + tag;
        // The call counter is stored before the decision, so every call advances it, including
        // calls that return false.
        Long currentCount = prefs.getLong(key,0) + 1;
        editor.putLong(key,currentCount);
        editor.apply();
        prefs = context.getSharedPreferences("above", 0);
        // The "frontgate" count is only read here; this class never writes it.
        Long counterLong = prefs.getLong("frontgate" + tag,0);
        // Example with offset 2 and interval 3: counts 1 and 2 fail the offset test; count 3 gives
        // delta 0 and true; counts 4 and 5 give delta 1 and 2; count 6 gives delta 3 and true
        // again. An interval of 0 throws ArithmeticException once the count passes offset, and a
        // null argument throws on unboxing.
        Long delta = currentCount - offset - 1;
        if (currentCount > offset && delta % interval == 0 && counterLong < limit) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads an interstitial and shows it as soon as it arrives. It uses the admobAd, facebookAd
     * and unityPlacement slots, which are separate from the ones load() fills. Every network
     * shows through showAdLoaded, which counts the show: AdMob and Facebook once loaded, Unity once
     * ready.
     */
    public static void loadAndShow(final String unit, Activity context, Long countdownMillis, final String placement) {
        // Assigned before the try so that the catch block can read the "https" flag.
        prefs = context.getSharedPreferences("above", 0);
        try {
            // Overwriting currentActivity here also changes the activity that isAdReady and showAd
            // compare against for preloaded ads.
            currentActivity = context;
            AdManager.context = context;
            loadAndShowPlacement = placement;
            lastPlacement = placement;
            AdManager.tag = tag;
            loadCount++;
            // Each call builds a new ad object, dropping the reference to any earlier one in this
            // slot.
            if (network.equals(networkAdMob)) {
                admobAd = new InterstitialAd(context);
                admobAd.setAdUnitId(unit);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // This checks the static slot, not the ad that fired the callback, so an
                        // ad whose slot destroyAd cleared is not shown.
                        if (admobAd != null) {
                            // countdownMillis is a Long captured by the listener and is unboxed here, so
                            // a null countdownMillis fails only at load time.
                            showAdLoaded(currentActivity, countdownMillis, placement);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorSuffix);
                        // Error toasts appear only when the "https" preference is true; otherwise
                        // the error goes to standard output only.
                        if (prefs.getBoolean("https",false)) {
                            Toast.makeText(AdManager.context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        // A user leaving the app from the ad counts as a click. It is added once
                        // under loadAndShowPlacement as it stands when the callback runs, and once
                        // under the key named by the "told" preference.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "animals" + date.replace(dateSeparator,empty) + loadAndShowPlacement;
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();
                        // Reloads prefs from currentActivity, which belongs to the latest load
                        // call and not necessarily to the call that loaded this ad.
                        prefs = currentActivity.getSharedPreferences("above", 0);
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (network.equals(networkFacebook)) {
                // The unit string is passed as the Facebook placement id; loadAd is asynchronous,
                // and onAdLoaded below starts the show.
                facebookAd = new com.facebook.ads.InterstitialAd(context, unit);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("https",false)) {
                            Toast.makeText(AdManager.context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // As in the AdMob branch, a facebookAd that destroyAd already released is
                        // still non-null here, because destroyAd keeps the Facebook references.
                        if (facebookAd != null) {
                            showAdLoaded(currentActivity, countdownMillis, placement);
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Facebook reports clicks directly, and they are added to the same two
                        // daily "animals" keys as AdMob clicks.
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "animals" + date.replace(dateSeparator,empty) + loadAndShowPlacement;
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("above", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            } else if (network.equals(networkUnity)) {
                // unit must have the form "gameId#placement". split drops trailing empty strings,
                // so "game#" yields one part and "a#b#c" three parts, and both reach the else
                // branch.
                String[] segs = unit.split("#");
                unityGameId = "";
                unityPlacement = "";
                if (segs.length == 2) {
                    unityGameId = segs[0];
                    unityPlacement = segs[1];
                    // If the placement is already ready, initialize is skipped and it is shown at
                    // once.
                    if (!UnityAds.isReady(unityPlacement)) {
                        // The last argument is the testMode flag of this UnityAds.initialize
                        // overload; it is taken from the same "https" preference that turns on
                        // error toasts.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // unityPlacement is read when the callback fires; ready events for
                                // other placements, or events after a later call has changed it,
                                // do not show anything.
                                if (s.equals(unityPlacement)) {
                                    showAdLoaded(currentActivity, countdownMillis, placement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the click counters; SKIPPED adds
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "animals" + date.replace(dateSeparator,empty) + loadAndShowPlacement;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("above", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "animals" + date.replace(dateSeparator,empty) + loadAndShowPlacement;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("above", 0);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("https",false)) {
                                    Toast.makeText(AdManager.context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("https",false));
                    } else {
                        showAdLoaded(currentActivity, countdownMillis, placement);
                    }
                } else {
                    // A unit that does not split into exactly two parts only produces the
                    // "tonight" toast, and only when "https" is set.
                    if (prefs.getBoolean("https",false)) {
                        Toast.makeText(AdManager.context, prefs.getString("tonight",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown while setting up the ad is printed and, when "https" is set,
            // toasted; nothing is retried.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(AdManager.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Preloads into the public* slots without showing. Showing happens later through isAdReady and
     * showAd. Clicks are keyed by loadPlacement, which the next load() call overwrites.
     */
    public static void load(final String unit, Activity context, final String placement) {
        // Assigned before the try so that the catch block can read the "https" flag.
        prefs = context.getSharedPreferences("above", 0);
        try {
            currentActivity = context;
            AdManager.context = context;
            AdManager.tag = tag;
            AdManager.loadPlacement = placement;
            AdManager.lastPlacement = placement;
            loadCount++;
            if (network.equals(networkAdMob)) {
                publicAdmobAd = new InterstitialAd(context);
                publicAdmobAd.setAdUnitId(unit);
                adRequest = new AdRequest.Builder().build();
                publicAdmobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load errors are logged under the "publicity" tag with errorSuffix
                        // appended.
                        Log.e("publicity",errorCode + errorSuffix);
                        if (prefs.getBoolean("https",false)) {
                            Toast.makeText(AdManager.context, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "animals" + date.replace(dateSeparator,empty) + loadPlacement;
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("above", 0);
                    }
                });
                publicAdmobAd.loadAd(adRequest);
            } else if (network.equals(networkFacebook)) {
                publicFacebookAd = new com.facebook.ads.InterstitialAd(context, unit);
                publicFacebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("publicity", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("https",false)) {
                            Toast.makeText(AdManager.context, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();
                        String date = new Date(System.currentTimeMillis()).toString();
                        String key = "animals" + date.replace(dateSeparator,empty) + loadPlacement;
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                        editor.putLong(key,prefs.getLong(key,0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("above", 0);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                publicFacebookAd.loadAd();
            } else if (network.equals(networkUnity)) {
                // Same "gameId#placement" format as loadAndShow, but a malformed unit here leaves
                // both public ids empty and shows no message.
                String[] segs = unit.split("#");
                publicUnityGameId = "";
                publicUnityPlacement = "";
                if (segs.length == 2) {
                    publicUnityGameId = segs[0];
                    publicUnityPlacement = segs[1];
                    // An already ready placement needs nothing more. Otherwise Unity is
                    // initialised with a listener that only counts finished ads, and readiness is
                    // polled later through isAdReady.
                    if (!UnityAds.isReady(publicUnityPlacement)) {
                        UnityAds.initialize(currentActivity, publicUnityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "animals" + date.replace(dateSeparator,empty) + loadPlacement;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("above", 0);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String date = new Date(System.currentTimeMillis()).toString();
                                    String key = "animals" + date.replace(dateSeparator,empty) + loadPlacement;
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    key = "animals" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
                                    editor.putLong(key,prefs.getLong(key,0) + 1);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("above", 0);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("https",false)) {
                                    Toast.makeText(AdManager.context, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("https",false));
                    }
                }
            }  else {
                // Reached for a network that matches none of the three stored names; the toast
                // text is the "tonight" preference.
                if (prefs.getBoolean("https",false)) {
                    Toast.makeText(context, context.getSharedPreferences("above",0).getString("tonight",empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("publicity", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(AdManager.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns true only when context has the same local class name as the activity of the latest
     * load, at least one load has run, and the current network's public slot reports a loaded ad;
     * any exception gives false.
     */
    public static boolean isAdReady(Activity context) {
        if (currentActivity == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        prefs = context.getSharedPreferences("above", 0);
        // Comparing local class names rather than instances lets a recreated instance of the same
        // activity class still pass.
        if (!currentActivity.getLocalClassName().equals(context.getLocalClassName())) {
            return false;
        }
        try {
            if (loadCount == 0) {
                return false;
            }
            if (network.equals(networkAdMob)) {
                if (publicAdmobAd == null) return false;
                return publicAdmobAd.isLoaded();
            } else if (network.equals(networkFacebook)) {
                if (publicFacebookAd == null) return false;
                return publicFacebookAd.isAdLoaded();
            } else if (network.equals(networkUnity)) {
                // Every Unity readiness check also clears unityGameId and unityPlacement, which
                // are the loadAndShow slots and not the public ones.
                unityGameId = "";
                unityPlacement = "";
                return UnityAds.isReady(publicUnityPlacement);
            }  else {
                if (prefs.getBoolean("https",false)) {
                    Toast.makeText(appContext, prefs.getString("tonight",empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception ex) {
            Log.e("publicity",ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }

    /**
     * Shows the ad preloaded by load; callers are expected to check isAdReady first.
     */
    public static void showAd(Activity context, long countdownMillis, String placement) {
        prefs = context.getSharedPreferences("above", 0);
        // Cleared before anything else so that showLoadedAd, whether it runs now or after the
        // activity result, takes the public* slots.
        adLoadedFlow = false;
        try {
            launchActivity = context;
            appContext = context.getApplicationContext();
            // When the caller is a different activity class from the one that loaded, the
            // "galveston" toast may appear and the method returns before counting. A null
            // currentActivity (no load yet) throws here, and the catch below logs it.
            if (!currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                if (prefs.getBoolean("https",false)) {
                    Toast.makeText(appContext, prefs.getString("galveston",empty), Toast.LENGTH_LONG).show();
                }
                return;
            }
            showPlacement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            // The show is counted before the ad is shown and whether or not the public slot holds
            // a loaded ad, once under the placement and once under the key named by the "told"
            // preference.
            String key = "vacuum" + date.replace(dateSeparator,empty) + placement;
            editor.putLong(key,prefs.getLong(key,0)+1);
            key = "vacuum" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
            editor.putLong(key,prefs.getLong(key,0)+1);
            editor.apply();
            prefs = context.getSharedPreferences("above", 0);
            // A nonzero countdownMillis first opens an intermediate activity for result. The ad then
            // appears only after onActivityResult receives RESULT_OK. Zero shows it at once.
            if (countdownMillis != 0) {
                // The "cuisine" extra carries countdownMillis as a long, and "shin" carries a
                // preference string; the result comes back through onActivityResult with
                // requestCode.
                Intent intent = new Intent(appContext, zeeshan.class);
                intent.putExtra("cuisine",countdownMillis);
                intent.putExtra("shin",prefs.getString("shin",empty));
                launchActivity.startActivityForResult(intent,requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            Log.e("publicity",ex.getMessage() + errorSuffix);
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Called from the loadAndShow callbacks with currentActivity; it counts the show the same way
     * showAd does, but skips the activity check.
     */
    public static void showAdLoaded(Activity context, long countdownMillis, String placement) {
        prefs = context.getSharedPreferences("above", 0);
        adLoadedFlow = true;
        try {
            showPlacement = placement;
            SharedPreferences.Editor editor = prefs.edit();
            String date = new Date(System.currentTimeMillis()).toString();
            String key = "vacuum" + date.replace(dateSeparator,empty) + placement;
            editor.putLong(key,prefs.getLong(key,0)+1);
            key = "vacuum" + date.replace(dateSeparator,empty) + prefs.getString("told",empty);
            editor.putLong(key,prefs.getLong(key,0)+1);
            editor.apply();
            prefs = context.getSharedPreferences("above", 0);
            if (countdownMillis != 0) {
                // Only on this path is "risk" set to the "sidewalk" value before the intermediate
                // activity starts; showLoadedAd replaces it with the "hollywood" value just before
                // the ad shows.
                prefs.edit().putString("risk",prefs.getString("sidewalk",empty)).apply();
                // The Intent is built from AdManager.context but started from currentActivity; the
                // latest load or loadAndShow call set both.
                Intent intent = new Intent(AdManager.context, zeeshan.class);
                intent.putExtra("cuisine",countdownMillis);
                intent.putExtra("shin",prefs.getString("shin",empty));
                currentActivity.startActivityForResult(intent,requestCode);
            } else {
                showLoadedAd();
            }
        } catch (Exception ex) {
            // Unlike the other entry points, this catch only toasts and writes nothing to the log.
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(AdManager.context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    public static void destroyAd(Activity context) {
        try {
            // A null network means setNetwork never ran, and there is nothing to release.
            if (network != null) {
                if (network.equals(networkAdMob)) {
                    if (publicAdmobAd != null) {
                        // AdMob interstitials are released only by dropping these references,
                        // while the Facebook branch calls destroy and keeps the references; Unity
                        // has no per-ad object to release.
                        publicAdmobAd = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (network.equals(networkFacebook)) {
                    if (publicFacebookAd != null) {
                        publicFacebookAd.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (network.equals(networkUnity)) {
                } else {
                    if (prefs.getBoolean("https",false)) {
                        Toast.makeText(context, prefs.getString("tonight",empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("publicity",ex.getMessage());
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Must receive the result of the intermediate activity that showAd or showAdLoaded started.
     * Any other request code, or any result other than RESULT_OK, leaves the ad unshown.
     */
    static void onActivityResult(int code, int resultCode, Intent intent) {
        if (code == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadedAd();
            }
        }
    }

    static void showLoadedAd() {
        try {
            // The "hollywood" preference value is written to "risk" right before each show. This
            // local tag hides the static field of the same name.
            String tag = prefs.getString("hollywood",empty);
            if (network.equals(networkAdMob)) {
                // adLoadedFlow holds the value set by whichever of showAd or showAdLoaded ran
                // last, so an interleaved call can switch the slot between the request and the
                // result.
                if (adLoadedFlow) {
                    if (admobAd != null) {
                        prefs.edit().putString("risk",tag).apply();
                        admobAd.show();
                    }
                } else {
                    if (publicAdmobAd != null) {
                        prefs.edit().putString("risk",tag).apply();
                        publicAdmobAd.show();
                    }
                }
            } else if (network.equals(networkFacebook)) {
                if (adLoadedFlow) {
                    if (facebookAd != null) {
                        prefs.edit().putString("risk",tag).apply();
                        facebookAd.show();
                    }
                } else {
                    if (publicFacebookAd != null) {
                        prefs.edit().putString("risk",tag).apply();
                        publicFacebookAd.show();
                    }
                }
            } else if (network.equals(networkUnity)) {
                // Unity placements are shown without another readiness check, from
                // currentActivity.
                if (adLoadedFlow) {
                    prefs.edit().putString("risk",tag).apply();
                    UnityAds.show(currentActivity, unityPlacement);
                } else {
                    prefs.edit().putString("risk",tag).apply();
                    UnityAds.show(currentActivity, publicUnityPlacement);
                }
            }  else {
                // Reached for an unrecognised network; the toast uses appContext, which only
                // showAd sets.
                if (prefs.getBoolean("https",false)) {
                    Toast.makeText(appContext, prefs.getString("tonight",empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex) {
            // Exceptions from show calls are logged under "publicity" and, when "https" is set,
            // toasted; the ad is not retried.
            Log.e("publicity",ex.getMessage());
            if (prefs.getBoolean("https",false)) {
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
