/*
 * Shows a grid of logos whose items come from a LogoAdapter. onViewCreated binds gridView, and H
 * builds the adapter with the isPreview flag from i_2 and attaches it. T asks the adapter to
 * redraw once both exist.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.adapters.LogoAdapter;
import com.RalvaLin.io.ShotOnPhotoStamp.R;
import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class LogoDefaults extends Fragment {
    /**
     * Holds the string "logo"; no code in this class reads it.
     */
    public static String logoType="logo";
    public GridViewWithHeaderAndFooter gridView;
    public LogoAdapter adapter;

    // The view exists by now, so the grid gets its adapter here.
    @Override
    public void H(@Nullable Bundle savedInstanceState) {
        super.H(savedInstanceState);
        boolean isPreview=i_2.getBoolean
                ("isPreview",false);
        // The adapter gets the isPreview flag, which defaults to false, so it can tell which
        // screen hosts the grid.
        adapter=new LogoAdapter(o
                (),isPreview);
        gridView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_logo,null);
    }

    @Override
    public void T() {
        super.T();
        // Both must be set before redrawing; either can still be null before onViewCreated and H
        // have run.
        if(gridView!=null && adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView=view.findViewById(R.id.gridview);
    }
}
