/*
 * Runs the app once inside Robolectric's simulated Android and reports its first screen. launch
 * takes the activity from the package's launch intent, builds it through its lifecycle, then walks
 * every grid cell, printing which frame each shows and whether its lock overlay is visible. It
 * also prints the banner's class and renders the whole window to a PNG. settle gives the image
 * loader's background work time to post back before each read. shown names a cell's image by
 * matching its centre pixel against each frame drawable.
 */
package com.evrorex.lovelyringphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, with Robolectric as its host: run by the README's start command
 * (mvn test -Dtest=AppLauncher), not by the plain test command. It starts the app as a phone's
 * launcher does, prints what the screen shows and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Taking the class from the launch intent avoids naming an activity here; asSubclass
        // throws ClassCastException if the manifest's launcher entry is not an Activity.
        Class<? extends Activity> main =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, resume and visible, so the layout is measured before any
        // cell is read.
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        settle();

        System.out.println("Application: " + app.getClass().getName());
        System.out.println("Activity: " + main.getName());
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // RecyclerView binds only cells on or near the screen, so each position is scrolled to and
        // settled first; otherwise findViewHolderForAdapterPosition returns null for far
        // positions.
        for (int position = 0; position < grid.getAdapter().getItemCount(); position++) {
            grid.scrollToPosition(position);
            settle();
            View cell = grid.findViewHolderForAdapterPosition(position).itemView;
            ImageView photo = cell.findViewById(R.id.country_photo);
            // A visible reward_ad_lay overlay is what marks a frame as locked.
            boolean locked = cell.findViewById(R.id.reward_ad_lay).getVisibility() == View.VISIBLE;
            System.out.println("Cell " + position + ": " + shown(app, photo.getDrawable())
                    + (locked ? ", locked" : ", unlocked"));
        }
        // Scrolls back to the top so the screenshot shows the first rows.
        grid.scrollToPosition(0);
        settle();
        // The banner sits in the adView container as its first child; with no child this prints
        // none.
        View banner = ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0);
        System.out.println("Banner: " + (banner == null ? "none" : banner.getClass().getSimpleName()));

        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since createBitmap throws
        // IllegalArgumentException for a zero width or height.
        Bitmap screenshot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screenshot));
        // The relative path resolves against the working directory, which under Maven is the
        // module, so the file lands in the build output.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /** Which frame_N the image loader put in the cell, told by the colour at its centre. */
    private static String shown(Application app, Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return "no image";
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Example: a centre pixel of 0xFFFF0000 is named after the first frame_N whose pixel at
        // (0, 0) is also 0xFFFF0000.
        int colour = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Fourteen is the grid's item count that FramesActivityTest asserts.
        for (int n = 1; n <= 14; n++) {
            int id = app.getResources().getIdentifier("frame_" + n, "drawable", app.getPackageName());
            if (BitmapFactory.decodeResource(app.getResources(), id).getPixel(0, 0) == colour) {
                return "frame_" + n;
            }
        }
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF336699 prints as #336699.
        return String.format("an image of colour #%06X", colour & 0xFFFFFF);
    }

    /** Runs the main looper while the image loader's threads post their results back. */
    private static void settle() throws InterruptedException {
        // Ten rounds of idle plus a 50 ms sleep give background decoding about half a second. The
        // final idle runs whatever was posted during the last sleep.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
