/*
 * Checks CompassActivity against stored preferences, with BGIMAGE 3 and COMPASSIMAGE 2 saved
 * first. The background must show the drawable at index 3 of bgimgs, and the dial pager must have
 * one page per compassimgs entry and open on 2. The right arrow then moves to 3, and tapping that
 * page saves 3 and finishes the activity.
 */
package com.prisanex.wallpapercompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    @Test
    public void showsBackgroundPagesDialsAndStoresTappedOne() {
        // Building Utils also loads the static image tables the screens read, and its setters
        // write the default preferences the activity reads at setup.
        Utils utils = new Utils(RuntimeEnvironment.getApplication());
        utils.setInt("BGIMAGE", 3);
        utils.setInt("COMPASSIMAGE", 2);
        CompassActivity activity = Robolectric.buildActivity(CompassActivity.class).setup().get();
        Resources res = activity.getResources();

        ImageView bg = activity.findViewById(R.id.img_bg);
        assertEquals(res.obtainTypedArray(R.array.bgimgs).getResourceId(3, -1),
                shadowOf(bg.getDrawable()).getCreatedFromResId());
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(res.obtainTypedArray(R.array.compassimgs).length(), pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());

        activity.findViewById(R.id.btn_right).performClick();
        assertEquals(3, pager.getCurrentItem());
        // A tap on the page the pager shows now.
        ((View) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).performClick();
        assertEquals(3, utils.getInt("COMPASSIMAGE"));
        assertTrue(activity.isFinishing());
    }
}
