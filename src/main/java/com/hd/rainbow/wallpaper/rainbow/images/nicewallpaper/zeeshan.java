/*
 * Shows a full-screen screen with one centered white message and, when its launch extras give a
 * positive duration, finishes with an OK result once that time has passed. The message and
 * duration come from the intent extras. The name of the result extra comes from the "above"
 * preferences. onCreate starts the timer and onDestroy cancels it if it is still running.
 */
package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class zeeshan extends Activity {
    Bundle extras;
    long durationMillis;
    SharedPreferences prefs;
    String message;
    String resultKey;
    /**
     * Stays null unless onCreate started a countdown, which is why onDestroy checks it first.
     */
    CountDownTimer timer;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        extras = getIntent().getExtras();

        if (extras == null) {
            durationMillis = 0;
            message = "";
        } else {
            // Bundle.getLong returns 0 for a missing key, so an absent "cuisine" acts like having
            // no extras: no timer starts.
            durationMillis = extras.getLong("cuisine");
            message = extras.getString("shin");
        }

        prefs = getSharedPreferences("above", MODE_PRIVATE);
        // If "eileen" is absent, the result extra is keyed by the empty string.
        resultKey = prefs.getString("eileen", "");
        String countdownTag = prefs.getString("sidewalk", "");

        final SharedPreferences sharedPreferences = getSharedPreferences("above", MODE_PRIVATE);
        // guns writes its own tag to the same "risk" key, so the stored value comes from whichever
        // of the two screens was created last.
        sharedPreferences.edit().putString("risk", countdownTag).apply();

        // These window settings must come before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        TextView textView = new TextView(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        textView.setText(message);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        relativeLayout.addView(textView, textViewParams);
        setContentView(relativeLayout);
        // A duration of zero or less starts no timer. The screen then stays open until the user
        // leaves, and the caller gets the default canceled result. For example, 3000 gives one
        // three-second wait.
        if (durationMillis > 0) {

            // Return an OK result once the duration has elapsed
            timer = new CountDownTimer(durationMillis, durationMillis) {

                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey, "");
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }.start();
        }

    }


    @Override
    protected void onDestroy() {
        // A timer still running would finish this destroyed screen later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
