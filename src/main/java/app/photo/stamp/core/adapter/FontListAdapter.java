/*
 * Supplies the rows of the font picker. ArrayAdapter holds StampOptions.fonts itself, and getView
 * reuses the platform's one-line row, replacing its text with the font's name and its typeface
 * with one loaded from the asset path in typeFaceName.
 */
package app.photo.stamp.core.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import b.v.StampOptions;

import c.a.a.a.model.FontStyle;

/**
 * One row per font of StampOptions.fonts, in list order, each name shown in its own font.
 */
public class FontListAdapter extends ArrayAdapter<FontStyle> {
    public FontListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, StampOptions.fonts);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).name);
        // A new Typeface is loaded from assets on every call, recycled rows included.
        row.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position).typeFaceName));
        return row;
    }
}
