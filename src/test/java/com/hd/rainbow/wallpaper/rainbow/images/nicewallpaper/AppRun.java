/*
 * Base class for the Robolectric tests, which run the app from its launcher activity and follow
 * each started intent as a real activity. FirebaseDatabase.getInstance returns one JSON tree for
 * the whole process, so each test first removes the rainbow/config node; otherwise one test's
 * served config would carry into the next. Helpers open the app's "above" preferences, make Play
 * services appear installed, and write a versioned config to that node.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs the app as the device would: the launcher activity from the manifest, intents followed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    /** A rule string that lets an ad through on the first call: AdMob, no countdown. */
    static final String ALLOW = "5,0,5,0,1,101,admob,unit";

    Application app;

    @Before
    public void clearServer() {
        app = RuntimeEnvironment.getApplication();
        // Clearing before each test, rather than after, means a test always starts with no server
        // config, whatever an earlier test in the same process served.
        remote().setValue(null);
    }

    DatabaseReference remote() {
        return FirebaseDatabase.getInstance().getReference("rainbow/config");
    }

    SharedPreferences above() {
        return app.getSharedPreferences("above", Context.MODE_PRIVATE);
    }

    void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        // Installing the package is enough: GoogleApiAvailability returns SUCCESS whenever
        // com.google.android.gms resolves through the package manager, and SERVICE_MISSING
        // otherwise.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Puts a newer config on the server, with the rule strings helm21, helm22, helm31, helm32, helm41. */
    void serve(long version, String... helms) {
        RemoteConfig c = new RemoteConfig();
        c.amil = 100;
        c.alot = "none";
        c.butts = "rate";
        c.paresh = "off";
        c.predicting = 3;
        c.jyotirdhar = 10;
        c.leaks = 10;
        // helms must hold at least five strings, or this throws ArrayIndexOutOfBoundsException;
        // any strings beyond five are ignored.
        c.helm21 = helms[0];
        c.helm22 = helms[1];
        c.helm31 = helms[2];
        c.helm32 = helms[3];
        c.helm41 = helms[4];
        VersionedConfig o = new VersionedConfig();
        o.hill = version;
        o.andreas = c;
        // Writes the whole VersionedConfig as one Gson tree, replacing whatever was stored at
        // rainbow/config.
        remote().setValue(o);
    }

    gives start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast throws ClassCastException if the manifest's launcher activity is not gives.
        return (gives) follow(launch);
    }

    Activity follow(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so onCreate side
            // effects such as caching the config have finished before this returns.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    Activity next(Activity from) {
        // Takes the next intent that from started; if from started none, follow receives null and
        // throws NullPointerException.
        return follow(shadowOf(from).getNextStartedActivity());
    }
}
