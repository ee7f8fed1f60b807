/*
 * Stores the row tapped in the font dialog, then redraws fontText with that entry's name and
 * typeface and refreshes the preview.
 */
package app.settings;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

import b.v.StampOptions;


public class FontDialogListener implements DialogInterface.OnClickListener {

    public final TextSettingsFragment fragment;

    public FontDialogListener(TextSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PreferenceManager.getDefaultSharedPreferences(fragment.o())
                .edit()
                .putInt("font", which)
                .apply();
        // apply() updates the in-memory preferences at once, so this read returns which; for
        // example, tapping row 2 stores 2 and shows StampOptions.fonts.get(2).
        int fontId = PreferenceManager.getDefaultSharedPreferences(fragment.o()).getInt("font", 0);
        fragment.fontText.setText(StampOptions.fonts.get(fontId).name);
        // createFromAsset throws if the entry's typeFaceName is not present in assets.
        Typeface myTypeface = Typeface.createFromAsset(fragment.o().getAssets(), StampOptions.fonts.get(fontId).typeFaceName);
        fragment.fontText.setTypeface(myTypeface);
        fragment.updatePreview();
    }
}
