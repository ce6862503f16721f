/*
 * Adapts a list of Season objects to single-line rows that show each season's name.
 */
package com.britetro.smartgotv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import unnamed.Season;

/** Rows of a series' seasons, each showing the season's name. */
public class SeasonAdapter extends ArrayAdapter<Season> {
    public SeasonAdapter(Context context, List<Season> seasons) {
        super(context, android.R.layout.simple_list_item_1, seasons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // getItem reads the list given to super, so no separate field is needed. The cast holds
        // because simple_list_item_1 is a single TextView.
        row.setText(getItem(position).name);
        return row;
    }
}
