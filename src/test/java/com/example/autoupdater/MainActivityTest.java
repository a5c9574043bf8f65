/*
 * Robolectric tests of MainActivity's tabs, its storage permission request and its OTA button
 * fallbacks. Each test builds a fresh activity with start(). Clicks go through click(), which
 * drains the main looper so posted fragment changes finish before assertions. installOta registers
 * the OTA component with the shadow package manager; tests that skip it see the fallback to system
 * update settings, and then a toast.
 */
package com.example.autoupdater;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.example.autoupdater.ui.SystemRestoreFragment;
import com.example.autoupdater.ui.UpdateFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The OTA activity that the open-OTA paths are expected to start when it is installed.
     */
    private final ComponentName ota = new ComponentName("com.droidlogic.otaupgrade", "com.droidlogic.otaupgrade.Main");

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs whatever the click posted, such as fragment transactions, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks that exactly one tab is selected and that the selected tab's indicator was drawn from
     * red_line; the other indicator's background is not checked. It also checks that the container
     * holds the expected fragment type.
     */
    private void assertTab(MainActivity a, boolean update, Class<?> fragment) {
        assertEquals(update, a.findViewById(R.id.tabUpdate).isSelected());
        assertEquals(!update, a.findViewById(R.id.tabSystem).isSelected());
        int line = shadowOf(a.findViewById(update ? R.id.indicatorUpdate : R.id.indicatorSystem).getBackground())
                .getCreatedFromResId();
        assertEquals(R.drawable.red_line, line);
        assertTrue(fragment.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.container)));
    }

    private void installOta() {
        // Adding the activity alone is not enough; the MAIN/LAUNCHER filter below also lets the
        // package manager resolve it as a launcher entry.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(ota);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(ota, launcher);
    }

    @Test
    public void startsOnTheUpdateTab() {
        assertTab(start(), true, UpdateFragment.class);
    }

    @Test
    public void tabsSwitchTheScreen() {
        MainActivity a = start();
        click(a, R.id.tabSystem);
        assertTab(a, false, SystemRestoreFragment.class);
        click(a, R.id.tabUpdate);
        assertTab(a, true, UpdateFragment.class);
    }

    @Test
    public void asksForBothStoragePermissionsOnlyWhenOneIsMissing() {
        // Without granted permissions, the first activity requests both storage permissions
        // together with request code 99.
        PermissionsRequest asked = shadowOf(start()).getLastRequestedPermission();
        assertEquals(99, asked.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Once both are granted, a new activity's shadow records no request at all.
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void otaButtonOpensTheOtaApp() {
        installOta();
        MainActivity a = start();
        click(a, R.id.btnOtaAgain);
        assertEquals(ota, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void otaButtonFallsBackToSettingsThenToAToast() {
        MainActivity a = start();
        click(a, R.id.btnOtaAgain);
        // With no OTA component installed, the button falls back to the system update settings
        // action.
        assertEquals(Settings.ACTION_SYSTEM_UPDATE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // nothing resolves, so the settings fallback also fails and the toast is expected.
        shadowOf(app).checkActivities(true);
        click(a, R.id.btnOtaAgain);
        assertEquals("Não foi possível abrir OTA/Configurações.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void systemTabButtonOpensTheOtaApp() {
        installOta();
        MainActivity a = start();
        click(a, R.id.tabSystem);
        // The System tab's button is expected to reach the same OTA target as btnOtaAgain.
        click(a, R.id.btnOpenOta);
        assertEquals(ota, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
