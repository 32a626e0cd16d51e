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
    Button guidance;
    Button distress;
    long apologies;
    long peanuts;
    long instructed;
    long villas;
    long walls;
    long allowable;
    long unlikely;
    RemoteConfig k;
    SharedPreferences.Editor molding;
    long revenue = 0;
    String kalyan;
    String balaram;
    String increasing;
    String sweets;
    String nandi;
    String hendrix;
    String inventions;
    String varadaraja;
    String ziff;
    String christians;
    String adam;
    String southern;
    String blend;
    String captured;
    String filme;
    String stealth;
    String saudi;
    String tackles;
    String debts;
    String spur;
    String hugo;
    String familiar;
    String directions;
    String sudesh;
    private InterstitialAd lacking;
    int auditing;
    SharedPreferences newsletter;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        k = new RemoteConfig();
        newsletter = getSharedPreferences("above", Context.MODE_PRIVATE);
        sweets = newsletter.getString("testing", "");
        adam = newsletter.getString("checkpoint", "");
        filme = newsletter.getString("gamefaqs", "");
        captured = newsletter.getString("told", "");
        southern = newsletter.getString("albany", "");
        sudesh = newsletter.getString("agriya", "");
        stealth = newsletter.getString("sidewalk", "");
        blend = newsletter.getString("hollywood", "");
        hendrix = newsletter.getString("beer", "");
        saudi = "";
        debts = newsletter.getString("shifts", "");
        spur = newsletter.getString("scenario", "");
        familiar = newsletter.getString("espanol", "");
        directions = newsletter.getString("labour", "");
        tackles = newsletter.getString("judgment", "");
        kalyan = newsletter.getString("rahas", "");
        increasing = newsletter.getString("dhanajit", "");
        balaram = newsletter.getString("owen", "");
        inventions = newsletter.getString("evidenced", "");
        varadaraja = newsletter.getString("africa", "");
        ziff = newsletter.getString("saver", "");
        nandi = newsletter.getString("zipper", "");
        christians = newsletter.getString("philips", "");
        hugo = newsletter.getString("pumpkin", "");
        // Requires "sources", or "agriya" when that key is absent, to hold a decimal int, or
        // parseInt throws here; the value is later passed to Intent.addFlags as raw flags.
        auditing = Integer.parseInt(newsletter.getString("sources", sudesh));
        // Resets "risk" to sweets on every creation, so a later onResume that finds "risk" still
        // equal to sweets keeps the activity open.
        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", sweets).apply();
        // "success" must hold a RemoteConfig JSON object, because n is dereferenced below without a
        // null check.
        RemoteConfig n = new Gson().fromJson(newsletter.getString("success", ""), RemoteConfig.class);
        peanuts = newsletter.getLong("assess", 0);
        instructed = newsletter.getLong("speedway", 0);
        apologies = newsletter.getLong("sedan", 0);
        villas = newsletter.getLong("pork", 0);
        walls = newsletter.getLong("affirmed", 0);
        unlikely = newsletter.getLong("greet", 0);
        allowable = newsletter.getLong("volumes", 0);
        setContentView(R.layout.kenneth);
        guidance = (Button) findViewById(R.id.hemachandra);
        guidance.setText(newsletter.getString("bash", ""));
        distress = (Button) findViewById(R.id.engage);
        distress.setText(newsletter.getString("hogtied", ""));
        guidance.setOnClickListener(new finn(this));
        distress.setOnClickListener(new mihir(this));
        Button mahabahu = (Button) findViewById(R.id.eyed);
        RatingBar bbb = (RatingBar) findViewById(R.id.mahabahu);
        bbb.setVisibility(View.GONE);
        mahabahu.setOnClickListener(new ratios(this));
        if (n.helm31 == null) n.helm31 = "";
        AdManager.init(this);
        AdRule zzzz = new AdRule(n.helm31);
        // All five tests must pass, and && short-circuits, so shouldShowAd is only called once the
        // thresholds, a zero "greet" count and the "stamps" flag have passed.
        boolean ananda = (AdManager.getShowCount(dick.this, adam) < zzzz.maxShows) && (AdManager.getClickCount(dick.this, adam) < zzzz.maxClicks) && (newsletter.getLong("greet", 0) < 1) && (newsletter.getBoolean("stamps", false)) && (AdManager.shouldShowAd(dick.this, adam, zzzz.offset, zzzz.interval, zzzz.limit));
        // Shows the rating view only while "greet" is 0 and "volumes" is under 5, so this branch
        // can be taken at most five times in total.
        boolean suktam = (AdManager.getShowCount(dick.this, captured) == 0) && (!ananda) && (unlikely < 1) && (allowable < 5);
        if (suktam) {
            ((TextView) findViewById(R.id.cultural)).setText(newsletter.getString("staple", ""));
            bbb.setVisibility(View.VISIBLE);
            n = new Gson().fromJson(newsletter.getString("success", ""), RemoteConfig.class);
            if (n.helm32 == null) n.helm32 = "";
            zzzz = new AdRule(n.helm32);
            boolean ag = (newsletter.getBoolean("stamps", false)) && (!(AdManager.getShowCount(dick.this, captured) == 0));
            // && binds tighter than ||, so the right-hand test alone suffices: apologies+villas =
            // 16 with peanuts+instructed = 2 passes regardless of ag. n.butts must be non-null
            // whenever the left side reaches equals.
            suktam = (!ag) && ((peanuts + instructed) > (n.predicting)) && (n.butts.equals(directions)) || ((((apologies + villas) > 15) && ((peanuts + instructed) > 1)));
            if (suktam) {
                ((Button) findViewById(R.id.engage)).setVisibility(View.GONE);
                Button tttt = (Button) findViewById(R.id.hemachandra);
                RelativeLayout.LayoutParams ss = (RelativeLayout.LayoutParams) tttt.getLayoutParams();
                // A value of 0 removes the right alignment, and -1 is RelativeLayout.TRUE, so the
                // remaining button ends up centred.
                ss.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                ss.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                tttt.setLayoutParams(ss);
                molding = newsletter.edit();
                // Stored and mirrored in allowable so that this showing counts toward the limit of
                // 5 checked above and in finn.
                molding.putLong("volumes", (newsletter.getLong("volumes", 0) + 1));
                molding.apply();
                newsletter = getSharedPreferences("above", Context.MODE_PRIVATE);
                allowable = allowable + 1;
            }
        } else {
            ((TextView) findViewById(R.id.cultural)).setText(newsletter.getString("complexes", ""));
        }
        ((TextView) findViewById(R.id.aware)).setText(newsletter.getString("clark", ""));
        ((TextView) findViewById(R.id.ripe)).setText(newsletter.getString("techniques", ""));
        // ananda being true means suktam was false, so zzzz here is still built from helm31 and
        // not from helm32.
        if (ananda) {
            AdManager.setNetwork(zzzz.network);
            AdManager.loadAndShow(zzzz.adUnit, dick.this, zzzz.countdownMillis, adam);
        }
        if (n.helm32 == null) n.helm32 = "";
        zzzz = new AdRule(n.helm32);
        boolean ag = (AdManager.getShowCount(dick.this, filme) < zzzz.maxShows) && (AdManager.getClickCount(dick.this, filme) < zzzz.maxClicks) && (newsletter.getLong("greet", 0) < 1) && (newsletter.getBoolean("stamps", false));
        if (ag) {
            AdManager.setNetwork(zzzz.network);
            AdManager.load(zzzz.adUnit, dick.this, filme);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts resumes of this instance; the first resume, which follows onCreate, is 1 and
        // never triggers the checks.
        revenue += 1;
        boolean bbb = (revenue > 1) && (revenue > 1);
        if (bbb) {
            // The branches are tested in order, so if stealth, blend and sweets share a value, the
            // earliest match wins. Any other value, such as southern written by finn, ends in
            // finish().
            if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(stealth)) {
                bbb = true;
            } else if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(blend)) {
                bbb = AdManager.showPlacement.equals(adam);
            } else if (getSharedPreferences("above", Context.MODE_PRIVATE).getString("risk", "").equals(sweets)) {
                bbb = true;
            } else {
                bbb = false;
            }
        } else {
            bbb = false;
        }
        if (bbb) {
            RemoteConfig n = new Gson().fromJson(newsletter.getString("success", ""), RemoteConfig.class);
            if (n.helm32 == null) n.helm32 = "";
            AdRule zzzz = new AdRule(n.helm32);
            boolean ag = (AdManager.getShowCount(dick.this, filme) < zzzz.maxShows) && (AdManager.getClickCount(dick.this, filme) < zzzz.maxClicks) && (newsletter.getLong("greet", 0) < 1) && (newsletter.getBoolean("stamps", false));
            if (ag) {
                if (AdManager.isAdReady(dick.this)) {
                    if (!AdManager.lastPlacement.equals(filme)) {
                        AdManager.destroyAd(dick.this);
                        AdManager.setNetwork(zzzz.network);
                        AdManager.load(zzzz.adUnit, dick.this, filme);
                    }
                } else {
                    AdManager.setNetwork(zzzz.network);
                    AdManager.load(zzzz.adUnit, dick.this, filme);
                }
            }
        }
        // The first resume right after creation is left alone
        if (revenue > 1) {
            if (!bbb) {
                // "risk" is reset only after it has been compared, so the next resume sees sweets
                // unless something writes it again in between.
                getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", sweets).apply();
                finish();
            } else {
                getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", sweets).apply();
            }
        }
    }

    // Opens the link in the preferred app package if it is installed, otherwise through the fallback prefix
    public void manchester(Context context, String url) {
        boolean abcd = false;
        // The first resolver from the hendrix package is launched explicitly. NEW_TASK allows a
        // non-activity context to start it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(inventions + url));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> app_list = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo info : app_list) {
            if (info.activityInfo.applicationInfo.packageName.equals(hendrix)) {
                ActivityInfo a = info.activityInfo;
                ComponentName comp = new ComponentName(a.applicationInfo.packageName, a.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(comp);
                context.startActivity(intent);
                abcd = true;
                break;
            }
        }
        if (!abcd) {
            // This fallback has no catch, so ActivityNotFoundException reaches the caller; finn
            // catches it and finishes.
            Intent browse = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(nandi + url));
            context.startActivity(browse);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        AdManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", sweets).apply();
        super.onDestroy();
    }

    class ratios implements View.OnClickListener {
        final dick optimize;

        ratios(dick optimize) {
            this.optimize = optimize;
        }

        @Override
        public void onClick(View view) {
            optimize.finish();
        }
    }

    class finn implements View.OnClickListener {
        final dick lotto;
        /**
         * Parsed once when the listener is built during onCreate, so later changes to "success"
         * are not seen by clicks.
         */
        RemoteConfig orbital = new Gson().fromJson(newsletter.getString("success", ""), RemoteConfig.class);

        finn(dick lotto) {
            this.lotto = lotto;
        }

        @Override
        public void onClick(View view) {
            // This is the same gate as suktam's first test except for !ananda.
            boolean flag =
                    (AdManager.getShowCount(lotto, captured) == 0) &&
                            (unlikely < 1) && (allowable < 5);
            if (flag) {
                try {
                    manchester(lotto, lotto.getPackageName());
                    molding = newsletter.edit();
                    // Counted only after manchester returns without throwing. A nonzero "greet"
                    // also disables ananda and every ag check from then on.
                    molding.putLong("greet", (newsletter.getLong("greet", 0) + 1));
                    molding.apply();
                    newsletter = getSharedPreferences("above", Context.MODE_PRIVATE);
                    unlikely = unlikely + 1;
                } catch (android.content.ActivityNotFoundException anfe) {
                    lotto.finish();
                }
            } else {
                // Because of precedence, a match on ziff alone suffices, while varadaraja also
                // needs an even peanuts+instructed. alot must be non-null.
                boolean eee = (((peanuts + instructed) % 2) == 0) && (orbital.alot.toLowerCase().equals(varadaraja)) || (orbital.alot.toLowerCase().equals(ziff));
                if (eee) {
                    Intent intent = new Intent(
                            Intent.ACTION_VIEW, Uri.parse(christians + lotto.newsletter.getString("meats", "")));
                    intent.addFlags(auditing);

                    try {
                        // Written before the launch, so onResume on return sees southern instead
                        // of sweets.
                        getSharedPreferences("above", Context.MODE_PRIVATE).edit().putString("risk", southern).apply();
                        lotto.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException anfe) {
                        lotto.finish();
                    }
                } else {
                    lotto.startActivity(new Intent(lotto, guns.class));
                }

            }
        }
    }

    class mihir implements View.OnClickListener {
        final dick optimize;

        mihir(dick optimize) {
            this.optimize = optimize;
        }

        @Override
        public void onClick(View view) {
            RemoteConfig n = new Gson().fromJson(newsletter.getString("success", ""), RemoteConfig.class);
            if (n.helm32 == null) n.helm32 = "";
            AdRule zzzz = new AdRule(n.helm32);
            // This is the same test as ag in onCreate plus shouldShowAd. Every failing path closes the
            // activity.
            boolean p = (AdManager.getShowCount(optimize, filme) < zzzz.maxShows) && (AdManager.getClickCount(optimize, filme) < zzzz.maxClicks) && (newsletter.getLong("greet", 0) < 1) && (newsletter.getBoolean("stamps", false)) && (AdManager.shouldShowAd(optimize, filme, zzzz.offset, zzzz.interval, zzzz.limit));
            if (p) {
                if (AdManager.isAdReady(optimize)) {
                    AdManager.showAd(optimize, zzzz.countdownMillis, filme);
                } else {
                    optimize.finish();
                }
            } else {
                optimize.finish();
            }
        }
    }
}
