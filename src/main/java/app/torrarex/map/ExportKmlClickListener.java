package app.torrarex.map;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.pm.PackageManager;
import android.view.View;

import de.lordenor.masteryachting.R;

public class ExportKmlClickListener implements View.OnClickListener {

    public final TorrarexSettingsFragment fragment;

    public ExportKmlClickListener(TorrarexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Export runs only when write storage is PERMISSION_GRANTED.
        if (b.h.b.a_2.a(this.fragment.f(), WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            TorrarexSettingsFragment.getTorrarexActivity(this.fragment).exportKml();
        } else {
            // When this returns true, a rationale dialog comes first and its OK button sends the
            // request. Otherwise the request goes out directly. Both paths use code 2.
            if (b.h.a.b_2.a(this.fragment.f(), WRITE_EXTERNAL_STORAGE)) {
                b.a.a.m.a_2 builder = new b.a.a.m.a_2(this.fragment.f());
                builder.b(R.string.permission_request);
                builder.a(R.string.permission_write_external_storage_kml_rationale);
                builder.c(android.R.string.ok, new StoragePermissionRequestListener(this));
                builder.a(android.R.string.cancel, null);
                builder.b();
            } else {
                this.fragment.a(new String[]{WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
    }
}
