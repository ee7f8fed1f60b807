package b.v;

import c.a.a.a.model.FontStyle;
import c.a.a.a.model.LabelItem;
import c.a.a.a.model.LogoItem;
import c.a.a.a.model.SizePreset;

import com.RalvaLin.io.ShotOnPhotoStamp.R;

import java.util.Arrays;
import java.util.List;

/**
 * The app's option lists. Each is built once and keeps its order, because the settings store the
 * index of the chosen entry.
 */
public class StampOptions {
    /** The image picker's language; null keeps the device's. */
    public static String pickerLanguage;

    public static final List<FontStyle> fonts = Arrays.asList(
            new FontStyle("Roboto", "fonts/Roboto-Regular.ttf", 14),
            new FontStyle("Comfortaa", "fonts/Comfortaa-Regular.ttf", 14),
            new FontStyle("DejaVu Sans", "fonts/DejaVuSans.ttf", 14),
            new FontStyle("DejaVu Serif", "fonts/DejaVuSerif.ttf", 14),
            new FontStyle("DejaVu Sans Mono", "fonts/DejaVuSansMono.ttf", 13),
            new FontStyle("DejaVu Sans Bold", "fonts/DejaVuSans-Bold.ttf", 14));

    /** In the order of the corner codes: 0 bottom left, 1 bottom right, 2 top left, 3 top right. */
    public static final List<LabelItem> positions = Arrays.asList(
            new LabelItem("Bottom Left", R.drawable.pos_bottom_left),
            new LabelItem("Bottom Right", R.drawable.pos_bottom_right),
            new LabelItem("Top Left", R.drawable.pos_top_left),
            new LabelItem("Top Right", R.drawable.pos_top_right));

    /** Text size in sp and logo size in px; index 1 is the default. */
    public static final List<SizePreset> sizes = Arrays.asList(
            new SizePreset("Small", 10, 90),
            new SizePreset("Medium", 14, 120),
            new SizePreset("Large", 18, 160),
            new SizePreset("Extra Large", 24, 220));

    public static final List<LogoItem> logos = Arrays.asList(
            new LogoItem("logo 1", R.drawable.logo_1),
            new LogoItem("logo 2", R.drawable.logo_2),
            new LogoItem("logo 3", R.drawable.logo_3),
            new LogoItem("logo 4", R.drawable.logo_4),
            new LogoItem("logo 5", R.drawable.logo_5),
            new LogoItem("logo 6", R.drawable.logo_6));

    /** Returns object, or throws NullPointerException with message when it is null. */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
