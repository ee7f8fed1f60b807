// Stand-in for the app-compat alert dialog and its builder: a framework AlertDialog filled
// from the builder's params (title, message, icon, content view, buttons, list).
package b.a.k;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertController;

public class g_2 extends AlertDialog {
    private ListView list;

    g_2(Context context, int theme) {
        super(context, theme);
    }

    // The list of a list dialog (it is the content view), so tests can tap a row.
    @Override
    public ListView getListView() {
        return list != null ? list : super.getListView();
    }

    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;
        private final int theme;

        public a_2(Context context) {
            this(context, 0);
        }

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public a_2 e(CharSequence text, OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public a_2 d(CharSequence text, OnClickListener listener) {
            a.k = text;
            a.l = listener;
            return this;
        }

        public g_2 a() {
            AlertController.b_2 p = a;
            g_2 dialog = new g_2(context, theme);
            if (p.f != null) dialog.setTitle(p.f);
            if (p.h != null) dialog.setMessage(p.h);
            if (p.c != 0) dialog.setIcon(p.c);
            View content = p.v;
            if (content == null && p.u != 0) content = LayoutInflater.from(context).inflate(p.u, null);
            if (p.s != null) {
                // the tapped row's index reaches the listener as `which`, then the dialog closes
                ListView list = new ListView(context);
                list.setAdapter(p.s);
                list.setOnItemClickListener((parent, view, position, id) -> {
                    if (p.t != null) p.t.onClick(dialog, position);
                    dialog.dismiss();
                });
                dialog.list = list;
                content = list;
            }
            if (content != null) dialog.setView(content);
            if (p.i != null) dialog.setButton(BUTTON_POSITIVE, p.i, p.j);
            if (p.k != null) dialog.setButton(BUTTON_NEGATIVE, p.k, p.l);
            return dialog;
        }
    }
}
