/*
 * Shows a gallery of bundled wallpaper thumbnails with a full-size preview of the selected one,
 * and lets the user set it as wallpaper, save it to Downloads or share it. onCreate first copies
 * bundled key/value strings into the "above" preferences and reads them into fields. It then
 * settles on a config: the cached JSON copy, a default built from the bundled values, or a newer
 * record read from a Firebase Realtime Database path, chosen by comparing version numbers.
 * applyConfig(), onResume(), showGalleryAd() and the adapter's getView() combine that config's
 * numbers and helm strings with counters kept in the preferences to decide when AdManager is asked
 * to load or show something. Preview decoding runs in an AsyncTask, and each new selection cancels
 * and replaces it.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class gives extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery gallery;
    /**
     * Set by saveToDownloads() from R.array.knives, and read by showSaveResult(), so a save must
     * run before its result screen.
     */
    String savedName;
    /**
     * Version stamped on every default config, and also the minimum version a cached config needs
     * before the offline and error paths will apply it.
     */
    long defaultVersion;
    /**
     * Version of the cached config. It is 0 until a cache is found, and becomes defaultVersion
     * once a default has been stored.
     */
    Long localVersion;
    /**
     * One random draw per onCreate, compared with config.amil in applyConfig().
     */
    long launchDraw;
    /**
     * At most one preview decode is tracked. onItemSelected() cancels an unfinished one before
     * starting the next, and onPostExecute() clears it.
     */
    private ImageDecodeTask decodeTask;
    /**
     * Bitmap currently in the preview. It is recycled when the next decode replaces it.
     */
    private Bitmap preview;
    RemoteConfig mLocalConfig;
    FirebaseDatabase mFirebaseInstance;
    DatabaseReference mFirebaseDatabase;
    private ImageView previewView;
    /**
     * thumbIds and imageIds are filled in parallel by collectImageIds(). A gallery position
     * indexes both lists.
     */
    private ArrayList<Integer> thumbIds;
    private ArrayList<Integer> imageIds;
    /**
     * All persistent state lives in the "above" preferences file. prefs is fetched again after
     * most apply() calls.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    String defaultDebugCode;
    String startPlacement;
    String appsTag;
    VersionedConfig localRecord;
    RemoteConfig config;
    /**
     * Number of gallery ad checks fired from getView() in this activity instance. 0 selects the
     * first-check threshold.
     */
    long galleryAdChecks;
    long resumeCount;
    long outcomes;
    VersionedConfig remoteRecord;
    Long remoteVersion;
    boolean answered;
    /**
     * Default value for every preferences lookup in onCreate, so a missing key yields this value.
     */
    String empty;
    String galleryTag;
    String countdownTag;
    String configPathPrefix;
    String resultPlacement;
    String debugCode;
    String non;
    String dateColumn;
    String numberFallback;
    String apparently;
    String rateSwitch;
    String resultClosePlacement;
    String otherPlacement2;
    String imageResourceType;

    String appsPlacement;
    /**
     * Upper bound for the random draws in onCreate, and the quality argument in shareImage().
     */
    int percentScale;
    String pathSeparator;
    String shareTitle;
    String shareDir;
    String mediaType;
    String errorSuffix;
    String adShownTag;
    String otherPlacement1;
    String resultTag;
    String fileExtension;
    String extensionSeparator;
    String shareFileName;
    String otherPlacement3;
    String galleryPlacement;
    String pathColumnSuffix;
    String nameJoiner;
    String mimeColumn;
    String flagsFallback;
    /**
     * Counts thumbnail views built since the last gallery ad check. getView() resets it to 0 after
     * each check.
     */
    int viewCount = 0;
    /**
     * When true, a selection starts no preview decode. No code in this class assigns it, so it
     * keeps Java's default of false.
     */
    boolean westport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both counters start over for each new activity instance.
        resumeCount = 0;
        galleryAdChecks = 0;
        // Both the preferences and the editor must exist before loadBundledSettings() runs, because it
        // writes every bundled key through them.
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadBundledSettings();
        // The reads below take values that loadBundledSettings() just wrote, or that earlier runs
        // left in the file.
        empty = "";
        numberFallback = prefs.getString("hoop", empty);
        flagsFallback = prefs.getString("agriya", empty);
        apparently = prefs.getString("slaves", empty);
        otherPlacement1 = prefs.getString("bugzilla", empty);
        otherPlacement2 = prefs.getString("contra", empty);
        galleryTag = prefs.getString("apparatus", empty);
        startPlacement = prefs.getString("temp", empty);
        galleryPlacement = prefs.getString("glenn", empty);
        resultTag = prefs.getString("testing", empty);
        resultPlacement = prefs.getString("checkpoint", empty);
        resultClosePlacement = prefs.getString("gamefaqs", empty);
        appsTag = prefs.getString("changes", empty);
        appsPlacement = prefs.getString("isaivalan", empty);
        otherPlacement3 = prefs.getString("plotting", empty);
        configPathPrefix = prefs.getString("luna", empty);
        adShownTag = prefs.getString("hollywood", empty);
        countdownTag = prefs.getString("sidewalk", empty);
        debugCode = prefs.getString("criticism", empty);
        defaultDebugCode = prefs.getString("sung", empty);
        errorSuffix = prefs.getString("shifts", empty);
        mediaType = prefs.getString("scenario", empty);
        shareDir = prefs.getString("toshan", empty);
        extensionSeparator = prefs.getString("espanol", empty);
        nameJoiner = prefs.getString("joints", empty);
        non = prefs.getString("judgment", empty);
        pathSeparator = prefs.getString("rahas", empty);
        shareFileName = prefs.getString("dhanajit", empty);
        fileExtension = prefs.getString("owen", empty);
        pathColumnSuffix = prefs.getString("evident", empty);
        dateColumn = prefs.getString("struct", empty);
        mimeColumn = prefs.getString("vacation", empty);
        rateSwitch = prefs.getString("labour", empty);
        imageResourceType = prefs.getString("cracker", empty);
        shareTitle = prefs.getString("carlisle", empty);
        // Long.parseLong throws NumberFormatException when the stored text is not a number.
        // onCreate then fails before any layout is built.
        defaultVersion = Long.parseLong(prefs.getString("measurable", numberFallback));
        outcomes = Long.parseLong(prefs.getString("shop", numberFallback));
        // Reads the same key as defaultVersion, so both hold one number. A value outside int range
        // makes parseInt throw here.
        percentScale = Integer.parseInt(prefs.getString("measurable", numberFallback));

        try {
            getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }


	    viewCount = 0;
		
        // Initialised before any other AdManager call in this class.
        AdManager.init(gives.this);
        // nextInt(percentScale) + 1 gives 1..percentScale, and percentScale must be positive or nextInt throws. With
        // percentScale = 100 this yields 1..100.
        launchDraw = new Random().nextInt(percentScale) + 1;
        // A fresh editor collects the launch-time writes below and commits them in one apply().
        editor = prefs.edit();
    

    // onResume() reads "risk" back after this launch.
    editor.putString("risk", galleryTag);
    // "affirmed" grows by one on each onCreate and is never reset here, so it counts creations
    // across launches.
    editor.putLong("affirmed", 1 + prefs.getLong("affirmed", 0));
    // These three are reset on every creation. showSetResult() and showSaveResult() then increment
    // "assess" and "speedway" within this launch.
    editor.putLong("assess", 0);
    editor.putLong("speedway", 0);
    editor.putLong("volumes", 0);

    // Each key below holds its own draw in 1..percentScale. Keys are "frontgate" followed by a stored
    // name, so two equal names share one key and the later draw wins.
    editor.putLong("frontgate"+otherPlacement1, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+otherPlacement2, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+startPlacement, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+galleryPlacement, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+resultPlacement, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+resultClosePlacement, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+appsPlacement, new Random().nextInt(percentScale) + 1);
    editor.putLong("frontgate"+otherPlacement3, new Random().nextInt(percentScale) + 1);

    // "stamps" starts true on each launch and applyConfig() may clear it. "https" starts false, so
    // error toasts stay off until applyConfig() sees the debug code.
    editor.putBoolean("stamps", true);
    editor.putBoolean("https", false);
    editor.putString("shin", prefs.getString("turnover", empty));
    // apply() updates the in-memory values at once and writes to disk later, so reads through
    // prefs see the new values right away.
    editor.apply();
    prefs = getSharedPreferences("above", Context.MODE_PRIVATE );


        // The gallery is built before any config decision, because getView() parses the cached
        // config on its own.
        buildLayout();


	    Gson gson = new Gson();
        // The cached config is stored as Gson JSON in "success".
        String configJson = prefs.getString("success",empty);
        localRecord = new VersionedConfig();
        localVersion = 0L;

        // A cached config ("success") only counts together with its version in "heroic". With no
        // cache, localVersion stays 0.
        if( !configJson.equals(empty) ) {
            localRecord.andreas = gson.fromJson(configJson, RemoteConfig.class);
            localVersion = prefs.getLong("heroic", 0);
            localRecord.hill = localVersion;
        }

        // With no usable local version, a default config is built and stored at version defaultVersion,
        // and that version is used from then on.
        if( localVersion.longValue() == 0) {
            storeDefaultConfig();
            localVersion = defaultVersion;
        }

        // The remote check needs both a connected network and Play services. Without either, the
        // cached config is applied only when its version is at least defaultVersion.
        if( isNetworkConnected() ){
        try {

            if(isPlayServicesAvailable(gives.this)) {
                remoteVersion = null;
                mFirebaseInstance = FirebaseDatabase.getInstance();
                // The path is configPathPrefix followed by the stored "schedule" string. Its
                // "hill" child holds the remote version number.
                mFirebaseDatabase = mFirebaseInstance.getReference(configPathPrefix +  prefs.getString("schedule", empty)).child("hill");
                answered = false;
                // A single-value listener fires once. It reads only the version under "hill", not
                // the whole record, so an unchanged version costs one small read.
                mFirebaseInstance.getReference(configPathPrefix + prefs.getString("schedule", empty))
                        .child("hill").addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        answered = true;
                        // getValue(Long.class) yields null when the "hill" node does not exist.
                        remoteVersion = dataSnapshot.getValue(Long.class);

                        // When the server has no version yet, the default config is pushed there
                        // and the call proceeds as if the server held defaultVersion.
                        if(remoteVersion == null ){
                            pushDefaultConfig();
                            remoteVersion = new Long(defaultVersion);
                        }

                        // equals compares the two boxed values. Example: remote 3 and local 3
                        // apply the cache, and so do remote 999 with local 2 when defaultVersion
                        // is 1. Remote 4 with local 3 fetches the full record first.
                        if(remoteVersion.equals(localVersion)) {
                            applyConfig();
                        } else if(  remoteVersion == 999L &&  localVersion >= defaultVersion     )
                            applyConfig();
                        else
                            fetchRemoteConfig();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A cancelled read falls back to the cache. Example: with defaultVersion
                        // 2, a cached version of 1 is not applied, so no ads are requested on this
                        // launch.
                        answered = true;
                        SharedPreferences stored = getSharedPreferences("above", Context.MODE_PRIVATE );
                        // "https" turns on error toasts. applyConfig() sets it when the config's paresh
                        // equals debugCode.
                        if( stored.getBoolean("https", false)  ) {
                            Toast.makeText(gives.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        if (localVersion >= defaultVersion )
                            applyConfig();

                    }
                });
            } else {
                // A fixed message is shown only when error toasts are on, then the same fallback
                // as a cancelled read follows.
                if(getSharedPreferences("above", Context.MODE_PRIVATE ).getBoolean("https", false)  ) {
                    Toast.makeText(gives.this,"replica",Toast.LENGTH_LONG).show();
                }
                if(localVersion >= defaultVersion )
                    applyConfig();
            }
        } catch (Exception e) {
            if(getSharedPreferences("above", Context.MODE_PRIVATE ).getBoolean("https", false)  ) {
                Toast.makeText(gives.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            if(localVersion >= defaultVersion )
                applyConfig();
        }
        } else if(localVersion >= defaultVersion) {
            applyConfig();
        }
    }
    /**
     * Left at its default of 0. onRequestPermissionsResult() does not check the request code.
     */
    int permissionRequestCode;
    /**
     * The user's answer arrives in onRequestPermissionsResult(), which resumes the action stored
     * in pendingAction.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(
                this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                permissionRequestCode);
    }
    /**
     * Builds the default config and writes it with version defaultVersion to the remote path configPathPrefix +
     * "schedule". Every numeric key must parse, or NumberFormatException is thrown.
     */
    private void pushDefaultConfig() {
        // Overwrites the shared mLocalConfig field that storeDefaultConfig() also writes.
        mLocalConfig = new RemoteConfig();
        mLocalConfig.amil = Long.parseLong(prefs.getString("meadow", empty));
        mLocalConfig.farhad = 0;
        mLocalConfig.jyotirdhar = Long.parseLong(prefs.getString("peterson", empty));
        mLocalConfig.leaks = Long.parseLong(prefs.getString("shortest", empty));
        mLocalConfig.predicting = Long.parseLong(prefs.getString("noun", empty));
        mLocalConfig.butts = prefs.getString("credit", empty);
        mLocalConfig.alot = prefs.getString("hacks", empty);
        mLocalConfig.nivrutti = prefs.getString("meats", empty);
        // applyConfig() compares paresh with debugCode, so a default built with defaultDebugCode
        // turns on error toasts only when the two stored strings match.
        mLocalConfig.paresh = defaultDebugCode;
        // Empty helm strings are what AdRule receives for every placement in a default config.
        mLocalConfig.helm11 = empty;
        mLocalConfig.helm12 =empty;
        mLocalConfig.helm21 = empty;
        mLocalConfig.helm22 = empty;
        mLocalConfig.helm31 = empty;
        mLocalConfig.helm32 = empty;
        mLocalConfig.helm41 = empty;
        mLocalConfig.helm42 = empty;

        VersionedConfig pushLocalConfig = new VersionedConfig();
        pushLocalConfig.hill = defaultVersion;
        pushLocalConfig.andreas = mLocalConfig;

        // setValue replaces everything at the parent path, including the "hill" child that was
        // just read as null, with defaultVersion and this config.
        mFirebaseInstance.getReference(configPathPrefix + prefs.getString("schedule", empty) ).setValue(pushLocalConfig);
    }
    /**
     * Same default config as pushDefaultConfig(), but stored only locally as JSON in "success" with
     * version defaultVersion in "heroic".
     */
    private void storeDefaultConfig() {

        mLocalConfig = new RemoteConfig();
        mLocalConfig.amil = Long.parseLong(prefs.getString("meadow", empty));
        mLocalConfig.farhad = 0;
        mLocalConfig.jyotirdhar = Long.parseLong(prefs.getString("peterson", empty));
        mLocalConfig.leaks = Long.parseLong(prefs.getString("shortest", empty));
        mLocalConfig.predicting = Long.parseLong(prefs.getString("noun", empty));
        mLocalConfig.butts = prefs.getString("credit", empty);
        mLocalConfig.alot = prefs.getString("hacks", empty);
        mLocalConfig.nivrutti = prefs.getString("meats", empty);
        mLocalConfig.paresh = defaultDebugCode;
        mLocalConfig.helm11 = empty;
        mLocalConfig.helm12 =empty;
        mLocalConfig.helm21 = empty;
        mLocalConfig.helm22 = empty;
        mLocalConfig.helm31 = empty;
        mLocalConfig.helm32 = empty;
        mLocalConfig.helm41 = empty;
        mLocalConfig.helm42 = empty;

        Gson gson = new Gson();
        String json = gson.toJson(mLocalConfig);
        // Version and JSON go into one apply(), so "heroic" and "success" change together.
        editor.putLong("heroic", defaultVersion);
        editor.putString("success", json);

        editor.apply();
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE );
    }
    /**
     * Fetches the whole remote record. If the snapshot is empty, the local cache stays unchanged
     * and applyConfig() is not called.
     */
    private void fetchRemoteConfig() {
        mFirebaseInstance.getReference(configPathPrefix + prefs.getString("schedule", empty) )
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteRecord = null;
                        // Firebase maps the snapshot onto VersionedConfig's fields. The result is
                        // null when nothing exists at the path.
                        remoteRecord = dataSnapshot.getValue(VersionedConfig.class);

                        if(remoteRecord != null ) {
                            editor = prefs.edit();

                            Gson gson = new Gson();
                            // Only the config part is cached as JSON. Its version is kept apart in
                            // "heroic", matching what onCreate reads back.
                            String json2 = gson.toJson(remoteRecord.andreas);
                            editor.putString("success", json2);
                            editor.putLong("heroic", remoteRecord.hill);

                            editor.apply();
                            prefs = getSharedPreferences("above", Context.MODE_PRIVATE );

                            // Runs after the new JSON is in memory, so applyConfig() parses the
                            // fetched config rather than the old one.
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // The message is shown whatever "https" holds, unlike the handlers in
                        // onCreate. The cache stays unchanged and no config is applied.
                        Toast.makeText(  gives.this,  "inns", Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Applies the cached config. "success" must hold JSON, which storeDefaultConfig() or fetchRemoteConfig()
     * always write before this runs.
     */
    private void applyConfig() {
        Gson gson = new Gson();
        prefs.getString("success",empty);
        // Sets the shared config field, which onResume() also reads.
        config = gson.fromJson(prefs.getString("success",empty), RemoteConfig.class);

        // launchDraw is a fresh draw in 1..percentScale, so "stamps" survives this launch only when the
        // draw is at most amil. With percentScale = 100 and amil = 30, it stays true for 30 of the 100
        // possible draws.
        if( launchDraw > config.amil ) {
            // "stamps" stays false for the rest of this launch, until the next onCreate sets it
            // true again.
            editor.putBoolean("stamps", false );
            editor.apply();
            prefs = getSharedPreferences("above", Context.MODE_PRIVATE );
        }

        // When the debug code matches, this call only turns on error toasts and asks for no ads.
        if(  config.paresh.equals(debugCode) ){
            editor.putBoolean("https", true  );
            editor.apply();
            prefs = getSharedPreferences("above", Context.MODE_PRIVATE );

        } else {
            // AdRule is built from the raw helm string, so null becomes "" first.
            if( config.helm21 == null ) config.helm21 = "";
            AdRule startRules = new AdRule(config.helm21);

            // Acts only while both counters for startPlacement are below the limits from helm21,
            // "greet" is still below 1, and "stamps" survived this launch.
            if((AdManager.getShowCount(this  , startPlacement    ) < startRules.maxShows) && (AdManager.getClickCount(this  , startPlacement    )< startRules.maxClicks) && (prefs.getLong("greet",0) < 1) && prefs.getBoolean("stamps", false)) {
                // The offset, interval and limit from helm21 go to AdManager.shouldShowAd. Only a
                // true answer leads to a load-and-show with the rule's countdown.
                if(AdManager.shouldShowAd( this, startPlacement, startRules.offset, startRules.interval, startRules.limit)) {
                    AdManager.setNetwork( startRules.network );
                    AdManager.loadAndShow(startRules.adUnit, gives.this, startRules.countdownMillis, startPlacement);
                }
            }

            if( config.helm22 == null ) config.helm22 = "";
            AdRule galleryRules = new AdRule(config.helm22);

            // The gallery placement is only loaded here. It is shown later, from showGalleryAd(),
            // when getView() triggers a check.
            if((AdManager.getShowCount(this , galleryPlacement  )< galleryRules.maxShows) && (AdManager.getClickCount(this , galleryPlacement    )< galleryRules.maxClicks) && (prefs.getLong("greet",0) < 1)  && prefs.getBoolean("stamps", false) ){
             
                    AdManager.setNetwork( galleryRules.network );
                    AdManager.load(galleryRules.adUnit, gives.this, galleryPlacement);
                
            }
        }
    }

    public boolean hasStoragePermission() {
        // Only the write permission is checked, although requestStoragePermission() also asks for
        // read.
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    // Decodes the bundled config resource and stores its key/value pairs in the preferences.
    private String loadBundledSettings() {

        String result = "";
        BufferedReader reader = null;
        InputStream is;
        try {
            is = getResources().openRawResource(R.raw.boulder);
            reader = new BufferedReader(new InputStreamReader(is));

            // The char buffer is sized from available() and filled by one read() call.
            char[] chars = new char[is.available()];
            reader.read(chars);
            reader.close();
            String text = new String( chars );


            // The key is itself made with xorHexEncode from two fixed strings. The raw text is
            // then hex-decoded and XORed with that key.
            result =  xorHexDecode(text, xorHexEncode( "com.hd.rainbow.wallpaper.rainbow.images.nicewallpapergoogle", "repapllawecin.segami.wobniar.repapllaw.wobniar.dh.moc") );

            editor = prefs.edit();
            // Each line is split on double quotes. A line shaped like "k" = "v" gives parts k at
            // index 1 and v at index 3. Lines with fewer than four parts are skipped.
            String[] lines = result.split("\n");
            for(int i=0; i<lines.length; i++){
                String[] parts = lines[i].split("\"");
                if( parts.length >3 ) {
                    String nameKey = parts[1];
                    String nameVal = parts[3];
                    editor.putString(nameKey, nameVal);
                }
            }
            editor.apply();
            prefs = getSharedPreferences("above", Context.MODE_PRIVATE );
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
            // On a read failure, no keys are written, so every field in onCreate falls back to
            // empty.
            return "";
        } finally {
            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }
        // Every path returns an empty string, and onCreate ignores the result.
        return "";
    }

	/**
	 * Reads the message as hex pairs. Each pair is one byte, XORed with the key char at the pair's
	 * index; the key is doubled until it covers the pairs. Example: pair "20" with key char 'A'
	 * (0x41) gives 0x61, which is 'a'. An odd-length message makes substring throw on its last
	 * char, and a non-hex pair makes parseInt throw.
	 */
	private static String xorHexDecode(String message, String key) {
		StringBuilder builder = new StringBuilder();
		while (key.length() < message.length() / 2)
			key += key;

		for (int i = 0; i < message.length(); i += 2) {
			int decimal = Integer.parseInt(message.substring(i, i + 2), 16);
			builder.append((Character.toString((char) (decimal ^ key.charAt(i / 2)))));
		}
		return builder.toString();
	}

	/**
	 * Inverse of xorHexDecode for chars below 0x100. Each char is XORed with the repeated key and
	 * written as lowercase hex, padded to two digits. Example: 'a' (0x61) with 'A' (0x41) gives
	 * 0x20, so "20". An XOR above 0xff produces more than two digits.
	 */
	private static String xorHexEncode(String message, String key) {
		String result = "";
		while (key.length() < message.length())
			key += key;
		for (int i = 0; i < message.length(); i++) {
			String hexVal = Integer.toHexString(Integer.valueOf(message.charAt(i)) ^ Integer.valueOf(key.charAt(i)));
			if (hexVal.length() == 1)
				hexVal = "0" + hexVal;
			if (i == 0)
				result = hexVal;
			else
				result += hexVal;
		}
		return result;
	}

    private boolean isNetworkConnected() {
        ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no connection at all.
        return activeNetwork != null && activeNetwork.isConnected();
    }
    private void buildLayout() {

viewCount = 0;
        setContentView(R.layout.toes);

        // Must fill the image lists before the adapter is attached, because getCount() reads thumbIds.
        loadImageLists();

        setContentView(R.layout.toes);

        gallery = (Gallery) findViewById(R.id.scarves);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With callbacks off during a fling, onItemSelected() fires only when the fling stops, so
        // no decode is started for each image that flies past.
        gallery.setCallbackDuringFling(false);

        View imageView = findViewById(R.id.devdutta);
        imageView.setOnClickListener(this);
        imageView = findViewById(R.id.repeatedly);
        imageView.setOnClickListener(this);
        imageView = findViewById(R.id.mind);
        imageView.setOnClickListener(this);

        // ImageDecodeTask draws into this view.
        previewView = (ImageView) findViewById(R.id.names);
    }

    @Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Cancelling first stops an older decode from finishing later and covering the newer
		// selection's preview.
		if (decodeTask != null &&
				decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			decodeTask.cancelDecode();
		}
		if (!westport) {
			// The position goes to doInBackground(), which uses it to index imageIds.
			decodeTask = (ImageDecodeTask) new ImageDecodeTask(
					this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

    /**
     * Sets the wallpaper from the full-size resource at the gallery position. imageIds and thumbIds must
     * list images in the same order.
     */
    private void setWallpaperAt(int position) {
        // try-with-resources closes the stream whether or not setWallpaper succeeds.
        try (InputStream wallpaper = getResources().openRawResource(imageIds.get(position))) {
            setWallpaper(wallpaper);

            // The result screen opens only after setWallpaper returns. On an IOException only a
            // log line is written.
            setResult(RESULT_OK);
            showSetResult();
            return;
        } catch (IOException e) {
            Log.e("language", e.getMessage());
        }
    }

    public void showSetResult() {
        editor = prefs.edit();
        // "techniques" takes the stored "boyle" text. "assess" counts sets within this launch, and
        // "sedan" counts them across launches.
        editor.putString("techniques", prefs.getString("boyle", empty));
        editor.putLong("assess", 1+prefs.getLong("assess", 0));
        editor.putLong("sedan", 1+prefs.getLong("sedan", 0));
        editor.apply();
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE );

        // The next screen opens after the counters are committed.
        startActivity(new Intent(this, dick.class));
    }
    public void showSaveResult() {
        editor = prefs.edit();
        // "techniques" ends with the same name tail as the saved file (wonders, joiner, savedName,
        // separator, extension), but starts with "fainter" instead of the Downloads path.
        editor.putString("techniques", prefs.getString("fainter", empty) + prefs.getString("wonders", empty) + nameJoiner + savedName + extensionSeparator + fileExtension );
        // "speedway" counts saves within this launch, and "pork" counts them across launches.
        editor.putLong("speedway", 1+prefs.getLong("speedway", 0));
        editor.putLong("pork", 1+prefs.getLong("pork", 0));
        editor.apply();
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE );

        startActivity(new Intent(this, dick.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.devdutta:
                // Acts on the gallery's selected position, the same one the preview shows.
                setWallpaperAt( gallery .getSelectedItemPosition());
                break;

            case R.id.repeatedly:

                // From API 23, storage permission is asked for at runtime. pendingAction records
                // which button asked, so the permission result can resume the same action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        saveToDownloads(gallery.getSelectedItemPosition());
                        // saveToDownloads() catches its own IO errors, so the result screen opens
                        // even when the copy failed.
                        showSaveResult();

                    } else {
                        pendingAction=1;
                        requestStoragePermission();
                    }
                } else {
                    // Below API 23, storage permissions are granted at install, so no runtime
                    // request is needed.
                    saveToDownloads(gallery.getSelectedItemPosition());
                    showSaveResult();

                }
                break;

            case R.id.mind:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction=2;
                        requestStoragePermission();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }

                break;

        }

    }
    /**
     * Writes a PNG into the cache, then shares it through FileProvider. The written path and the
     * shared path name the same file only when pathSeparator is a single path separator. PNG is lossless,
     * so the quality value percentScale is ignored.
     */
    private void shareImage(int selectedItemPosition) {

        // The raw resource is decoded to a Bitmap and written back out as PNG. The stream closes
        // when the try block ends.
        try (InputStream raw = getResources().openRawResource(imageIds.get(selectedItemPosition))) {
            Bitmap bitmap = BitmapFactory.decodeStream(raw);
            File file = new File(getCacheDir(), shareDir);
            file.mkdirs();
            // This path is built by string concatenation, while the shared file below is built
            // with File(parent, child).
            FileOutputStream outputStream = new FileOutputStream(file + pathSeparator + mediaType + extensionSeparator + shareFileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, percentScale, outputStream);
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath = new File(getCacheDir(), shareDir);

        File newFile = new File(imagePath, mediaType + extensionSeparator +   shareFileName);
        // FileProvider.getUriForFile throws IllegalArgumentException when no provider with this
        // authority covers the file's directory.
        Uri contentUri = FileProvider.getUriForFile(gives.this, "com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type is asked from the content resolver for the FileProvider URI.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // The chooser title is the stored shareTitle.
            startActivity(Intent.createChooser(shareIntent, shareTitle));
        }
    }

    @Override
    protected void onDestroy() {

        // AdManager is released before the activity finishes its own teardown.
        AdManager.destroyAd(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            // AsyncTask.cancel(true) makes onCancelled run instead of onPostExecute, so the
            // destroyed activity's views are not touched.
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again here because other screens may have changed the file while this one was
        // paused.
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE);
        // resumeCount counts resumes since onCreate. The first resume does nothing.
        resumeCount++;
        prefs.getString("risk", empty).equals(apparently);
        if (resumeCount > 1) {
            boolean show;
            // For resumeCount 2 and every later count, show ends up true.
            if (resumeCount == 2) {
                if (!prefs.getString("risk", empty).equals(countdownTag)) {
                    prefs.getString("risk", empty).equals(countdownTag);
                }
                show = true;
            } else {
                show = false;
            }
            if (resumeCount > 2) {
                show = true;
            }
            if (show) {
                // Uses the config field last parsed by applyConfig(), getView() or showGalleryAd().
                if (config.helm22 == null) config.helm22 = "";
                AdRule galleryRules = new AdRule(config.helm22);
                if ((AdManager.getShowCount(this, galleryPlacement) < galleryRules.maxShows) && (AdManager.getClickCount(this, galleryPlacement) < galleryRules.maxClicks) && (prefs.getLong("greet", 0) < 1) && prefs.getBoolean("stamps", false)) {
                    // When isAdReady() is true, the call is skipped if lastPlacement already equals galleryPlacement.
                    // Otherwise the previous state is released before calling again.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacement.equals(galleryPlacement)) {
                            AdManager.destroyAd(this);
                            AdManager.setNetwork(galleryRules.network);
                            AdManager.load(galleryRules.adUnit, this, galleryPlacement);
                        }
                    } else {
                        AdManager.setNetwork(galleryRules.network);
                        AdManager.load(galleryRules.adUnit, this, galleryPlacement);
                    }
                }
            }
            if (!show) {
                finish();
            }
        }
    }

    /**
     * Decodes one full-size image off the UI thread for the preview. Holds the activity directly
     * and uses its imageIds list.
     */
    class ImageDecodeTask extends AsyncTask<Integer, Void, Bitmap> {

		/**
		 * A direct reference to the activity. The task reads its imageIds and writes its preview
		 * and decodeTask.
		 */
		private gives activity;
		private BitmapFactory.Options options;

		ImageDecodeTask(gives activity) {
			this.activity = activity;
			options = new BitmapFactory.Options();
			// Full 32-bit colour with dithering off while decoding. onPostExecute turns dithering
			// on at the drawable instead.
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		void cancelDecode() {
			// requestCancelDecode() asks BitmapFactory to abort a decode that uses these options.
			// cancel(true) then marks the task as cancelled.
			options.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... positions) {
			// Skips work for a task cancelled before it started.
			if (isCancelled())
				return null;
			try {
				// Decodes at full size with no sampling, so a large image can exhaust memory.
				return BitmapFactory.decodeResource(
						activity.getResources(),
						activity.imageIds.get(positions[0]),
						options);
			} catch (OutOfMemoryError e) {
				// Running out of memory only leaves the previous preview in place, because
				// onPostExecute returns on null.
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result == null) {
				return;
			}

			// mCancel is set by requestCancelDecode(). A bitmap from a cancelled decode is
			// recycled instead of shown.
			if (isCancelled() || options.mCancel) {
				result.recycle();
				return;
			}

			// The old preview is recycled before the new one is stored, so only one decoded
			// full-size bitmap is kept.
			if (activity.preview != null) {
				activity.preview.recycle();
			}

			ImageView imageView = activity.previewView;
			imageView.setImageBitmap(result);
			activity.setPreview(result);

			android.graphics.drawable.Drawable drawable = imageView.getDrawable();
			// Filtering and dithering smooth the image when the view scales it.
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			imageView.postInvalidate();

			// Clearing the field lets the next selection start without cancelling anything.
			activity.setDecodeTask(null);
		}
	}
	/**
	 * Re-reads the cached config and checks the galleryPlacement counters against the helm22 limits, with
	 * the same gates used in applyConfig().
	 */
	private void showGalleryAd() {
		// Parses the cached JSON again, so a fetch that finished after applyConfig() still takes
		// effect here.
		config = new Gson().fromJson(prefs.getString("success",empty), RemoteConfig.class);
        if( config.helm22 == null ) config.helm22 = "";
        AdRule galleryRules = new AdRule(config.helm22);
        if((AdManager.getShowCount(gives.this, galleryPlacement) < galleryRules.maxShows) && (AdManager.getClickCount(gives.this, galleryPlacement)< galleryRules.maxClicks) && (prefs.getLong("greet",0) < 1) && prefs.getBoolean("stamps", false)) {
            if(AdManager.shouldShowAd(gives.this, galleryPlacement, galleryRules.offset, galleryRules.interval, galleryRules.limit)) {
                // Only an ad that is already loaded is shown. The loads are started by
                // applyConfig() and onResume().
                if (AdManager.isAdReady(gives.this) ) {
                    AdManager.showAd( gives.this, galleryRules.countdownMillis, galleryPlacement);
                }
            }
        }
    }

	private void setDecodeTask(ImageDecodeTask imageDecodeTask) {
		decodeTask = imageDecodeTask;
	}

	private void setPreview(Bitmap bitmap) {
		preview = bitmap;
	}

    /**
     * Resolves names from two string arrays into resource ids of type imageResourceType. Names with no
     * resource (id 0) are dropped, so a list can end up shorter than its array.
     */
    private void collectImageIds(Resources resources, String packageName, int imageArray, int thumbArray) {
        // Holds the id of the last name looked up. getIdentifier returns 0 when no resource has
        // that name.
        int j = 0;
        String[] arrayOfString = resources.getStringArray(imageArray);

        for (int i = 0; i < arrayOfString.length; i++) {
            j = resources.getIdentifier(arrayOfString[i], imageResourceType, packageName);
            if (j != 0)
                imageIds.add(Integer.valueOf(j));

        }

        // The thumbnail names come from a separate array and are resolved the same way.
        arrayOfString = resources.getStringArray(thumbArray);
        int k = arrayOfString.length;

        for (int i = 0; i < k; i++) {
            j = resources.getIdentifier(arrayOfString[i], imageResourceType, packageName);
            if (j != 0)
                thumbIds.add(Integer.valueOf(j));

        }
    }


    private void loadImageLists() {
        // 24 is only an initial capacity. The lists grow to match the arrays.
        this.thumbIds = new ArrayList<>(24);
        this.imageIds = new ArrayList<>(24);
        // R.array.knives lists full-size names and R.array.align lists thumbnail names.
        collectImageIds(getResources(), getApplication().getPackageName(), R.array.knives, R.array.align);
    }
	public boolean isPlayServicesAvailable(Context mContext) {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(mContext);
		// Only SUCCESS counts as available. Any other status, such as an update being needed,
		// skips the remote check.
		return result == ConnectionResult.SUCCESS;
	}
    /**
     * Supplies the gallery's thumbnails and also counts built views to pace gallery ad checks.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        gives activity;

        ImageAdapter(gives activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();

        }

        /**
         * The gallery size comes from thumbIds, but positions also index imageIds and R.array.knives, so
         * all three must line up.
         */
        public int getCount() {
            return this.activity.thumbIds.size();
        }

        /**
         * Item and id are both the position itself.
         */
        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Each built view bumps the activity's viewCount counter. The first check fires when viewCount - 5
         * exceeds jyotirdhar, so with jyotirdhar = 10 it fires on the 16th view. Later checks fire
         * when viewCount exceeds leaks, and each check resets viewCount to 0.
         */
        public View getView(int i, View view, ViewGroup parent) {

            viewCount++;
            // Writes the outer config field. When parsing yields null, no check runs and the
            // thumbnail is still built.
            config = new Gson().fromJson(prefs.getString("success", empty), RemoteConfig.class);
            if( config != null ) {
                // galleryAdChecks is the outer activity's counter, so the first-check threshold
                // applies once per activity instance.
                if ( galleryAdChecks == 0   ) {
                    if( (activity.viewCount - 5) > config.jyotirdhar) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdChecks ++;
                    }
                } else {
                    // Example: with leaks = 20, the next check fires on the 21st view after a
                    // reset.
                    if (activity.viewCount > config.leaks) {
                        activity.showGalleryAd();
                        activity.viewCount = 0;
                        galleryAdChecks++;
                    }
                }
            }
            ImageView imageView = null;
            int j = 0;
            // A recycled view is reused when the gallery passes one in, and a new one is inflated
            // otherwise.
            if (view == null)
                imageView = (ImageView) this.inflater.inflate(R.layout.buckle, parent, false);
            else
                imageView = (ImageView) view;

            // Thumbnails come from thumbIds at the same position that imageIds uses for the
            // full-size image.
            j = this.activity.thumbIds.get(i);
            imageView.setImageResource(j);
            android.graphics.drawable.Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
                return imageView;
            }

            // Logged only when the resource yields no drawable. The view is returned either way.
            Log.e("elephants", String.format("helena", j, Integer.valueOf(i)));
            return imageView;
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Every activity result is passed to AdManager.
		AdManager.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * 0 until onClick() stores which button asked for permission: 1 for save, 2 for share.
     */
    int pendingAction;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked. That is WRITE_EXTERNAL_STORAGE, given the order used
        // in requestStoragePermission().
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (pendingAction == 1) {
                    saveToDownloads(gallery.getSelectedItemPosition());
                    showSaveResult();
                }
            // pendingAction == 1 means the save button asked, and 2 means the share button asked.
            if (pendingAction == 2)
                shareImage(gallery.getSelectedItemPosition());
        }
        }


    /**
     * Copies the raw resource named by R.array.knives at this position into the public Downloads
     * folder under a name built from stored strings. This assumes every knives name resolved in
     * collectImageIds(), so positions match.
     */
    private void saveToDownloads(int selectedItemPosition) {

        // Decodes the selected full-size image. The bitmap is not kept.
        BitmapFactory.decodeStream(getResources().openRawResource(imageIds.get(selectedItemPosition)));

        // Indexes R.array.knives directly by gallery position, while collectImageIds() dropped
        // names that did not resolve.
        savedName = getResources().getStringArray(R.array.knives)[selectedItemPosition];
        // Public Downloads path, then pathSeparator, then the stored "wonders" text, nameJoiner,
        // the resource name, extensionSeparator and fileExtension.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + pathSeparator + prefs.getString("wonders", empty) + nameJoiner + savedName + extensionSeparator + fileExtension;
        File newFile = new File(path);
        // The resource id is looked up again by name rather than taken from imageIds.
        int imageResource = getResources().getIdentifier(savedName, imageResourceType, getPackageName());
        InputStream inputStream = getResources().openRawResource(imageResource);

        try {
            // Copy errors are only printed, so the caller carries on as if the save had worked.
            copyToFile(inputStream, newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any file already at the path. Both streams are closed, also when the copy fails.
     */
    public void copyToFile(InputStream in, File newFile) throws IOException {
        // The parent directories are created first, and FileOutputStream then truncates any
        // existing file.
        newFile.getParentFile().mkdirs();
        newFile.createNewFile();
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[1024];
            int readBytes;
            // read() returns -1 at end of stream, so the loop stops there. It would also stop on a
            // read of 0 bytes.
            while ((readBytes = input.read(buffer)) > 0) {
                out.write(buffer, 0, readBytes);
            }
        }
        // Registered only after both streams are closed, so the indexed file is complete.
        addToMediaStore(newFile);
    }
    /**
     * Registers the copied file with MediaStore so it shows in gallery apps. The column names and the
     * MIME type (the file's own, as MediaStore takes no wildcard) come
     * from stored strings.
     */
    private void addToMediaStore( File file) {

        ContentValues values = new ContentValues();
        // The path column's name is nameJoiner followed by pathColumnSuffix.
        values.put(nameJoiner + pathColumnSuffix, file.getAbsolutePath());
        values.put(mimeColumn, mediaType + "/" + fileExtension);
        // The date is stored in milliseconds since the epoch.
        values.put(dateColumn, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the path already exists or mkdirs() creates it. It does not check that an
     * existing path is a directory.
     */
    public static boolean ensureDirectory(String path) {
        boolean bool;
        File file = new File(path);

        if (!file.exists() && !file.mkdirs()) {
            // A failed creation is logged and reported as false.
            Log.e("kovida :: ", "economy");
            bool = false;
        } else {
            bool = true;
        }

        return bool;
    }

}
