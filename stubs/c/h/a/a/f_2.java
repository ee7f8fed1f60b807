// Stand-in for the colour picker dialog fragment: a dialog with a grid of colour swatches
// (a fixed palette plus the start colour, which is marked); a tap reports the colour.
package c.h.a.a;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b.k.a.a_2;

public class f_2 extends Fragment {
    private static final int[] PALETTE = {0xFFFFFFFF, 0xFF000000, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63,
            0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548};

    public g_2 j0;      // listener; null means the host activity, if it is one
    public boolean h0;  // dismissed
    public boolean i0;  // shown through s0
    private j options;
    private AlertDialog dialog;
    private boolean picked;

    public static j x0() {
        return new j();
    }

    public static class j {
        public int a;               // title string res
        public int e;               // dialog id handed back to the listener
        public int g = Color.BLACK; // start colour
        public int h;               // h, i, j: the callers' other options, kept but not acted on
        public boolean i;
        public boolean j;

        public f_2 a() {
            f_2 picker = new f_2();
            picker.options = this;
            return picker;
        }
    }

    // Adds itself without a container, which shows the dialog.
    public void s0(FragmentManager manager, String tag) {
        h0 = false;
        i0 = true;
        a_2 transaction = new a_2(manager);
        transaction.g(0, this, tag, 1);
        manager.V(transaction, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(o());
        grid.setColumnCount(5);
        int size = (int) (40 * o().getResources().getDisplayMetrics().density);
        boolean startInPalette = false;
        for (int colour : PALETTE) {
            startInPalette |= colour == options.g;
            grid.addView(swatch(colour, size));
        }
        if (!startInPalette) grid.addView(swatch(options.g, size));
        return grid;
    }

    private View swatch(int colour, int size) {
        View swatch = new View(o());
        boolean start = colour == options.g;
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(colour);
        circle.setStroke(start ? size / 8 : 2, start ? Color.DKGRAY : Color.LTGRAY);
        swatch.setBackground(circle);
        swatch.setSelected(start);
        swatch.setTag(colour);
        swatch.setOnClickListener(v -> {
            picked = true;
            g_2 l = listener();
            if (l != null) l.w(options.e, colour);
            dialog.dismiss();
        });
        GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
        lp.width = size;
        lp.height = size;
        lp.setMargins(size / 5, size / 5, size / 5, size / 5);
        swatch.setLayoutParams(lp);
        return swatch;
    }

    // The view exists by now: show it in a dialog; closing without a pick reports u.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        dialog = new AlertDialog.Builder(o())
                .setTitle(options.a)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            h0 = true;
            g_2 l = listener();
            if (!picked && l != null) l.u(options.e);
        });
    }

    @Override
    public void H(Bundle savedInstanceState) {
        dialog.show();
    }

    private g_2 listener() {
        return j0 != null ? j0 : o() instanceof g_2 ? (g_2) o() : null;
    }
}
