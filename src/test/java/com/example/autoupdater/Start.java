/*
 * Runs the app headlessly as a test and saves a screenshot. With -Dusb=DIR, it first registers DIR
 * as a mounted removable volume so UpdateFragment finds that directory's update.zip. It then
 * starts MainActivity and idles the main looper until the prog bar is hidden. The decor view is
 * then drawn into target/start.png, and every activity the app tried to start is printed.
 */
package com.example.autoupdater;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The app's start (see README): mvn test -Dtest=Start [-Dusb=DIR]. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        String usb = System.getProperty("usb");
        // Without the property, no removable volume is added and the update search finds nothing.
        if (usb != null) {
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(StorageManager.class)).addStorageVolume(
                    new StorageVolumeBuilder("usb", new File(usb).getAbsoluteFile(), "USB", Process.myUserHandle(),
                            Environment.MEDIA_MOUNTED).setIsRemovable(true).build());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sleeping lets the copy thread progress, and idling runs its posted UI updates; the loop
        // has no upper bound.
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        } while (activity.findViewById(R.id.prog).getVisibility() == View.VISIBLE);
        View root = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets the decor view draw into a real bitmap.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File png = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
        // Drains the queue of started intents, printing each until getNextStartedActivity returns
        // null.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            System.out.println("Started: " + i);
        }
    }
}
