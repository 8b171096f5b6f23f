/*
 * start builds Home and dumps it in three steps: print walks its visible view tree, the decor view
 * is drawn into a bitmap, and write saves that bitmap. It then runs the wallpaper engine on a
 * WallpaperHost for one second of looper time and saves the host's bitmap the same way.
 */
package com.prisanex.wallpapercompass;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prisanex.wallpapercompass.services.ClockWallpaperService;
import com.prisanex.wallpapercompass.services.WallpaperHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here; not a test (run it by name: see README.md).
 * Starts MainApplication and MainActivity as Android does and prints what Home shows, then starts
 * the live wallpaper, does the wallpaper host's part and lets the engine draw. Both screens are
 * written to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperHost.ShadowEngine.class, qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Home: " + home.getSupportActionBar().getTitle());
        print(home.getWindow().getDecorView());
        View root = home.getWindow().getDecorView();
        // The decor view must already have a non-zero size, because Bitmap.createBitmap rejects a
        // zero width or height.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(screen));
        write(screen, "home.png");

        // setupService creates the service, so onCreateEngine runs against a live context.
        ClockWallpaperService service = Robolectric.setupService(ClockWallpaperService.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        // attach makes the system's calls (surface created, size set, shown), after which the
        // engine draws into host.bitmap.
        WallpaperHost host = WallpaperHost.attach(engine, 360, 640);
        // Advancing the main looper's clock by one second runs the engine's posted frame work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each frame draws two bitmaps through a matrix, the dial and the needle, so half the
        // recorded matrices is the frame count.
        System.out.println("Wallpaper: " + host.canvas.matrices.size() / 2 + " frames drawn");
        write(host.bitmap, "wallpaper.png");
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Button extends TextView, so it is tested first and its label is printed in brackets.
        if (view instanceof Button) {
            System.out.println("  [" + ((Button) view).getText() + "]");
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void write(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/screens", name);
        // Creates target/screens, relative to the working directory, if it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file);
    }
}
