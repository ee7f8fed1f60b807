/*
 * Handles the Add action of the "SHOT BY" dialog. A non-blank, trimmed name becomes the current
 * "shotby" preference and is added to the saved "name" string set, which is copied into
 * fragment.names and written back. The input is then cleared, the keyboard hidden, the list
 * adapter reloaded and the logo refreshed in PreviewActivity or DashboardActivity, picked by
 * previewMode. A blank entry only shows a toast.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.RalvaLin.io.ShotOnPhotoStamp.DashboardActivity;
import com.RalvaLin.io.ShotOnPhotoStamp.PreviewActivity;

import java.util.HashSet;
import java.util.Set;

public class ShotByAddListener implements DialogInterface.OnClickListener {
    public final EditText input;
    public final Boolean previewMode;
    public final ShotByFragment fragment;

    public ShotByAddListener(ShotByFragment fragment, EditText input,
                             Boolean preview) {
        this.fragment = fragment;
        this.input = input;
        this.previewMode=preview;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The trim means an entry of only spaces is treated as empty and goes to the toast branch.
        if (input.getText().toString().trim().length() > 0) {
            Set<String> savedNames = PreferenceManager.getDefaultSharedPreferences
                    (fragment.o
                            ()).getStringSet("name", null);
            // the set handed out by SharedPreferences must not be changed in place
            fragment.names = savedNames != null ? new HashSet<>(savedNames) : null;
            // Covers the first name ever added, when no "name" set has been stored yet.
            if (fragment.names == null) {
                fragment.names = new HashSet<>();
            }
            PreferenceManager.getDefaultSharedPreferences
                    (fragment.o
                            ()).edit
                    ().putString("shotby",input.getText().toString
                            ().trim()).apply();
            // The set ignores duplicates, so adding a name already in the list keeps a single
            // entry while still making it the current "shotby" value.
            fragment.names.add(input.getText().toString().trim
                    ());
            // Cleared only after both preference values have been built from the text.
            input.setText("");
            // The keyboard is hidden through DashboardActivity.instance's input method service
            // using the field's window token, even in preview mode.
            InputMethodManager inputManager = (InputMethodManager)
                    DashboardActivity.instance.getSystemService
                            (Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(input.getWindowToken(),
                        0);
            }
            // The copied and extended set is written back whole, replacing the stored set.
            PreferenceManager.getDefaultSharedPreferences
                    (fragment.o
                            ()).edit().putStringSet
                    ("name",fragment.names).apply
                            ();

            // The adapter reloads after the set has been written with apply(), then redraws.
            fragment.adapter.loadNames();
            fragment.adapter.notifyDataSetChanged();

            // Exceptions from the static activity instances, including a NullPointerException when
            // one is null, are printed and do not stop the dismiss below.
            if(previewMode) {
                try {
                    PreviewActivity.instance.refreshLogo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    DashboardActivity.instance.animateLogo();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            dialog.dismiss();
        } else {
            // The toast uses the fragment's own context call, not the dialog.
            Toast.makeText(fragment.o
                    (),"Name field is empty.",Toast.LENGTH_LONG)
                    .show();
        }
    }
}
