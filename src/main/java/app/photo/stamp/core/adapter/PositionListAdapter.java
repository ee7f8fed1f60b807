/*
 * Supplies the rows of the position picker. Each platform one-line row shows a LabelItem's label,
 * with the item's value drawn on its left, so value must be a drawable resource id.
 */
package app.photo.stamp.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import b.v.StampOptions;

import c.a.a.a.model.LabelItem;

/**
 * One row per position of StampOptions.positions, in list order: its icon and label.
 */
public class PositionListAdapter extends ArrayAdapter<LabelItem> {
    public PositionListAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1, StampOptions.positions);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).label);
        // The zeros leave the top, right and bottom sides without a drawable.
        row.setCompoundDrawablesWithIntrinsicBounds(getItem(position).value, 0, 0, 0);
        return row;
    }
}
