package com.RalvaLin.io.ShotOnPhotoStamp.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows its text in fonts/Comfortaa-Regular.ttf from the assets.
 */
public class ComfortaaTextView extends TextView {
    public ComfortaaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Comfortaa-Regular.ttf"));
    }
}
