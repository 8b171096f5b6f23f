/*
 * Robolectric tests for two activities opened from Settings. TextStyleActivity picks a font with
 * five check boxes and stores FONTTYPE and FONTNAME. CountDownActivity checks the title, then the
 * date, then the time before it stores COUNTDOWN_TITLE and Startdate. Each round builds a fresh
 * activity, so values stored in one round are what the next opening reads. The layout test uses
 * native graphics at a fixed 360dp by 640dp screen, so line counts and view positions are
 * measured.
 */
package com.prisanex.wallpapercompass.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prisanex.wallpapercompass.R;
import com.prisanex.wallpapercompass.support.FontCache;
import com.prisanex.wallpapercompass.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    @Test
    public void textStyleChecksStoresAndFinishes() {
        // Font path for each box: box n, counted from 1, stores paths[n-1] as FONTNAME.
        String[] paths = {Utils.fontPathone, Utils.fontPathtwo, Utils.fontpaththree, Utils.fontpathfour, Utils.fontpathfive};
        // Stored 0 (nothing yet) opens on the first box; each pick is then the stored value of the next open.
        int[] picks = {2, 3, 4, 5, 1};
        int stored = 1;
        for (int pick : picks) {
            // Each new activity reads the FONTTYPE stored in the round before.
            TextStyleActivity a = Robolectric.buildActivity(TextStyleActivity.class).setup().get();
            CheckBox[] boxes = {a.binding.chkEnableone, a.binding.chkEnabletwo, a.binding.chkEnablethree,
                    a.binding.chkEnablefour, a.binding.chkEnablefive};
            assertTrue(boxes[stored - 1].isChecked());
            // One click stores the pick and finishes with RESULT_OK; the boxes act as one choice,
            // so only the clicked box stays checked.
            boxes[pick - 1].performClick();
            for (int i = 0; i < 5; i++) {
                assertEquals(i == pick - 1, boxes[i].isChecked());
            }
            assertEquals(pick, Utils.getInstance(a).getInt("FONTTYPE"));
            assertEquals(paths[pick - 1], Utils.getInstance(a).getString("FONTNAME"));
            assertTrue(a.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            // Round one checks box 1 and picks 2, so the second opening must show box 2 checked;
            // the last pick is 1, so the final opening shows box 1.
            stored = pick;
        }
        TextStyleActivity a = Robolectric.buildActivity(TextStyleActivity.class).setup().get();
        assertTrue(a.binding.chkEnableone.isChecked());
        // Flushes the data binding so the sample texts have their typefaces before they are
        // compared.
        a.binding.executePendingBindings();
        assertNotNull(FontCache.getInstance().get("tsfontone"));
        // assertSame requires the very Typeface object held in FontCache under that key, not just
        // an equal font.
        assertSame(FontCache.getInstance().get("tsfontone"), a.binding.txtStyleone.getTypeface());
        assertSame(FontCache.getInstance().get("tsfontfive"), a.binding.txtStylefive.getTypeface());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void textStyleShowsEveryRowAndCancelKeepsTheFont() {
        TextStyleActivity a = Robolectric.buildActivity(TextStyleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of Relratinlg, a TextView, must fit on one line at this width.
        assertEquals(1, ((TextView) a.binding.Relratinlg.getChildAt(0)).getLineCount());
        TextView[] samples = {a.binding.txtStyleone, a.binding.txtStyletwo, a.binding.txtStylethree,
                a.binding.txtStylefour, a.binding.txtStylefive};
        CheckBox[] boxes = {a.binding.chkEnableone, a.binding.chkEnabletwo, a.binding.chkEnablethree,
                a.binding.chkEnablefour, a.binding.chkEnablefive};
        for (int i = 0; i < 5; i++) {
            assertEquals(1, samples[i].getLineCount());
            // Each sample must end at or left of its check box, so text and box do not overlap.
            assertTrue(samples[i].getRight() <= boxes[i].getLeft());
            assertWhollyShown(boxes[i]);
        }
        assertWhollyShown(a.binding.buttonCancel);
        a.binding.buttonCancel.performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // Cancel stores nothing, so FONTTYPE is still 0.
        assertEquals(0, Utils.getInstance(a).getInt("FONTTYPE"));
    }

    private static void assertWhollyShown(View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false when no part of the view is on screen; equal heights
        // then mean nothing is clipped vertically.
        assertTrue(view.getGlobalVisibleRect(shown));
        assertTrue(view.getHeight() > 0);
        assertEquals(view.getHeight(), shown.height());
    }

    @Test
    public void countdownToastsThenSaves() {
        CountDownActivity a = Robolectric.buildActivity(CountDownActivity.class).setup().get();
        // A title of only spaces is refused with the name toast.
        a.binding.edtCountdownTitle.setText("  ");
        a.binding.btnOk.performClick();
        assertEquals(a.getString(R.string.toast_countdown_name), ShadowToast.getTextOfLatestToast());
        a.binding.edtCountdownTitle.setText("Trip");
        a.binding.btnOk.performClick();
        // With a title but no date, OK asks for the date next.
        assertEquals(a.getString(R.string.toast_date), ShadowToast.getTextOfLatestToast());

        a.binding.btnDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Picker months start at 0, so (2030, 0, 5) is 5 January 2030, shown as day-month-year
        // without padding: 5-1-2030.
        date.updateDate(2030, 0, 5);
        // onClick with BUTTON_POSITIVE acts like pressing OK in the picker, which passes the date
        // to the activity.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("5-1-2030", a.binding.txtDate.getText().toString());
        a.binding.btnOk.performClick();
        assertEquals(a.getString(R.string.toast_time), ShadowToast.getTextOfLatestToast());
        // With the time still missing, the activity stays open.
        assertFalse(a.isFinishing());

        a.binding.btnTime.performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // hour < 10; hour >= 10 with minute < 10 (noon); otherwise, after noon
        int[][] cases = {{9, 7}, {12, 5}, {14, 30}};
        // Shown form: 9:07 gives 09:07:00 AM and 12:05 gives 12:05:00 PM, both with a padded hour,
        // while 14:30 gives 2:30:00 PM unpadded.
        String[] shown = {"09:07:00 AM", "12:05:00 PM", "2:30:00 PM"};
        String[] stored = {"09:07:00", "12:05:00", "14:30:00"};
        for (int i = 0; i < 3; i++) {
            time.updateTime(cases[i][0], cases[i][1]);
            time.onClick(time, DialogInterface.BUTTON_POSITIVE);
            assertEquals(shown[i], a.binding.txtTime.getText().toString());
            a.binding.btnOk.performClick();
            // Startdate joins the date in day/month/year with slashes and the 24-hour time, e.g.
            // 5/1/2030 14:30:00; each OK overwrites it.
            assertEquals("5/1/2030 " + stored[i], Utils.getInstance(a).getString("Startdate"));
        }
        assertEquals("Trip", Utils.getInstance(a).getString("COUNTDOWN_TITLE"));
        // Once the title, date and time are all set, OK finishes the activity.
        assertTrue(a.isFinishing());
    }
}
