/*
 * Finds an update.zip at the root of a mounted removable volume and copies it to the root of
 * external storage on a background thread. While copying, it shows percent progress, then asks the
 * hosting MainActivity to open the OTA or restore screen. runUpdate starts this when the view is
 * created and again on each btnRunAgain press: findUsbUpdate picks the source, copy does the I/O,
 * and onUi routes every view change through a main-looper Handler. The prog bar stays visible from
 * the start of a copy until it succeeds or fails, and the tests poll for that.
 */
package com.example.autoupdater.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.autoupdater.MainActivity;
import com.example.autoupdater.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UpdateFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later from runnables posted by the copy thread, so they
     * refer to the current view.
     */
    private TextView tvStatus, usbStatus;
    private ProgressBar prog, usbProg;
    private Button btnRunAgain;

    /**
     * Bound to the main looper, so runnables posted from the copy thread run on the UI thread.
     */
    private final Handler ui = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_update, container, false);
        tvStatus = v.findViewById(R.id.tvStatus);
        prog = v.findViewById(R.id.prog);
        usbStatus = v.findViewById(R.id.usbStatus);
        usbProg = v.findViewById(R.id.usbProg);
        btnRunAgain = v.findViewById(R.id.btnRunAgain);

        btnRunAgain.setOnClickListener(b -> runUpdate());
        // Runs at once, so the search and copy start whenever this view is created, with no button
        // press.
        runUpdate();
        return v;
    }

    private void runUpdate() {
        File src = findUsbUpdate();
        // With no qualifying volume, prog is never shown, nothing is copied and MainActivity is
        // not asked to open anything.
        if (src == null) {
            tvStatus.setText("Nenhuma atualização encontrada.");
            usbStatus.setText("Nenhum USB com update.zip.");
            return;
        }
        usbStatus.setText("USB: " + src.getAbsolutePath());
        tvStatus.setText("Copiando atualização…");
        // Reset so a rerun starts from an empty bar rather than the previous 100.
        usbProg.setProgress(0);
        prog.setVisibility(View.VISIBLE);
        // Fixed destination: FileOutputStream truncates any existing file here, so an older,
        // larger copy does not leave trailing bytes.
        File dst = new File(Environment.getExternalStorageDirectory(), "update.zip");
        new Thread(() -> copy(src, dst)).start();
    }

    // update.zip na raiz do primeiro volume removível montado (pendrive USB) que o tem.
    private File findUsbUpdate() {
        StorageManager sm = (StorageManager) requireContext().getSystemService(Context.STORAGE_SERVICE);
        // Volumes are checked in the order the StorageManager returns them, and the first match
        // wins; a removable, mounted volume without the file is skipped.
        for (StorageVolume v : sm.getStorageVolumes()) {
            if (v.isRemovable() && Environment.MEDIA_MOUNTED.equals(v.getState())) {
                File zip = new File(v.getDirectory(), "update.zip");
                if (zip.isFile()) return zip;
            }
        }
        return null;
    }

    // Runs off the main thread; views are touched only through onUi.
    private void copy(File src, File dst) {
        // total is the denominator of the percent; done counts bytes written so far.
        long total = src.length(), done = 0;
        int shown = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                // With a 200000-byte file and 65536-byte reads, done goes 65536, 131072, 196608,
                // 200000, giving 32, 65, 98 and 100.
                int pct = (int) (done * 100 / total);
                // Posts only when the integer percent changes, so at most one UI post per percent
                // rather than one per buffer.
                if (pct != shown) {
                    shown = pct;
                    onUi(() -> usbProg.setProgress(pct));
                }
            }
        } catch (IOException e) {
            // On any read or write error, for example when the destination is a directory, the
            // spinner is hidden, the message is shown and nothing is opened.
            onUi(() -> {
                prog.setVisibility(View.GONE);
                tvStatus.setText("Falha ao copiar: " + e.getMessage());
            });
            return;
        }
        // Success path: the bar is forced to 100 before the OTA or restore screen is requested.
        onUi(() -> {
            prog.setVisibility(View.GONE);
            usbProg.setProgress(100);
            tvStatus.setText("Atualização copiada. Abrindo OTA…");
            ((MainActivity) requireActivity()).openOtaOrSystemRestore();
        });
    }

    // Posts to the main thread, and drops the change when the tab was left meanwhile.
    private void onUi(Runnable r) {
        ui.post(() -> {
            // The success runnable calls requireActivity, which throws once the fragment is
            // detached; this check keeps it from running then.
            if (isAdded()) r.run();
        });
    }
}
