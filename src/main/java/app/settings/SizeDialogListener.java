/*
 * Stores the row tapped in the size dialog under size, shows that entry's name in sizeText and
 * refreshes the preview.
 */
package app.settings;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import b.v.StampOptions;


public class SizeDialogListener implements DialogInterface.OnClickListener {

    public final TextSettingsFragment fragment;

    public SizeDialogListener(TextSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceManager.getDefaultSharedPreferences(fragment.o())
                .edit()
                .putInt("size", which)
                .apply();
        // Reads back the value just applied; the default of 1 matches the one refreshSettings
        // uses.
        int sizeId = PreferenceManager.getDefaultSharedPreferences(fragment.o()).getInt("size", 1);
        fragment.sizeText.setText(StampOptions.sizes.get(sizeId).name);
        fragment.updatePreview();
    }
}
