package com.hd.rainbow.wallpaper.rainbow.images.nicewallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void start() {
        gives g = Robolectric.buildActivity(gives.class).setup().get();
        SharedPreferences above = g.getSharedPreferences("above", Context.MODE_PRIVATE);
        assertEquals("100", above.getString("measurable", ""));
        assertEquals(100, above.getLong("heroic", 0));
        assertEquals(3, ((Gallery) g.findViewById(R.id.scarves)).getAdapter().getCount());
    }
}
