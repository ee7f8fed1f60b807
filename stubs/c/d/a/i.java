// Stand-in for the rating prompt library's dialog: a star rating that sends high ratings to the store
// page and low ones to a feedback form; "Never" turns the prompt off for good.
package c.d.a;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class i extends Dialog {
    private final a_2 b;

    public i(Context context, a_2 builder) {
        super(context);
        b = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = column();
        if (b.v != null) {
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(b.v);
            int size = dp(64);
            root.addView(icon, new LinearLayout.LayoutParams(size, size));
        }
        root.addView(text(b.b, b.l));
        RatingBar bar = new RatingBar(context);
        bar.setNumStars(5);
        bar.setStepSize(1);
        if (b.m != 0) bar.setProgressTintList(ColorStateList.valueOf(context.getColor(b.m)));
        bar.setOnRatingBarChangeListener((r, rating, fromUser) -> rated(rating));
        root.addView(bar, new LinearLayout.LayoutParams(-2, -2));
        root.addView(row(button(b.d, b.k, v -> never()), button(b.c_4, b.j, v -> dismiss())));
        setContentView(root);
    }

    /** Shows the prompt unless "Never" was chosen before. */
    @Override
    public void show() {
        if (!prefs().getBoolean("never", false)) super.show();
    }

    private void rated(float rating) {
        if (rating < b.x) {
            form();
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b.e)));
        } catch (ActivityNotFoundException ignored) {
            // no app to open the store page
        }
        dismiss();
    }

    private void form() {
        LinearLayout root = column();
        root.addView(text(b.f, b.o));
        EditText input = new EditText(getContext());
        input.setHint(b.i);
        root.addView(input);
        root.addView(row(button(b.h, b.o, v -> dismiss()), button(b.g, b.o, v -> {
            String feedback = input.getText().toString().trim();
            if (feedback.isEmpty()) {
                input.setError(b.i);
                return;
            }
            if (b.t != null) b.t.a(feedback);
            dismiss();
        })));
        setContentView(root);
    }

    private void never() {
        prefs().edit().putBoolean("never", true).apply();
        dismiss();
    }

    private SharedPreferences prefs() {
        return getContext().getSharedPreferences("rating_prompt", Context.MODE_PRIVATE);
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(dp(16), dp(16), dp(16), dp(8));
        return layout;
    }

    private LinearLayout row(View... views) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setGravity(Gravity.END);
        for (View v : views) layout.addView(v);
        return layout;
    }

    private TextView text(String value, int colorRes) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(18);
        if (colorRes != 0) view.setTextColor(getContext().getColor(colorRes));
        return view;
    }

    private Button button(String label, int colorRes, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(label);
        if (colorRes != 0) button.setTextColor(getContext().getColor(colorRes));
        button.setOnClickListener(click);
        return button;
    }

    /**
     * The prompt's settings. Colour resources: l title, j "Not Now" (c_4), k "Never" (d), m stars,
     * o the feedback form. x is the rating threshold; w is kept, the prompt shows on every show().
     */
    public static class a_2 {
        public final Context a;
        public String b, c_4, d, e, f, g, h, i;
        public int j, k, l, m, o, w;
        public a_3 r;
        public b_3 t;
        public Drawable v;
        public float x;

        public a_2(Context context) {
            a = context;
        }

        /** The rating-action listener type; it has no members. */
        public interface a_3 {
        }

        /** Receives the text submitted in the feedback form. */
        public interface b_3 {
            void a(String feedback);
        }
    }
}
