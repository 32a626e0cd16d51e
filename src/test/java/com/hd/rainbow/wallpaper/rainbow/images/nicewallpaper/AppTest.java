/*
 * End-to-end tests of the app's screens, each starting from the launcher activity. They check what
 * the launch stores in the "above" preferences and on the database node, the image preview,
 * setting a wallpaper, saving to Downloads, sharing through the FileProvider, ads shown with and
 * without a countdown, the rating prompt and the apps screen. Results are read back through
 * Robolectric shadows: started intents, the wallpaper bitmap, content resolver inserts, permission
 * requests and result codes.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.SET_WALLPAPER;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** One test a job of the app, each through its own screens. */
public class AppTest extends AppRun {
    static final String PKG = "com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper";
    /**
     * The colour the wallpaper and share tests expect at pixel (0, 0) of the image shown at
     * launch.
     */
    static final int RED = Color.rgb(220, 40, 40);

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private RemoteConfig cached() {
        // Gson turns "" into null, so if "success" is missing this returns null and the caller
        // fails with NullPointerException.
        return new Gson().fromJson(above().getString("success", ""), RemoteConfig.class);
    }

    private VersionedConfig onServer() {
        // A one-element array lets the anonymous listener hand back its result; found[0] is
        // already set at the return because addListenerForSingleValueEvent calls onDataChange
        // before it returns.
        VersionedConfig[] found = new VersionedConfig[1];
        remote().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when nothing is stored at rainbow/config.
                found[0] = dataSnapshot.getValue(VersionedConfig.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        return found[0];
    }

    @Test
    public void startDecodesTheSettingsCachesTheDefaultConfigAndFillsTheGallery() {
        gives g = start();
        // The launch is expected to write these defaults into "above" and to cache the default
        // config, whose amil is 100.
        assertEquals("100", above().getString("measurable", ""));
        assertEquals("launch", above().getString("temp", ""));
        assertEquals("https://play.google.com/store/apps/details?id=", above().getString("zipper", ""));
        assertEquals(100, above().getLong("heroic", 0));
        assertEquals(100, cached().amil);
        Gallery gallery = g.findViewById(R.id.scarves);
        // The gallery is expected to have one entry for each item of the knives string array.
        assertEquals(g.getResources().getStringArray(R.array.knives).length, gallery.getAdapter().getCount());
    }

    @Test
    public void aServerWithoutAVersionGetsTheDefaultConfig() {
        installPlayServices();
        // Play services is installed and the node is empty, so the launch is expected to push its
        // default config, version 100, to the server.
        start();
        VersionedConfig pushed = onServer();
        assertEquals(100, pushed.hill);
        assertEquals(100, pushed.andreas.amil);
    }

    @Test
    public void aNewerServerVersionIsFetchedAndCached() {
        installPlayServices();
        // Version 101 is newer than the cached 100, so the launch is expected to replace the
        // cache; only helm41 carries a rule string.
        serve(101, "", "", "", "", "1,2,3,4,5,6,x,y");
        start();
        assertEquals(101, above().getLong("heroic", 0));
        assertEquals("1,2,3,4,5,6,x,y", cached().helm41);
    }

    @Test
    public void withoutPlayServicesTheCachedConfigStays() {
        serve(101, "", "", "", "", "1,2,3,4,5,6,x,y");
        start();
        // Without Play services, the version stays 100 and helm41 keeps its default empty string,
        // even though the server holds 101.
        assertEquals(100, above().getLong("heroic", 0));
        assertEquals("", cached().helm41);
    }

    @Test
    public void selectingAnItemPreviewsItsFullImage() {
        // Runs AsyncTask work inline, so the full image has loaded by the time the looper is
        // idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        gives g = start();
        ((Gallery) g.findViewById(R.id.scarves)).setSelection(1);
        // Idling the main looper delivers the selection callback that setSelection posted.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) g.findViewById(R.id.names)).getDrawable()).getBitmap();
        assertEquals(Color.rgb(40, 170, 60), shown.getPixel(0, 0));
    }

    @Test
    public void setAsWallpaperSetsTheImageAndOpensTheResultScreen() {
        // Granted up front, so the wallpaper click goes ahead without a permission request.
        shadowOf(app).grantPermissions(SET_WALLPAPER);
        gives g = start();
        g.findViewById(R.id.devdutta).performClick();
        ShadowWallpaperManager wallpaper = Shadow.extract(WallpaperManager.getInstance(app));
        assertEquals(RED, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // The launcher activity is expected to set RESULT_OK and start the result screen, and next
        // then opens that screen to read its message.
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        assertEquals("Wallpaper set.", text(next(g), R.id.ripe));
    }

    @Test
    public void saveAsksForStorageThenCopiesTheImageIntoDownloads() throws Exception {
        gives g = start();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Rainbow_wall_red.png");
        g.findViewById(R.id.repeatedly).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(g).getLastRequestedPermission();
        // The first click only requests permission, so no file is written yet.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
        assertFalse(saved.exists());

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // All zeros means every permission was granted, because PackageManager.PERMISSION_GRANTED
        // is 0.
        int[] granted = new int[asked.requestedPermissions.length];
        g.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // With permission granted, the second click is expected to copy the raw resource byte for
        // byte.
        g.findViewById(R.id.repeatedly).performClick();
        try (InputStream image = g.getResources().openRawResource(R.drawable.wall_red)) {
            assertArrayEquals(image.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        // The first insert into the content resolver is expected to register the saved file, with
        // its absolute path as _display_name and the PNG type.
        ContentValues row = shadowOf(g.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved.getAbsolutePath(), row.getAsString("_display_name"));
        assertEquals("image/png", row.getAsString("mime_type"));
        assertEquals("Saved to Downloads: Rainbow_wall_red.png", text(next(g), R.id.ripe));
    }

    @Test
    public void shareSendsACachedPngThroughTheFileProvider() {
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        gives g = start();
        g.findViewById(R.id.mind).performClick();
        // The share click is expected to start a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(g).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(PKG, image.getAuthority());
        // The content URI uses the package name as its authority, and its path maps to
        // images/image.png under the cache directory; the test decodes that file next.
        assertEquals("/shared/image.png", image.getPath());
        assertEquals("image/png", send.getType());
        File png = new File(new File(g.getCacheDir(), "images"), "image.png");
        assertEquals(RED, BitmapFactory.decodeFile(png.getPath()).getPixel(0, 0));
    }

    @Test
    public void rulesThatAllowAnAdShowOneAndPreloadTheNextWhoseClickCounts() {
        installPlayServices();
        // Both rule strings let an ad through: the launch placement is expected to show one at
        // once, counted under launch and total, and the gallery placement then preloads the next.
        serve(101, ALLOW, ALLOW, "", "", "");
        gives g = start();
        assertEquals("launch", AdManager.showPlacement);
        assertEquals(1, AdManager.getShowCount(g, "launch"));
        assertEquals(1, AdManager.getShowCount(g, "total"));
        assertEquals("gallery", AdManager.lastPlacement);
        assertTrue(AdManager.isAdReady(g));

        // Calls the app's own listener as if the user clicked; the click is expected to count for
        // the placement that loaded the ad.
        AdManager.publicAdmobAd.getAdListener().onAdLeftApplication();
        assertEquals(1, AdManager.getClickCount(g, "gallery"));
        assertEquals(1, AdManager.getClickCount(g, "total"));
    }

    @Test
    public void aCountdownComesBeforeThePreloadedAd() {
        installPlayServices();
        // Only helm32 carries a rule, with a 3000 ms countdown; every other rule string is empty.
        serve(101, "", "", "", "5,3000,5,0,1,101,admob,unit", "");
        shadowOf(app).grantPermissions(SET_WALLPAPER);
        gives g = start();
        g.findViewById(R.id.devdutta).performClick();
        Activity result = next(g);
        assertTrue(AdManager.isAdReady(result));

        result.findViewById(R.id.engage).performClick();
        // The ad button is expected to start the countdown activity for a result, rather than show
        // the ad at once.
        Intent countdown = shadowOf(result).getNextStartedActivityForResult().intent;
        zeeshan z = Robolectric.buildActivity(zeeshan.class, countdown).setup().get();
        // The first child of the content view's root is expected to hold the countdown message.
        ViewGroup screen = (ViewGroup) ((ViewGroup) z.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Your ad is coming...", ((TextView) screen.getChildAt(0)).getText().toString());
        // Advancing the looper by the rule's 3000 ms lets the countdown finish with RESULT_OK.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertTrue(z.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(z).getResultCode());

        // Passing the result back to the result screen is what shows the ad: show() uses the ad
        // up, so isLoaded turns false, and risk is expected to read showing.
        shadowOf(result).receiveResult(countdown, Activity.RESULT_OK, shadowOf(z).getResultIntent());
        assertFalse(AdManager.publicAdmobAd.isLoaded());
        assertEquals("showing", above().getString("risk", ""));
    }

    @Test
    public void theRatingPromptOpensThisAppInTheStoreOnceThenTheAppsScreen() {
        shadowOf(app).grantPermissions(SET_WALLPAPER);
        gives g = start();
        g.findViewById(R.id.devdutta).performClick();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PKG));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // A store activity is registered for the market intent, so the first rating tap resolves
        // to it.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);

        Activity result = next(g);
        assertEquals(View.VISIBLE, result.findViewById(R.id.mahabahu).getVisibility());
        assertEquals("Do you like these wallpapers? Rate us!", text(result, R.id.cultural));
        result.findViewById(R.id.hemachandra).performClick();
        Intent opened = shadowOf(result).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getComponent().getPackageName());
        assertEquals(market.getData(), opened.getData());
        // greet is expected to be 1 after the first tap, so the second tap opens the apps screen
        // instead of the store.
        assertEquals(1, above().getLong("greet", 0));

        result.findViewById(R.id.hemachandra).performClick();
        assertEquals(guns.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theResultScreenClosesWithoutAnAd() {
        shadowOf(app).grantPermissions(SET_WALLPAPER);
        gives g = start();
        g.findViewById(R.id.devdutta).performClick();
        // The same intent is followed twice, so each close button is tried on a fresh result
        // screen; with no rules served, both buttons are expected to finish the screen at once.
        Intent toResult = shadowOf(g).getNextStartedActivity();
        Activity first = follow(toResult);
        first.findViewById(R.id.eyed).performClick();
        assertTrue(first.isFinishing());
        Activity second = follow(toResult);
        second.findViewById(R.id.engage).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void theAppsScreenIsLabelledOpensTheWebStoreSharesAndCloses() {
        start();
        // Removing the cached config checks that the apps screen still fills its labels without
        // it.
        above().edit().remove("success").apply();
        guns apps = Robolectric.buildActivity(guns.class).setup().get();
        assertEquals("More wallpaper apps", text(apps, R.id.uber));
        assertEquals("Tap an app to open it in the store", text(apps, R.id.forty));
        String[] names = {"Sky", "Sea", "Forest", "Sunset", "Flowers", "Stars", "Snow"};
        int[] named = {R.id.spite, R.id.attempted, R.id.altavista, R.id.asheville, R.id.encarta, R.id.madden, R.id.damage};
        int[] free = {R.id.meru, R.id.requested, R.id.preaching, R.id.hosts, R.id.organisms, R.id.mimi, R.id.lengths, R.id.inspector};
        // There are eight price labels but only seven names, so names are checked for the first
        // seven indices only.
        for (int i = 0; i < free.length; i++) {
            assertEquals("Free", text(apps, free[i]));
            if (i < named.length) assertEquals(names[i], text(apps, named[i]));
        }

        apps.findViewById(R.id.amendments).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.apps.sky"),
                shadowOf(apps).getNextStartedActivity().getData());

        assertTrue(shadowOf(apps).clickMenuItem(R.id.action_share));
        Intent share = shadowOf(apps).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + PKG, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("text/plain", share.getType());

        // With checkActivities on, Robolectric throws for any start that no activity resolves; the
        // tap is expected to start nothing and the test to go on.
        shadowOf(app).checkActivities(true);
        apps.findViewById(R.id.intentions).performClick();
        assertEquals(null, shadowOf(apps).getNextStartedActivity());

        apps.findViewById(R.id.pransukh).performClick();
        // The close button is expected to finish the apps screen.
        assertTrue(apps.isFinishing());
    }
}
