package app.settings;

import android.content.DialogInterface;
import android.preference.PreferenceManager;

import b.v.StampOptions;


/**
 * Stores the tapped row index as "position" and shows that entry's drawable. The index is used
 * unchecked with StampOptions.positions.
 */
public class PositionDialogListener implements DialogInterface.OnClickListener {

    public final TextSettingsFragment fragment;

    public PositionDialogListener(TextSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceManager.getDefaultSharedPreferences(fragment.o())
                .edit()
                .putInt("position", which)
                .apply();
        // Reading back right after apply() returns the new index, because apply() updates the
        // in-memory value immediately.
        int resourceId = StampOptions.positions.get(PreferenceManager.getDefaultSharedPreferences(fragment.o()).getInt("position", 0)).value;
        fragment.positionImage.setImageResource(resourceId);
        fragment.updatePreview();
    }
}
