package com.example.autoupdater.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.example.autoupdater.MainActivity;
import com.example.autoupdater.R;

public class SystemRestoreFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system, container, false);
        Button btnOpenOta = v.findViewById(R.id.btnOpenOta);
        // Backup e reset de fábrica ficam no app OTA ou nas Configurações: o mesmo caminho do btnOtaAgain.
        btnOpenOta.setOnClickListener(b -> ((MainActivity) requireActivity()).openOtaOrSystemRestore());
        return v;
    }
}
