/*
 * Shows a two-tab screen that swaps an update fragment or a system restore fragment into one
 * container, marking the chosen tab with a red line. On creation it wires the tab clicks and the
 * red button, shows the first tab, then asks for storage permissions. The button first tries the
 * OTA app, then steps through settings screens, and shows a toast only if every attempt fails.
 */
package com.example.autoupdater;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.autoupdater.ui.SystemRestoreFragment;
import com.example.autoupdater.ui.UpdateFragment;

public class MainActivity extends AppCompatActivity {

    private TextView tabUpdate, tabSystem;
    private FrameLayout container;
    private Button btnOtaAgain;

    private View indicatorUpdate, indicatorSystem;

    /**
     * Looked up as an installed package; if it is absent, the button falls through to the settings
     * screens.
     */
    private static final String OTA_PKG = "com.droidlogic.otaupgrade";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabUpdate = findViewById(R.id.tabUpdate);
        tabSystem = findViewById(R.id.tabSystem);
        indicatorUpdate = findViewById(R.id.indicatorUpdate);
        indicatorSystem = findViewById(R.id.indicatorSystem);
        container = findViewById(R.id.container);
        btnOtaAgain = findViewById(R.id.btnOtaAgain);

        tabUpdate.setOnClickListener(v -> selectTab(0));
        tabSystem.setOnClickListener(v -> selectTab(1));
        btnOtaAgain.setBackgroundResource(R.drawable.btn_focus_red);
        btnOtaAgain.setOnClickListener(v -> openOtaOrSystemRestore());

        // Runs on every creation, so after recreation it replaces whatever fragment the manager
        // restored with a fresh first tab.
        selectTab(0); // padrão: Atualização
        ensurePerms();
    }

    private void selectTab(int idx) {
        tabUpdate.setSelected(idx == 0);
        tabSystem.setSelected(idx == 1);
        indicatorUpdate.setBackgroundResource(idx == 0 ? R.drawable.red_line : android.R.color.transparent);
        indicatorSystem.setBackgroundResource(idx == 1 ? R.drawable.red_line : android.R.color.transparent);

        // Each tab switch builds a new fragment instance, and replace removes the old one from the
        // container, so a tab's earlier state is not kept.
        Fragment f = (idx == 0) ? new UpdateFragment() : new SystemRestoreFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.container, f);
        ft.commit();
    }

    private void ensurePerms() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // True when either permission is missing; both are then requested together, and the
            // answer comes back under request code 99.
            boolean needs = (checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) ||
                    (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED);
            if (needs) {
                requestPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 99);
            }
        }
    }

    public void openOtaOrSystemRestore() {
        // 1) tenta abrir o app OTA nativo
        try {
            Intent i = getPackageManager().getLaunchIntentForPackage(OTA_PKG);
            // A null intent means the package is missing or has no launchable activity. Returning
            // here skips all fallbacks.
            if (i != null) { startActivity(i); return; }
        } catch (Exception ignored) {}

        // 2) fallbacks para Configurações do sistema (onde ficam as opções de backup/reset de fábrica)
        String[] actions = new String[]{
                Settings.ACTION_SYSTEM_UPDATE_SETTINGS,        // Atualização do sistema
                "android.settings.BACKUP_AND_RESET_SETTINGS",  // Backup e redefinição (sem constante pública em Settings)
                Settings.ACTION_PRIVACY_SETTINGS
        };
        // Tried in order; an action with no handler makes startActivity throw, which is ignored so
        // the next action is tried. The first one that starts ends the method.
        for (String action : actions) {
            try {
                Intent it = new Intent(action);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(it);
                return;
            } catch (Exception ignored) {}
        }

        // 3) último fallback: Configurações gerais
        try {
            Intent generic = new Intent(Settings.ACTION_SETTINGS);
            generic.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(generic);
        } catch (Exception e) {
            // Reached only when even the general settings screen cannot be started.
            Toast.makeText(this, "Não foi possível abrir OTA/Configurações.", Toast.LENGTH_LONG).show();
        }
    }
}
