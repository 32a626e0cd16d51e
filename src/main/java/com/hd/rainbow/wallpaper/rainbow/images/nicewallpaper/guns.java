package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

/**
 * Screen listing eight promoted entries. Tapping an image opens its package through openStoreLink.
 * After the layout is built, onCreate runs a chain of AdManager steps, and each gate can end it
 * early.
 */
public class guns extends Activity {
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    public void exits(View v) {
        finish();
    }

    String appsTag;
    String emptyString;
    String appsPlacement;
    String storeLinkPrefix;
    String storeWebPrefix;
    String shareType;

    String pumpkin;
    String storePackage;
    String linkPrefix;
    String nameJoiner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lookout);


        ((Button) findViewById(R.id.pransukh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Every text, URI part and package below comes from the "above" preferences file. A
        // missing key reads as an empty string, so labels and links can be blank.
        prefs = getSharedPreferences("above", MODE_PRIVATE);

        emptyString = "";
        appsTag = prefs.getString("changes", emptyString);
        appsPlacement = prefs.getString("isaivalan", emptyString);
        storeLinkPrefix = prefs.getString("evidenced", emptyString);
        storeWebPrefix = prefs.getString("zipper", emptyString);
        linkPrefix = prefs.getString("philips", emptyString);
        pumpkin = prefs.getString("pumpkin", emptyString);
        storePackage = prefs.getString("beer", emptyString);
        shareType = prefs.getString("gradually", emptyString);
        nameJoiner = prefs.getString("joints", emptyString);


        // This is the same file as prefs. On every creation the stored "changes" value is written
        // under "risk", asynchronously via apply.
        final SharedPreferences sharedPreferences = getSharedPreferences("above", MODE_PRIVATE);
        sharedPreferences.edit().putString("risk", appsTag).apply();

        ((TextView) findViewById(R.id.uber)).setText(prefs.getString("finger", emptyString));
        ((TextView) findViewById(R.id.forty)).setText(prefs.getString("bandwidth", emptyString));
        final ImageView astePi = (ImageView) findViewById(R.id.amendments);
        // All eight entries show the same "console" value as their second label.
        ((TextView) findViewById(R.id.meru)).setText(prefs.getString("console", emptyString));
        astePi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("dispose", emptyString));
            }
        });
        ((TextView) findViewById(R.id.spite)).setText(prefs.getString("foregoing", emptyString));
        final ImageView calmPi = (ImageView) findViewById(R.id.intentions);
        ((TextView) findViewById(R.id.requested)).setText(prefs.getString("console", emptyString));
        calmPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("clinic", emptyString));
            }
        });
        ((TextView) findViewById(R.id.attempted)).setText(prefs.getString("transform", emptyString));
        final ImageView cleanPi = (ImageView) findViewById(R.id.astoria);
        ((TextView) findViewById(R.id.preaching)).setText(prefs.getString("console", emptyString));
        cleanPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("bazaar", emptyString));
            }
        });
        ((TextView) findViewById(R.id.altavista)).setText(prefs.getString("elections", emptyString));
        final ImageView delightPi = (ImageView) findViewById(R.id.robotic);
        ((TextView) findViewById(R.id.hosts)).setText(prefs.getString("console", emptyString));
        delightPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("sheets", emptyString));
            }
        });
        ((TextView) findViewById(R.id.asheville)).setText(prefs.getString("subscribed", emptyString));
        final ImageView easePi = (ImageView) findViewById(R.id.patrons);
        ((TextView) findViewById(R.id.organisms)).setText(prefs.getString("console", emptyString));
        easePi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("rave", emptyString));
            }
        });
        ((TextView) findViewById(R.id.encarta)).setText(prefs.getString("indicators", emptyString));
        final ImageView enjoyPi = (ImageView) findViewById(R.id.doing);
        ((TextView) findViewById(R.id.mimi)).setText(prefs.getString("console", emptyString));
        enjoyPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("palak", emptyString));
            }
        });
        ((TextView) findViewById(R.id.madden)).setText(prefs.getString("abhimoda", emptyString));
        final ImageView fancyPi = (ImageView) findViewById(R.id.chaitan);
        ((TextView) findViewById(R.id.lengths)).setText(prefs.getString("console", emptyString));
        fancyPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("mcafee", emptyString));
            }
        });
        ((TextView) findViewById(R.id.damage)).setText(prefs.getString("expanded", emptyString));
        final ImageView focusPi = (ImageView) findViewById(R.id.liver);
        ((TextView) findViewById(R.id.inspector)).setText(prefs.getString("console", emptyString));
        focusPi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStoreLink(guns.this, prefs.getString("twilight", emptyString));
            }
        });

        ((RelativeLayout) findViewById(R.id.mainLL)).setBackgroundColor(Color.rgb(0, 0, 0));

        // "success" is expected to hold JSON for RemoteConfig. Only helm41 is used here.
        RemoteConfig config = new Gson().fromJson(prefs.getString("success", emptyString),
                RemoteConfig.class);

        // A missing "success" parses to null and counts as an empty config. AdRule splits its
        // argument, so a null helm41 is replaced with an empty string. That parses to all-zero
        // rules.
        if (config == null) {
            config = new RemoteConfig();
        }
        if (config.helm41 == null) {
            config.helm41 = emptyString;
        }


        // init runs before any gate, so it happens even when a later check returns.
        AdManager.init(this);
        AdRule rules = new AdRule(config.helm41);

        // The gates run in order and the first one that fails stops the rest. With all-zero rules
        // the limit is 0, so any count of 0 or more stops here.
        // Stop once the show counter has reached its configured limit
        if (AdManager.getShowCount(this, appsPlacement) >= rules.maxShows) {
            return;
        }

        // Stop once the click counter has reached its configured limit
        if (AdManager.getClickCount(this, appsPlacement) >= rules.maxClicks) {
            return;
        }

        // Any stored "greet" of 1 or more skips every remaining step.
        if (prefs.getLong("greet", 0) >= 1) {
            return;
        }


        // Continues only when "stamps" is true. A missing key counts as false.
        if (!prefs.getBoolean("stamps", false)) {
            return;
        }

        // When the rules parsed fully, interval is at least 1.
        if (!AdManager.shouldShowAd(this, appsPlacement, rules.offset, rules.interval, rules.limit)) {
            return;
        }

        // network arrives lowercased with spaces removed.
        AdManager.setNetwork(rules.network);

        AdManager.loadAndShow(rules.adUnit, this, rules.countdownMillis, appsPlacement);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.estates, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        switch (id) {
            case R.id.action_share: {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                // The shared text is the store URL prefix followed by this app's package name. The
                // MIME type comes from the "gradually" preference.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, storeWebPrefix + getPackageName());
                sharingIntent.setType(shareType);
                startActivity(sharingIntent);
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Tries to open storeLinkPrefix + packageName in an activity belonging to storePackage. If none resolves,
     * it opens storeWebPrefix + packageName with whatever handler the system picks.
     */
    public void openStoreLink(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + packageName));
        boolean found = false;
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        loop:
        for (ResolveInfo resolveInfo : resolveInfoList) {
            // Only the first resolved activity from storePackage is launched.
            if (resolveInfo.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ApplicationInfo applicationInfo = resolveInfo.activityInfo.applicationInfo;
                ComponentName componentName = new ComponentName(applicationInfo.packageName, resolveInfo.activityInfo.name);
                // NEW_TASK allows starting from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                found = true;
                break loop;
            }
        }
        if (!found) {
            // This intent has no explicit component, so nothing may handle it; then nothing opens.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeWebPrefix + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to AdManager, and super is not called.
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

}
