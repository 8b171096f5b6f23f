/*
 * Robolectric tests of BackgroundActivity's picker. The arrows move the pager, a free page stores
 * its index under BGIMAGE and finishes, and a locked page opens a premium dialog whose purchase
 * path ends in an error. An owned SKU sets pref_all_wallpaper_purchased and clears the locks.
 * Ownership is set through a static test hook on the billing service stub, which is why notOwned
 * resets it after every test. open lets the main looper run before a test reads the activity, and
 * page finds the view actually on screen.
 */
package com.prisanex.wallpapercompass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.prisanex.wallpapercompass.util.IabBroadcastReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private static final String SKU = "com.removeads.qiblalive";
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Ownership lives in static state on the stub and would otherwise carry into the next test,
     * which expects the item unowned.
     */
    @After
    public void notOwned() {
        IInAppBillingService.Stub.setOwnedForTest(SKU, false);
    }

    /**
     * Returns the controller rather than the activity so a test can later drive destroy.
     */
    private static ActivityController<BackgroundActivity> open() {
        ActivityController<BackgroundActivity> controller = Robolectric.buildActivity(BackgroundActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle(); // billing service connection, inventory query
        return controller;
    }

    // The page view the pager shows for position, after moving there.
    private static View page(BackgroundActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The pager keeps neighbouring pages as children too, so the shown page is the child whose
        // left edge sits at the current scroll offset; the method fails loudly if none does.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() == pager.getScrollX()) {
                return child;
            }
        }
        throw new AssertionError("no page at " + position);
    }

    @Test
    public void arrowsAndFreePick() {
        BackgroundActivity activity = open().get();
        View left = activity.findViewById(R.id.btn_left);
        View right = activity.findViewById(R.id.btn_right);
        ViewPager pager = activity.findViewById(R.id.pager);
        // Page 24 has no right arrow, so the test treats it as the far end; one left click lands
        // on 23 and shows both arrows.
        pager.setCurrentItem(24);
        assertEquals(View.INVISIBLE, right.getVisibility());
        left.performClick();
        assertEquals(23, pager.getCurrentItem());
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.INVISIBLE, left.getVisibility());
        right.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, left.getVisibility());

        // Page 7 is free while unpaid, so the click stores 7; the -1 default proves the key was
        // actually written.
        page(activity, 7).performClick();
        assertEquals(7, prefs.getInt("BGIMAGE", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lockedPickWhileUnpaid() {
        BackgroundActivity activity = open().get();
        View page = page(activity, 8);
        // Page 8 is locked for an unpaid user; the first click's premium dialog is closed, and the
        // second is answered with upgrade.
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_lock).getVisibility());
        page.performClick();
        AlertDialog premium = ShadowAlertDialog.getLatestAlertDialog();
        premium.findViewById(R.id.btn_close).performClick();
        assertFalse(premium.isShowing());

        page.performClick();
        premium = ShadowAlertDialog.getLatestAlertDialog();
        premium.findViewById(R.id.btn_upgrade).performClick();
        assertFalse(premium.isShowing());
        // The stand-in refuses the item: BackgroundActivity.complain shows the error.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertTrue(shadowOf(error).getMessage().toString().startsWith("Error: Error purchasing"));
        // A failed purchase leaves both preferences unwritten and keeps the screen open.
        assertFalse(prefs.contains("BGIMAGE"));
        assertFalse(prefs.getBoolean("pref_all_wallpaper_purchased", false));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ownedItemUnlocks() {
        IInAppBillingService.Stub.setOwnedForTest(SKU, true);
        // A paid pick: the pager opens on page 9, its neighbours built before the inventory answers.
        prefs.edit().putInt("BGIMAGE", 9).commit();
        BackgroundActivity activity = open().get();
        assertTrue(prefs.getBoolean("pref_all_wallpaper_purchased", false));
        View page = page(activity, 10);
        // Page 10 was built while still locked, so a GONE lock shows that built pages are
        // refreshed once ownership is known; its click then stores 10 like a free page.
        assertEquals(View.GONE, page.findViewById(R.id.iv_lock).getVisibility());
        page.performClick();
        assertEquals(10, prefs.getInt("BGIMAGE", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void purchaseBroadcastRequeriesUntilDestroyed() {
        ActivityController<BackgroundActivity> controller = open();
        assertFalse(prefs.getBoolean("pref_all_wallpaper_purchased", false));
        IInAppBillingService.Stub.setOwnedForTest(SKU, true);
        // The broadcast must make the open activity query the inventory again; after idling, the
        // newly owned item sets the paid flag.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(IabBroadcastReceiver.ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("pref_all_wallpaper_purchased", false));

        // destroy must unregister the receiver, leaving none of its type registered with the
        // application.
        controller.destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver instanceof IabBroadcastReceiver));
    }
}
