/*
 * Robolectric tests of UpdateFragment's copy from a removable volume, run through a full
 * MainActivity. Both storage permissions are granted before each test. volume() fakes a storage
 * volume backed by a temp folder, and run() starts the activity, then polls until the prog bar is
 * hidden. The tests check the copied bytes, the status texts, and which activity, if any, was
 * started afterwards.
 */
package com.example.autoupdater.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.autoupdater.MainActivity;
import com.example.autoupdater.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

@RunWith(RobolectricTestRunner.class)
public class UpdateFragmentTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The destination UpdateFragment writes to, so tests can pre-create it or inspect it.
     */
    private final File copy = new File(Environment.getExternalStorageDirectory(), "update.zip");

    @Before
    public void grant() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // A volume that holds a 200 kB update.zip when zip is true.
    private byte[] volume(boolean removable, String state, boolean zip) throws Exception {
        // Each call adds a new volume on its own folder, so several volumes can be registered in
        // one test.
        File dir = tmp.newFolder();
        byte[] bytes = new byte[200_000];
        // A fixed seed gives the same 200000 bytes on every run, which makes the later content
        // comparison repeatable.
        new Random(1).nextBytes(bytes);
        if (zip) Files.write(new File(dir, "update.zip").toPath(), bytes);
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                dir.getName(), dir, "USB", Process.myUserHandle(), state).setIsRemovable(removable).build());
        return bytes;
    }

    private MainActivity run() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 200 times at 50 ms, about 10 seconds, idling the main looper so the copy
        // thread's posted updates run.
        for (int i = 0; i < 200 && a.findViewById(R.id.prog).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return a;
    }

    private String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void copiesTheUsbUpdateThenOpensOta() throws Exception {
        byte[] bytes = volume(true, Environment.MEDIA_MOUNTED, true);
        // A larger existing copy of 300000 zero bytes checks that the destination is replaced, not
        // just partly overwritten.
        Files.write(copy.toPath(), new byte[300_000]);
        MainActivity a = run();
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(100, ((ProgressBar) a.findViewById(R.id.usbProg)).getProgress());
        assertEquals("Atualização copiada. Abrindo OTA…", text(a, R.id.tvStatus));
        // No OTA component is installed here, so the open step falls back to the system update
        // settings action.
        assertEquals(Settings.ACTION_SYSTEM_UPDATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void findsNothingWithoutAMountedRemovableVolume() throws Exception {
        // Each of these volumes lacks one condition (removable, mounted, or holding the file), so
        // none qualifies.
        volume(false, Environment.MEDIA_MOUNTED, true);
        volume(true, Environment.MEDIA_UNMOUNTED, true);
        volume(true, Environment.MEDIA_MOUNTED, false);
        MainActivity a = run();
        assertEquals("Nenhuma atualização encontrada.", text(a, R.id.tvStatus));
        assertEquals("Nenhum USB com update.zip.", text(a, R.id.usbStatus));
        // Nothing was found, so no copy happened and the destination stays absent.
        assertFalse(copy.exists());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aFailedCopyOpensNothing() throws Exception {
        volume(true, Environment.MEDIA_MOUNTED, true);
        // Making the destination a directory makes opening it for writing fail, which drives the
        // IOException path.
        assertTrue(copy.mkdirs());
        MainActivity a = run();
        assertTrue(text(a, R.id.tvStatus).startsWith("Falha ao copiar: "));
        assertEquals(View.GONE, a.findViewById(R.id.prog).getVisibility());
        // After a failed copy, neither the OTA component nor the settings fallback is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
