/*
 * Supplies the rows of the size picker from StampOptions.sizes, reusing the platform's one-line
 * row.
 */
package app.photo.stamp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import b.v.StampOptions;

import c.a.a.a.model.SizePreset;

/**
 * One row per size of StampOptions.sizes, in list order.
 */
public class SizeListAdapter extends ArrayAdapter<SizePreset> {
    public SizeListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, StampOptions.sizes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Only the preset's name is shown; without this line ArrayAdapter would show the item's
        // toString.
        row.setText(getItem(position).name);
        return row;
    }
}
