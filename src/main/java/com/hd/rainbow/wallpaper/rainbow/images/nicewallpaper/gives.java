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

/**
 * Wallpaper picker screen. Settings come from a bundled resource, a locally cached config and a
 * remote Firebase copy. Every SharedPreferences write here goes to the file "above" and is
 * followed by re-reading it.
 */
public class gives extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    private Gallery comm;
    String bassackwards;
    long faqfaq;
    Long medicines;
    long implies;
    private ImageDecodeTask decodeTask;
    private Bitmap preview;
    RemoteConfig mLocalConfig;
    FirebaseDatabase mFirebaseInstance;
    DatabaseReference mFirebaseDatabase;
    private ImageView previewView;
    private ArrayList<Integer> some;
    private ArrayList<Integer> topics;
    SharedPreferences above;
    SharedPreferences.Editor dearly;
    String misrepresented;
    String garburate;
    String andor;
    VersionedConfig mastercard;
    RemoteConfig orbital;
    long kashmir;
    long bylands;
    long outcomes;
    VersionedConfig viva;
    Long info;
    boolean suffered;
    String obstree;
    String rolled;
    String maze_error;
    String standardize;
    String strut;
    String difference;
    String non;
    String inevitable;
    String subgroup;
    String apparently;
    String aspects;
    String specializing;
    String christopher;
    String lender;

    String interactions;
    int elango;
    String kalyan;
    String cappon;
    String shepherd;
    String fic;
    String suburb;
    String clique;
    String sourcecode;
    String sweets;
    String winner;
    String campo;
    String journalism;
    String fainter_1;
    String quartz;
    String atlas;
    String archivebit;
    String mathematical;
    String kilojules;
    int debug = 0;
    boolean westport;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bylands = 0;
        kashmir = 0;
        // Both the preferences and the editor must exist before nonpollushins() runs, because it
        // writes every bundled key through them.
        above = getSharedPreferences("above", Context.MODE_PRIVATE);
        dearly = above.edit();
        // Must run before the reads below, since it is what fills most of these keys.
        nonpollushins();
        obstree = "";
        subgroup = above.getString("hoop", obstree);
        kilojules = above.getString("agriya", obstree);
        apparently = above.getString("slaves", obstree);
        sourcecode = above.getString("bugzilla", obstree);
        christopher = above.getString("contra", obstree);
        rolled = above.getString("apparatus", obstree);
        garburate = above.getString("temp", obstree);
        quartz = above.getString("glenn", obstree);
        sweets = above.getString("testing", obstree);
        strut = above.getString("checkpoint", obstree);
        specializing = above.getString("gamefaqs", obstree);
        andor = above.getString("changes", obstree);
        interactions = above.getString("isaivalan", obstree);
        fainter_1 = above.getString("plotting", obstree);
        standardize = above.getString("luna", obstree);
        clique = above.getString("hollywood", obstree);
        maze_error = above.getString("sidewalk", obstree);
        difference = above.getString("criticism", obstree);
        misrepresented = above.getString("sung", obstree);
        suburb = above.getString("shifts", obstree);
        fic = above.getString("scenario", obstree);
        shepherd = above.getString("toshan", obstree);
        campo = above.getString("espanol", obstree);
        archivebit = above.getString("joints", obstree);
        non = above.getString("judgment", obstree);
        kalyan = above.getString("rahas", obstree);
        journalism = above.getString("dhanajit", obstree);
        winner = above.getString("owen", obstree);
        atlas = above.getString("evident", obstree);
        inevitable = above.getString("struct", obstree);
        mathematical = above.getString("vacation", obstree);
        kilojules = above.getString("agriya", obstree);
        aspects = above.getString("labour", obstree);
        lender = above.getString("cracker", obstree);
        cappon = above.getString("carlisle", obstree);
        // Long.parseLong throws NumberFormatException if both "measurable" and the "hoop" fallback
        // are absent or not decimal, so the bundled data has to provide them.
        faqfaq = Long.parseLong(above.getString("measurable", subgroup));
        outcomes = Long.parseLong(above.getString("shop", subgroup));
        elango = Integer.parseInt(above.getString("measurable", subgroup));
        elango = Integer.parseInt(above.getString("measurable", subgroup));

        try {
            int Version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }


	    debug = 0;
		
        AdManager.init(gives.this);
        // nextInt(elango) + 1 gives 1..elango, and elango must be positive or nextInt throws. With
        // elango = 100 this yields 1..100.
        implies = new Random().nextInt(elango) + 1;
        dearly = above.edit();
    

    dearly.putString("risk", rolled);
    // "affirmed" counts launches. The three counters after it restart at zero on each launch.
    dearly.putLong("affirmed", 1 + above.getLong("affirmed", 0));
    dearly.putLong("assess", 0);
    dearly.putLong("speedway", 0);
    dearly.putLong("volumes", 0);

    // Each key below holds its own draw in 1..elango. Keys are "frontgate" followed by a stored
    // name, so two equal names share one key and the later draw wins.
    int rand11 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+sourcecode, rand11);
    int rand10 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+christopher, rand10);
    int rand9 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+garburate, rand9);
    int rand8 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+quartz, rand8);
    int rand7 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+strut, rand7);
    int rand6 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+specializing, rand6);
    int rand5 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+interactions, rand5);
    int rand4 = new Random().nextInt(elango) + 1;
    dearly.putLong("frontgate"+fainter_1, rand4);

    dearly.putBoolean("stamps", true);
    dearly.putBoolean("https", false);
    dearly.putString("shin", above.getString("turnover", obstree));
    // apply() writes asynchronously, but the in-memory values are visible at once through the
    // re-fetched preferences.
    dearly.apply();
    above = getSharedPreferences("above", Context.MODE_PRIVATE );


        // Builds the layout and the image lists, so the gallery exists before any config branch
        // can call into it.
        straps();


	    Gson preditions3 = new Gson();
        String ag = above.getString("success",obstree);
        mastercard = new VersionedConfig();
        medicines = 0L;

        // A cached config ("success") only counts together with its version in "heroic". With no
        // cache, medicines stays 0.
        if( !ag.equals(obstree) ) {
            mastercard.andreas = preditions3.fromJson(ag, RemoteConfig.class);
            medicines = above.getLong("heroic", 0);
            mastercard.hill = medicines;
        }

        // With no usable local version, a default config is built and stored at version faqfaq,
        // and that version is used from then on.
        if( medicines.longValue() == 0) {
            identities();
            medicines = faqfaq;
        }

        // The remote check needs both a connected network and Play services. Without either, the
        // cached config is applied only when its version is at least faqfaq.
        if( specify() ){
        try {

            if(niraj(gives.this)) {
                info = null;
                mFirebaseInstance = FirebaseDatabase.getInstance();
                mFirebaseDatabase = mFirebaseInstance.getReference(standardize +  above.getString("schedule", obstree)).child("hill");
                suffered = false;
                mFirebaseInstance.getReference(standardize + above.getString("schedule", obstree))
                        .child("hill").addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {

                        suffered = true;
                        info = dataSnapshot.getValue(Long.class);

                        // When the server has no version yet, the default config is pushed there
                        // and the call proceeds as if the server held faqfaq.
                        if(info == null ){
                            deeptendu();
                            info = new Long(faqfaq);
                        }

                        if(info.equals(medicines)) {
                            bypass();
                        } else if(  info == 999L &&  medicines >= faqfaq     )
                            bypass();
                        else
                            purushottam();
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        suffered = true;
                        SharedPreferences bshow = getSharedPreferences("above", Context.MODE_PRIVATE );
                        // "https" turns on error toasts. bypass() sets it when the config's paresh
                        // equals difference.
                        if( bshow.getBoolean("https", false)  ) {
                            Toast.makeText(gives.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        if (medicines >= faqfaq )
                            bypass();

                    }
                });
            } else {
                if(getSharedPreferences("above", Context.MODE_PRIVATE ).getBoolean("https", false)  ) {
                    Toast.makeText(gives.this,"replica",Toast.LENGTH_LONG).show();
                }
                if(medicines >= faqfaq )
                    bypass();
            }
        } catch (Exception e) {
            if(getSharedPreferences("above", Context.MODE_PRIVATE ).getBoolean("https", false)  ) {
                Toast.makeText(gives.this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            if(medicines >= faqfaq )
                bypass();
        }
        } else if(medicines >= faqfaq) {
            bypass();
        }
    }
    int yoga;
    private void charuvindha() {
        ActivityCompat.requestPermissions(
                this, new String[]{
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                yoga);
    }
    /**
     * Builds the default config and writes it with version faqfaq to the remote path standardize +
     * "schedule". Every numeric key must parse, or NumberFormatException is thrown.
     */
    private void deeptendu() {
        mLocalConfig = new RemoteConfig();
        mLocalConfig.amil = Long.parseLong(above.getString("meadow", obstree));
        mLocalConfig.farhad = 0;
        mLocalConfig.jyotirdhar = Long.parseLong(above.getString("peterson", obstree));
        mLocalConfig.leaks = Long.parseLong(above.getString("shortest", obstree));
        mLocalConfig.predicting = Long.parseLong(above.getString("noun", obstree));
        mLocalConfig.butts = above.getString("credit", obstree);
        mLocalConfig.alot = above.getString("hacks", obstree);
        mLocalConfig.nivrutti = above.getString("meats", obstree);
        mLocalConfig.paresh = misrepresented;
        mLocalConfig.helm11 = obstree;
        mLocalConfig.helm12 =obstree;
        mLocalConfig.helm21 = obstree;
        mLocalConfig.helm22 = obstree;
        mLocalConfig.helm31 = obstree;
        mLocalConfig.helm32 = obstree;
        mLocalConfig.helm41 = obstree;
        mLocalConfig.helm42 = obstree;

        VersionedConfig pushLocalConfig = new VersionedConfig();
        pushLocalConfig.hill = faqfaq;
        pushLocalConfig.andreas = mLocalConfig;

        mFirebaseInstance.getReference(standardize + above.getString("schedule", obstree) ).setValue(pushLocalConfig);
    }
    /**
     * Same default config as deeptendu(), but stored only locally as JSON in "success" with
     * version faqfaq in "heroic".
     */
    private void identities() {

        mLocalConfig = new RemoteConfig();
        mLocalConfig.amil = Long.parseLong(above.getString("meadow", obstree));
        mLocalConfig.farhad = 0;
        mLocalConfig.jyotirdhar = Long.parseLong(above.getString("peterson", obstree));
        mLocalConfig.leaks = Long.parseLong(above.getString("shortest", obstree));
        mLocalConfig.predicting = Long.parseLong(above.getString("noun", obstree));
        mLocalConfig.butts = above.getString("credit", obstree);
        mLocalConfig.alot = above.getString("hacks", obstree);
        mLocalConfig.nivrutti = above.getString("meats", obstree);
        mLocalConfig.paresh = misrepresented;
        mLocalConfig.helm11 = obstree;
        mLocalConfig.helm12 =obstree;
        mLocalConfig.helm21 = obstree;
        mLocalConfig.helm22 = obstree;
        mLocalConfig.helm31 = obstree;
        mLocalConfig.helm32 = obstree;
        mLocalConfig.helm41 = obstree;
        mLocalConfig.helm42 = obstree;

        Gson preditions = new Gson();
        String json = preditions.toJson(mLocalConfig);
        dearly.putLong("heroic", faqfaq);
        dearly.putString("success", json);

        dearly.apply();
        above = getSharedPreferences("above", Context.MODE_PRIVATE );
    }
    /**
     * Fetches the whole remote record. If the snapshot is empty, the local cache stays unchanged
     * and bypass() is not called.
     */
    private void purushottam() {
        mFirebaseInstance.getReference(standardize + above.getString("schedule", obstree) )
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        viva = null;
                        viva = dataSnapshot.getValue(VersionedConfig.class);

                        if(viva != null ) {
                            dearly = above.edit();

                            Gson preditions2 = new Gson();
                            String json2 = preditions2.toJson(viva.andreas);
                            dearly.putString("success", json2);
                            dearly.putLong("heroic", viva.hill);

                            dearly.apply();
                            above = getSharedPreferences("above", Context.MODE_PRIVATE );

                            bypass();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(  gives.this,  "inns", Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Applies the cached config. "success" must hold JSON, which identities() or purushottam()
     * always write before this runs.
     */
    private void bypass() {
        Gson preditions3 = new Gson();
        above.getString("success",obstree);
        orbital = preditions3.fromJson(above.getString("success",obstree), RemoteConfig.class);

        // implies is a fresh draw in 1..elango, so "stamps" survives this launch only when the
        // draw is at most amil. With elango = 100 and amil = 30, it stays true for 30 of the 100
        // possible draws.
        if( implies > orbital.amil ) {
            dearly.putBoolean("stamps", false );
            dearly.apply();
            above = getSharedPreferences("above", Context.MODE_PRIVATE );
        }

        // A matching paresh only enables error toasts and skips both helm checks.
        if(  orbital.paresh.equals(difference) ){
            dearly.putBoolean("https", true  );
            dearly.apply();
            above = getSharedPreferences("above", Context.MODE_PRIVATE );

        } else {
            // AdRule is built from the raw helm string, so null becomes "" first.
            if( orbital.helm21 == null ) orbital.helm21 = "";
            AdRule fbj = new AdRule(orbital.helm21);

            // Acts only while both counters for garburate are below the limits from helm21,
            // "greet" is still below 1, and "stamps" survived this launch.
            if((AdManager.getShowCount(this  , garburate    ) < fbj.maxShows) && (AdManager.getClickCount(this  , garburate    )< fbj.maxClicks) && (above.getLong("greet",0) < 1) && above.getBoolean("stamps", false)) {
                if(AdManager.shouldShowAd( this, garburate, fbj.offset, fbj.interval, fbj.limit)) {
                    AdManager.setNetwork( fbj.network );
                    AdManager.loadAndShow(fbj.adUnit, gives.this, fbj.countdownMillis, garburate);
                }
            }

            if( orbital.helm22 == null ) orbital.helm22 = "";
            AdRule fb = new AdRule(orbital.helm22);

            if((AdManager.getShowCount(this , quartz  )< fb.maxShows) && (AdManager.getClickCount(this , quartz    )< fb.maxClicks) && (above.getLong("greet",0) < 1)  && above.getBoolean("stamps", false) ){
             
                    AdManager.setNetwork( fb.network );
                    AdManager.load(fb.adUnit, gives.this, quartz);
                
            }
        }
    }

    public boolean smallest() {
        return ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    // Decodes the bundled config resource and stores its key/value pairs in the preferences.
    private String nonpollushins() {

        String result = "";
        BufferedReader reader = null;
        InputStream is;
        try {
            is = getResources().openRawResource(R.raw.boulder);
            reader = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from available(), and the whole text is read in one call.
            char[] mCharArray = new char[is.available()];
            reader.read(mCharArray);
            reader.close();
            String websiteAsString = new String( mCharArray );


            // The key is the hex form of one string XORed with another, so it has two characters
            // for every character of the first string.
            result =  xorHexDecode(websiteAsString, xorHexEncode( "com.hd.rainbow.wallpaper.rainbow.images.nicewallpapergoogle", "repapllawecin.segami.wobniar.repapllaw.wobniar.dh.moc") );

            dearly = above.edit();
            String[] lines = result.split("\n");
            for(int i=0; i<lines.length; i++){
                String[] strSplit = lines[i].split("\"");
                if( strSplit.length >3 ) {
                    String nameKey = strSplit[1];
                    String nameVal = strSplit[3];
                    dearly.putString(nameKey, nameVal);
                }
            }
            dearly.apply();
            above = getSharedPreferences("above", Context.MODE_PRIVATE );
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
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
        return "";
    }

	/**
	 * message is pairs of hex digits. Pair i/2 is XORed with key character i/2. The key is doubled
	 * until it has at least message.length()/2 characters. An odd-length message fails on the last
	 * substring.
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
	 * Produces two lowercase hex digits per character, zero-padded. For example, 'A' (0x41) XOR
	 * 'B' (0x42) = 0x03 gives "03". An empty message gives "".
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

    /**
     * True only when there is an active network that reports itself connected.
     */
    private boolean specify() {
        ConnectivityManager cm =  (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
        return isConnected;
    }
    private void straps() {

debug = 0;
        setContentView(R.layout.toes);

        // Must fill the image lists before the adapter is attached, because getCount() reads some.
        anbuchelvan();

        setContentView(R.layout.toes);

        comm = (Gallery) findViewById(R.id.scarves);
        comm.setAdapter(new ImageAdapter(this));
        comm.setOnItemSelectedListener(this);
        comm.setCallbackDuringFling(false);

        View imageView = findViewById(R.id.devdutta);
        imageView.setOnClickListener(this);
        imageView = findViewById(R.id.repeatedly);
        imageView.setOnClickListener(this);
        imageView = findViewById(R.id.mind);
        imageView.setOnClickListener(this);

        previewView = (ImageView) findViewById(R.id.names);
    }

    @Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Cancels a decode still in flight, so only the latest selection can reach the preview.
		if (decodeTask != null &&
				decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
			decodeTask.enriched();
		}
		if (!westport) {
			decodeTask = (ImageDecodeTask) new ImageDecodeTask(
					this).execute(position);
		}
	}

	@Override
	public void onNothingSelected(AdapterView parent) {
	}

    /**
     * Sets the wallpaper from the full-size resource at the gallery position. topics and some must
     * list images in the same order.
     */
    private void geophysics(int paramInt) {
        try (InputStream wallpaper = getResources().openRawResource(topics.get(paramInt))) {
            setWallpaper(wallpaper);

            setResult(RESULT_OK);
            inning();
            return;
        } catch (IOException localIOException) {
            Log.e("language", localIOException.getMessage());
        }
    }

    public void inning() {
        dearly = above.edit();
        dearly.putString("techniques", above.getString("boyle", obstree));
        // "assess" restarts at zero on each launch, while "sedan" keeps counting across launches.
        dearly.putLong("assess", 1+above.getLong("assess", 0));
        dearly.putLong("sedan", 1+above.getLong("sedan", 0));
        dearly.apply();
        above = getSharedPreferences("above", Context.MODE_PRIVATE );

        startActivity(new Intent(this, dick.class));
    }
    public void habits() {
        dearly = above.edit();
        dearly.putString("techniques", above.getString("fainter", obstree) + above.getString("wonders", obstree) + archivebit + bassackwards + campo + winner );
        dearly.putLong("speedway", 1+above.getLong("speedway", 0));
        dearly.putLong("pork", 1+above.getLong("pork", 0));
        dearly.apply();
        above = getSharedPreferences("above", Context.MODE_PRIVATE );

        startActivity(new Intent(this, dick.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.devdutta:
                geophysics( comm .getSelectedItemPosition());
                break;

            case R.id.repeatedly:

                // From API 23, storage permission is asked for at runtime. biomedical records
                // which button asked, so the permission result can resume the same action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (smallest()) {
                        amen(comm.getSelectedItemPosition());
                        habits();

                    } else {
                        biomedical=1;
                        charuvindha();
                    }
                } else {
                    amen(comm.getSelectedItemPosition());
                    habits();

                }
                break;

            case R.id.mind:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (smallest()) {
                        redwood(comm.getSelectedItemPosition());
                    } else {
                        biomedical=2;
                        charuvindha();
                    }
                } else {
                    redwood(comm.getSelectedItemPosition());
                }

                break;

        }

    }
    /**
     * Writes a PNG into the cache, then shares it through FileProvider. The written path and the
     * shared path name the same file only when kalyan is a single path separator. PNG is lossless,
     * so the quality value elango is ignored.
     */
    private void redwood(int selectedItemPosition) {

        try (InputStream raw = getResources().openRawResource(topics.get(selectedItemPosition))) {
            Bitmap obm = BitmapFactory.decodeStream(raw);
            File file = new File(getCacheDir(), shepherd);
            file.mkdirs();
            FileOutputStream outputStream = new FileOutputStream(file + kalyan + fic + campo + journalism);
            obm.compress(Bitmap.CompressFormat.PNG, elango, outputStream);
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath = new File(getCacheDir(), shepherd);

        File newFile = new File(imagePath, fic + campo +   journalism);
        // The authority string must match the FileProvider declared for this package, or
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(gives.this, "com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper", newFile);

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, cappon));
        }
    }

    @Override
    protected void onDestroy() {

        // Cancelling here stops a pending decode from touching views after destruction. A
        // cancelled AsyncTask calls onCancelled instead of onPostExecute.
        AdManager.destroyAd(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        above = getSharedPreferences("above", Context.MODE_PRIVATE);
        // bylands counts resumes since onCreate. The first resume does nothing.
        bylands++;
        above.getString("risk", obstree).equals(apparently);
        long resumeCount = bylands;
        // show ends up true for every count above 1, so the finish() branch is not reached from
        // here.
        if (bylands > 1) {
            boolean show;
            if (bylands == 2) {
                if (!above.getString("risk", obstree).equals(maze_error)) {
                    above.getString("risk", obstree).equals(maze_error);
                }
                show = true;
            } else {
                show = false;
            }
            if (bylands > 2) {
                show = true;
            }
            if (show) {
                // Uses the config last parsed into orbital by bypass(), getView() or filesize().
                if (orbital.helm22 == null) orbital.helm22 = "";
                AdRule fb = new AdRule(orbital.helm22);
                if ((AdManager.getShowCount(this, quartz) < fb.maxShows) && (AdManager.getClickCount(this, quartz) < fb.maxClicks) && (above.getLong("greet", 0) < 1) && above.getBoolean("stamps", false)) {
                    // When isAdReady() is true, the call is skipped if lastPlacement already equals quartz.
                    // Otherwise the previous state is released before calling again.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.lastPlacement.equals(quartz)) {
                            AdManager.destroyAd(this);
                            AdManager.setNetwork(fb.network);
                            AdManager.load(fb.adUnit, this, quartz);
                        }
                    } else {
                        AdManager.setNetwork(fb.network);
                        AdManager.load(fb.adUnit, this, quartz);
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
     * and uses its topics list.
     */
    class ImageDecodeTask extends AsyncTask<Integer, Void, Bitmap> {

		private gives activity;
		private BitmapFactory.Options feeding;

		ImageDecodeTask(gives activity) {
			this.activity = activity;
			feeding = new BitmapFactory.Options();
			feeding.inDither = false;
			feeding.inPreferredConfig = Bitmap.Config.ARGB_8888;
		}
		/**
		 * requestCancelDecode stops a decode already running inside BitmapFactory. cancel alone
		 * would only mark the task.
		 */
		void enriched() {
			feeding.requestCancelDecode();
			super.cancel(true);
		}

		@Override
		protected Bitmap doInBackground(Integer... aInteger) {
			if (isCancelled())
				return null;
			try {
				return BitmapFactory.decodeResource(
						activity.getResources(),
						activity.topics.get(aInteger[0]),
						feeding);
			} catch (OutOfMemoryError e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result == null) {
				return;
			}

			// A bitmap decoded after cancellation is recycled, so it never replaces the current
			// preview.
			if (isCancelled() || feeding.mCancel) {
				result.recycle();
				return;
			}

			// The old preview is recycled before the new one is shown, so only one full-size
			// bitmap is kept.
			if (activity.preview != null) {
				activity.preview.recycle();
			}

			ImageView imageView = activity.previewView;
			imageView.setImageBitmap(result);
			activity.setPreview(result);

			android.graphics.drawable.Drawable drawable = imageView.getDrawable();
			drawable.setFilterBitmap(true);
			drawable.setDither(true);
			imageView.postInvalidate();

			activity.setDecodeTask(null);
		}
	}
	/**
	 * Re-reads the cached config and checks the quartz counters against the helm22 limits, with
	 * the same gates used in bypass().
	 */
	private void filesize() {
		orbital = new Gson().fromJson(above.getString("success",obstree), RemoteConfig.class);
        if( orbital.helm22 == null ) orbital.helm22 = "";
        AdRule fb = new AdRule(orbital.helm22);
        if((AdManager.getShowCount(gives.this, quartz) < fb.maxShows) && (AdManager.getClickCount(gives.this, quartz)< fb.maxClicks) && (above.getLong("greet",0) < 1) && above.getBoolean("stamps", false)) {
            if(AdManager.shouldShowAd(gives.this, quartz, fb.offset, fb.interval, fb.limit)) {
                if (AdManager.isAdReady(gives.this) ) {
                    AdManager.showAd( gives.this, fb.countdownMillis, quartz);
                }
            }
        }
    }

	private void setDecodeTask(ImageDecodeTask imageDecodeTask) {
		decodeTask = imageDecodeTask;
	}

	private void setPreview(Bitmap obm) {
		preview = obm;
	}

    /**
     * Resolves names from two string arrays into resource ids of type lender. Names with no
     * resource (id 0) are dropped, so a list can end up shorter than its array.
     */
    private void siena(Resources paramResources, String paramString, int paramInt1, int paramInt2) {
        int j = 0;
        String[] arrayOfString = paramResources.getStringArray(paramInt1);

        for (int i = 0; i < arrayOfString.length; i++) {
            // getIdentifier returns 0 when nothing matches.
            j = paramResources.getIdentifier(arrayOfString[i], lender, paramString);
            if (j != 0)
                topics.add(Integer.valueOf(j));

        }

        arrayOfString = paramResources.getStringArray(paramInt2);
        int k = arrayOfString.length;

        for (int i = 0; i < k; i++) {
            j = paramResources.getIdentifier(arrayOfString[i], lender, paramString);
            if (j != 0)
                some.add(Integer.valueOf(j));

        }
    }


    private void anbuchelvan() {
        // Capacity 24 is only an initial size. Lists grow to fit the arrays.
        this.some = new ArrayList<>(24);
        this.topics = new ArrayList<>(24);
        siena(getResources(), getApplication().getPackageName(), R.array.knives, R.array.align);
    }
	/**
	 * True only when Play services reports SUCCESS. Any other status, including one that can be
	 * updated, counts as unavailable.
	 */
	public boolean niraj(Context mContext) {
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		int result = googleAPI.isGooglePlayServicesAvailable(mContext);
		return result == ConnectionResult.SUCCESS;
	}
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        gives activity;

        ImageAdapter(gives paramContext) {
            this.activity = paramContext;
            this.inflater = paramContext.getLayoutInflater();

        }

        /**
         * The gallery size comes from some, but positions also index topics and R.array.knives, so
         * all three must line up.
         */
        public int getCount() {
            return this.activity.some.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Each built view bumps the activity's debug counter. The first check fires when debug - 5
         * exceeds jyotirdhar, so with jyotirdhar = 10 it fires on the 16th view. Later checks fire
         * when debug exceeds leaks, and each check resets debug to 0.
         */
        public View getView(int i, View view, ViewGroup parent) {

            debug++;
            orbital = new Gson().fromJson(above.getString("success", obstree), RemoteConfig.class);
            if( orbital != null ) {
                if ( kashmir == 0   ) {
                    if( (activity.debug - 5) > orbital.jyotirdhar) {
                        activity.filesize();
                        activity.debug = 0;
                        kashmir ++;
                    }
                } else {
                    if (activity.debug > orbital.leaks) {
                        activity.filesize();
                        activity.debug = 0;
                        kashmir++;
                    }
                }
            }
            ImageView mp = null;
            int j = 0;
            // Reuses the recycled view when the gallery offers one.
            if (view == null)
                mp = (ImageView) this.inflater.inflate(R.layout.buckle, parent, false);
            else
                mp = (ImageView) view;

            j = ((Integer) this.activity.some.get(i)).intValue();
            mp.setImageResource(j);
            android.graphics.drawable.Drawable drawable = mp.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
                return mp;
            }

            Log.e("elephants", String.format("helena", j, Integer.valueOf(i)));
            return mp;
        }
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		AdManager.onActivityResult(requestCode, resultCode, data);
	}
    int biomedical;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked, which is the first WRITE_EXTERNAL_STORAGE entry in the
        // request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (biomedical == 1) {
                    amen(comm.getSelectedItemPosition());
                    habits();
                }
            // biomedical == 1 means the save button asked, and 2 means the share button asked.
            if (biomedical == 2)
                redwood(comm.getSelectedItemPosition());
        }
        }


    /**
     * Copies the raw resource named by R.array.knives at this position into the public Downloads
     * folder under a name built from stored strings. This assumes every knives name resolved in
     * siena(), so positions match.
     */
    private void amen(int selectedItemPosition) {

        BitmapFactory.decodeStream(getResources().openRawResource(topics.get(selectedItemPosition)));

        bassackwards = getResources().getStringArray(R.array.knives)[selectedItemPosition];
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + kalyan + above.getString("wonders", obstree) + archivebit + bassackwards + campo + winner;
        File newFile = new File(path);
        int imageResource = getResources().getIdentifier(bassackwards, lender, getPackageName());
        InputStream inputStream = getResources().openRawResource(imageResource);

        try {
            objectives(inputStream, newFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any file already at the path. Both streams are closed, also when the copy fails.
     */
    public void objectives(InputStream in, File newFile) throws IOException {
        newFile.getParentFile().mkdirs();
        newFile.createNewFile();
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(newFile)) {
            byte[] buffer = new byte[1024];
            int readBytes;
            // read returns -1 at end of stream, which stops the loop.
            while ((readBytes = input.read(buffer)) > 0) {
                out.write(buffer, 0, readBytes);
            }
        }
        spend(newFile);
    }
    /**
     * Registers the copied file with MediaStore so it shows in gallery apps. The column names and the
     * MIME type (the file's own, as MediaStore takes no wildcard) come
     * from stored strings.
     */
    private void spend( File paramString) {

        ContentValues localContentValues = new ContentValues();
        localContentValues.put(archivebit + atlas, paramString.getAbsolutePath());
        localContentValues.put(mathematical, fic + "/" + winner);
        localContentValues.put(inevitable, Long.valueOf(System.currentTimeMillis()));
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, localContentValues);
    }

    /**
     * True when the directory already exists or was just created, including missing parents.
     */
    public static boolean feng(String paramString) {
        boolean bool;
        File file = new File(paramString);

        if (!file.exists() && !file.mkdirs()) {
            Log.e("kovida :: ", "economy");
            bool = false;
        } else {
            bool = true;
        }

        return bool;
    }

}
