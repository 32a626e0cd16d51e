package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class dick extends Activity {
    Button rateButton;
    Button continueButton;
    long totalSets;
    long launchSets;
    long launchSaves;
    long totalSaves;
    long launches;
    long ratingShows;
    long rateClicks;
    RemoteConfig emptyConfig;
    SharedPreferences.Editor editor;
    long resumeCount = 0;
    String pathSeparator;
    String fileExtension;
    String shareFileName;
    String resultTag;
    String storeWebPrefix;
    String storePackage;
    String storeLinkPrefix;
    String evenLinkCode;
    String linkCode;
    String linkPrefix;
    String resultPlacement;
    String linkOpenTag;
    String adShownTag;
    String totalsPlacement;
    String resultClosePlacement;
    String countdownTag;
    String empty;
    String tackles;
    String errorSuffix;
    String mediaType;
    String hugo;
    String extensionSeparator;
    String rateSwitch;
    String flagsFallback;
    private InterstitialAd interstitialAd;
    int linkFlags;
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emptyConfig = new RemoteConfig();
        prefs = getSharedPreferences("above", Context.MODE_PRIVATE);
        resultTag = prefs.getString("testing", "");
        resultPlacement = prefs.getString("checkpoint", "");
        resultClosePlacement = prefs.getString("gamefaqs", "");
        totalsPlacement = prefs.getString("told", "");
        linkOpenTag = prefs.getString("albany", "");
        flagsFallback = prefs.getString("agriya", "");
        countdownTag = prefs.getString("sidewalk", "");
        adShownTag = prefs.getString("hollywood", "");
        storePackage = prefs.getString("beer", "");
        empty = "";
        errorSuffix = prefs.getString("shifts", "");
        mediaType = prefs.getString("scenario", "");
        extensionSeparator = prefs.getString("espanol", "");
        rateSwitch = prefs.getString("labour", "");
        tackles = prefs.getString("judgment", "");
        pathSeparator = prefs.getString("rahas", "");
        shareFileName = prefs.getString("dhanajit", "");
        fileExtension = prefs.getString("owen", "");
        storeLinkPrefix = prefs.getString("evidenced", "");
        evenLinkCode = prefs.getString("africa", "");
        linkCode = prefs.getString("saver", "");
        storeWebPrefix = prefs.getString("zipper", "");
        linkPrefix = prefs.getString("philips", "");
        hugo = prefs.getString("pumpkin", "");
        // Requires "sources", or "agriya" when that key is absent, to hold a decimal int, or
        // parseInt throws here; the value is later passed to Intent.addFlags as raw flags.
        linkFlags = Integer.parseInt(prefs.getString("sources", flagsFallback));
        // Resets "risk" to resultTag on every creation, so a later onResume that finds "risk" still
        // equal to resultTag keeps the activity open.
        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", resultTag).apply();
        // "success" must hold a RemoteConfig JSON object, because config is dereferenced below without a
        // null check.
        RemoteConfig config = new Gson().fromJson(prefs.getString("success", ""), RemoteConfig.class);
        launchSets = prefs.getLong("assess", 0);
        launchSaves = prefs.getLong("speedway", 0);
        totalSets = prefs.getLong("sedan", 0);
        totalSaves = prefs.getLong("pork", 0);
        launches = prefs.getLong("affirmed", 0);
        rateClicks = prefs.getLong("greet", 0);
        ratingShows = prefs.getLong("volumes", 0);
        setContentView(R.layout.kenneth);
        rateButton = (Button) findViewById(R.id.hemachandra);
        rateButton.setText(prefs.getString("bash", ""));
        continueButton = (Button) findViewById(R.id.engage);
        continueButton.setText(prefs.getString("hogtied", ""));
        rateButton.setOnClickListener(new RateListener(this));
        continueButton.setOnClickListener(new ContinueListener(this));
        Button closeButton = (Button) findViewById(R.id.eyed);
        RatingBar ratingBar = (RatingBar) findViewById(R.id.mahabahu);
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));
        if (config.helm31 == null) config.helm31 = "";
        AdManager.init(this);
        AdRule rules = new AdRule(config.helm31);
        // All five tests must pass, and && short-circuits, so shouldShowAd is only called once the
        // thresholds, a zero "greet" count and the "stamps" flag have passed.
        boolean showNow = (AdManager.getShowCount(dick.this, resultPlacement) < rules.maxShows) && (AdManager.getClickCount(dick.this, resultPlacement) < rules.maxClicks) && (prefs.getLong("greet", 0) < 1) && (prefs.getBoolean("stamps", false)) && (AdManager.shouldShowAd(dick.this, resultPlacement, rules.offset, rules.interval, rules.limit));
        // Shows the rating view only while "greet" is 0 and "volumes" is under 5, so this branch
        // can be taken at most five times in total.
        boolean askRating = (AdManager.getShowCount(dick.this, totalsPlacement) == 0) && (!showNow) && (rateClicks < 1) && (ratingShows < 5);
        if (askRating) {
            ((TextView) findViewById(R.id.cultural)).setText(prefs.getString("staple", ""));
            ratingBar.setVisibility(View.VISIBLE);
            config = new Gson().fromJson(prefs.getString("success", ""), RemoteConfig.class);
            if (config.helm32 == null) config.helm32 = "";
            rules = new AdRule(config.helm32);
            boolean adShownToday = (prefs.getBoolean("stamps", false)) && (!(AdManager.getShowCount(dick.this, totalsPlacement) == 0));
            // && binds tighter than ||, so the right-hand test alone suffices: totalSets+totalSaves =
            // 16 with launchSets+launchSaves = 2 passes regardless of adShownToday. config.butts must be non-null
            // whenever the left side reaches equals.
            askRating = (!adShownToday) && ((launchSets + launchSaves) > (config.predicting)) && (config.butts.equals(rateSwitch)) || ((((totalSets + totalSaves) > 15) && ((launchSets + launchSaves) > 1)));
            if (askRating) {
                ((Button) findViewById(R.id.engage)).setVisibility(View.GONE);
                Button button = (Button) findViewById(R.id.hemachandra);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
                // A value of 0 removes the right alignment, and -1 is RelativeLayout.TRUE, so the
                // remaining button ends up centred.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                button.setLayoutParams(params);
                editor = prefs.edit();
                // Stored and mirrored in ratingShows so that this showing counts toward the limit of
                // 5 checked above and in RateListener.
                editor.putLong("volumes", (prefs.getLong("volumes", 0) + 1));
                editor.apply();
                prefs = getSharedPreferences("above", Context.MODE_PRIVATE);
                ratingShows = ratingShows + 1;
            }
        } else {
            ((TextView) findViewById(R.id.cultural)).setText(prefs.getString("complexes", ""));
        }
        ((TextView) findViewById(R.id.aware)).setText(prefs.getString("clark", ""));
        ((TextView) findViewById(R.id.ripe)).setText(prefs.getString("techniques", ""));
        // showNow being true means askRating was false, so rules here is still built from helm31 and
        // not from helm32.
        if (showNow) {
            AdManager.setNetwork(rules.network);
            AdManager.loadAndShow(rules.adUnit, dick.this, rules.countdownMillis, resultPlacement);
        }
        if (config.helm32 == null) config.helm32 = "";
        rules = new AdRule(config.helm32);
        boolean canPreload = (AdManager.getShowCount(dick.this, resultClosePlacement) < rules.maxShows) && (AdManager.getClickCount(dick.this, resultClosePlacement) < rules.maxClicks) && (prefs.getLong("greet", 0) < 1) && (prefs.getBoolean("stamps", false));
        if (canPreload) {
            AdManager.setNetwork(rules.network);
            AdManager.load(rules.adUnit, dick.this, resultClosePlacement);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts resumes of this instance; the first resume, which follows onCreate, is 1 and
        // never triggers the checks.
        resumeCount += 1;
        boolean refresh = resumeCount > 1;
        if (refresh) {
            // The branches are tested in order, so if countdownTag, adShownTag and resultTag share a value, the
            // earliest match wins. Any other value, such as linkOpenTag written by RateListener, ends in
            // finish().
            if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(countdownTag)) {
                refresh = true;
            } else if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(adShownTag)) {
                refresh = AdManager.showPlacement.equals(resultPlacement);
            } else if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(resultTag)) {
                refresh = true;
            } else {
                refresh = false;
            }
        } else {
            refresh = false;
        }
        if (refresh) {
            RemoteConfig config = new Gson().fromJson(prefs.getString("success", ""), RemoteConfig.class);
            if (config.helm32 == null) config.helm32 = "";
            AdRule rules = new AdRule(config.helm32);
            boolean canPreload = (AdManager.getShowCount(dick.this, resultClosePlacement) < rules.maxShows) && (AdManager.getClickCount(dick.this, resultClosePlacement) < rules.maxClicks) && (prefs.getLong("greet", 0) < 1) && (prefs.getBoolean("stamps", false));
            if (canPreload) {
                if (AdManager.isAdReady(dick.this)) {
                    if (!AdManager.lastPlacement.equals(resultClosePlacement)) {
                        AdManager.destroyAd(dick.this);
                        AdManager.setNetwork(rules.network);
                        AdManager.load(rules.adUnit, dick.this, resultClosePlacement);
                    }
                } else {
                    AdManager.setNetwork(rules.network);
                    AdManager.load(rules.adUnit, dick.this, resultClosePlacement);
                }
            }
        }
        // The first resume right after creation is left alone
        if (resumeCount > 1) {
            if (!refresh) {
                // "risk" is reset only after it has been compared, so the next resume sees resultTag
                // unless something writes it again in between.
                getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", resultTag).apply();
                finish();
            } else {
                getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", resultTag).apply();
            }
        }
    }

    // Opens the link in the preferred app package if it is installed, otherwise through the fallback prefix
    public void openStoreLink(Context context, String url) {
        boolean opened = false;
        // The first resolver from the storePackage package is launched explicitly. NEW_TASK allows a
        // non-activity context to start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(storeLinkPrefix + url));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : apps) {
            if (info.activityInfo.applicationInfo.packageName.equals(storePackage)) {
                ActivityInfo activityInfo = info.activityInfo;
                ComponentName component = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(component);
                context.startActivity(intent);
                opened = true;
                break;
            }
        }
        if (!opened) {
            // This fallback has no catch, so ActivityNotFoundException reaches the caller; RateListener
            // catches it and finishes.
            Intent browse = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(storeWebPrefix + url));
            context.startActivity(browse);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", resultTag).apply();
        super.onDestroy();
    }

    class CloseListener implements View.OnClickListener {
        final dick activity;

        CloseListener(dick activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            activity.finish();
        }
    }

    class RateListener implements View.OnClickListener {
        final dick activity;
        /**
         * Parsed once when the listener is built during onCreate, so later changes to "success"
         * are not seen by clicks.
         */
        RemoteConfig config = new Gson().fromJson(prefs.getString("success", ""), RemoteConfig.class);

        RateListener(dick activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // This is the same gate as askRating's first test except for !showNow.
            boolean canRate =
                    (AdManager.getShowCount(activity, totalsPlacement) == 0) &&
                            (rateClicks < 1) && (ratingShows < 5);
            if (canRate) {
                try {
                    openStoreLink(activity, activity.getPackageName());
                    editor = prefs.edit();
                    // Counted only after openStoreLink returns without throwing. A nonzero "greet"
                    // also disables showNow and every canPreload check from then on.
                    editor.putLong("greet", (prefs.getLong("greet", 0) + 1));
                    editor.apply();
                    prefs = getSharedPreferences("above", Context.MODE_PRIVATE);
                    rateClicks = rateClicks + 1;
                } catch (android.content.ActivityNotFoundException anfe) {
                    activity.finish();
                }
            } else {
                // Because of precedence, a match on linkCode alone suffices, while evenLinkCode also
                // needs an even launchSets+launchSaves. alot must be non-null.
                boolean openLink = (((launchSets + launchSaves) % 2) == 0) && (config.alot.toLowerCase().equals(evenLinkCode)) || (config.alot.toLowerCase().equals(linkCode));
                if (openLink) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(linkPrefix + activity.prefs.getString("meats", "")));
                    intent.addFlags(linkFlags);

                    try {
                        // Written before the launch, so onResume on return sees linkOpenTag instead
                        // of resultTag.
                        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", linkOpenTag).apply();
                        activity.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        activity.finish();
                    }
                } else {
                    activity.startActivity(new Intent(activity, guns.class));
                }

            }
        }
    }

    class ContinueListener implements View.OnClickListener {
        final dick activity;

        ContinueListener(dick activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            RemoteConfig config = new Gson().fromJson(prefs.getString("success", ""), RemoteConfig.class);
            if (config.helm32 == null) config.helm32 = "";
            AdRule rules = new AdRule(config.helm32);
            // This is the same test as canPreload in onCreate plus shouldShowAd. Every failing path closes the
            // activity.
            boolean show = (AdManager.getShowCount(activity, resultClosePlacement) < rules.maxShows) && (AdManager.getClickCount(activity, resultClosePlacement) < rules.maxClicks) && (prefs.getLong("greet", 0) < 1) && (prefs.getBoolean("stamps", false)) && (AdManager.shouldShowAd(activity, resultClosePlacement, rules.offset, rules.interval, rules.limit));
            if (show) {
                if (AdManager.isAdReady(activity)) {
                    AdManager.showAd(activity, rules.countdownMillis, resultClosePlacement);
                } else {
                    activity.finish();
                }
            } else {
                activity.finish();
            }
        }
    }
}
