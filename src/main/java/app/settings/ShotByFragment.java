/*
 * Lists saved "shot by" names and offers an add control. onViewCreated binds listView and
 * addButton, and H builds a ShotByAdapter with the isPreview flag from i_2 and wires the add
 * control to open a dialog with a one-line text field. The dialog's Add button is handled by
 * ShotByAddListener, which receives this fragment, its input field and the flag, writes the names
 * set, and asks the adapter to reload. Cancel goes to ShotByCancelListener. T redraws the list
 * once both the view and the adapter exist.
 */
package app.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import app.adapters.ShotByAdapter;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import com.RalvaLin.io.ShotOnPhotoStamp.ShotOnApp;
import com.RalvaLin.io.ShotOnPhotoStamp.widget.ComfortaaTextView;

import java.util.Set;

public class ShotByFragment extends Fragment {
    public ListView listView;
    public ShotByAdapter adapter;
    public ComfortaaTextView addButton;
    /**
     * Written by ShotByAddListener, which replaces it with a fresh copy of the stored set on each
     * accepted add; it stays null until then.
     */
    public Set<String> names;

    // The view exists by now, so the list and the add button are set up here.
    @Override
    public void H(@Nullable Bundle savedInstanceState) {
        super.H(savedInstanceState);
        // Effectively final, so the anonymous click listener below can capture it.
        boolean isPreview=i_2.getBoolean("isPreview",false);
        adapter=new ShotByAdapter(o(),isPreview);
        listView.setAdapter(adapter);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final b.a.k.g_2.a_2 builder
                        =new b.a.k.g_2.a_2
                        (o());
                builder.a.f = "SHOT BY";
                final EditText input =new EditText(o());
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
                // Margins are in pixels, 20 on each side.
                lp.setMargins(20,20,20,20);
                input.setLayoutParams(lp);
                // the text field is the dialog's content, without custom spacing
                AlertController.b_2 params = builder.a;
                params.v = input;
                params.u = 0;
                params.w = false;

                input.setTypeface(ShotOnApp.fontTypeface);
                input.setTextColor(Color.BLACK);
                input.setHintTextColor(Color.GRAY);
                // These settings keep the entry to a single line; setMaxEms limits the field's
                // width, not the text length.
                input.requestFocus();
                input.setMaxLines(1);
                input.setSingleLine(true);
                input.setMaxEms(15);
                input.setHint("Enter Name");

                builder.a.i = "Add";
                // The listener keeps references to this fragment and the field, so it can read the
                // text and reach names and adapter after the click.
                builder.a.j = new ShotByAddListener(ShotByFragment.this,input,isPreview);
                builder.a.k = "Cancel";
                builder.a.l = new ShotByCancelListener(ShotByFragment.this);

                // Asking for the soft keyboard before show() lets it open as soon as the dialog
                // window gains focus.
                Dialog dialog=builder.a();
                dialog.getWindow().setSoftInputMode
                        (WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root view's layout_ attributes are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_shotby,null);
    }

    @Override
    public void T() {
        super.T();
        // Both must be set; listView is null before onViewCreated, and adapter is null before H.
        if(listView!=null && adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView=view.findViewById(R.id.lvShotBy);
        addButton=view.findViewById(R.id.tvAdd);
    }
}
