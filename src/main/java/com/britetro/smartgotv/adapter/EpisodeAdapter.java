/*
 * Adapts a list of Episode objects to rows that each show one line of text, the episode's title,
 * using the platform's single-text row layout.
 */
package com.britetro.smartgotv.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import unnamed.Episode;

/** Rows of a season's episodes, each showing the episode's title. */
public class EpisodeAdapter extends ArrayAdapter<Episode> {
    /**
     * Holds the same list reference passed to super, so getView can read the title by position.
     */
    public List<Episode> episodes;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        super(context, android.R.layout.simple_list_item_1, episodes);
        this.episodes = episodes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super inflates or reuses the row and fills it with the item's toString(). The cast holds
        // because simple_list_item_1 is a single TextView, and the next line replaces that text.
        TextView row = (TextView) super.getView(position, convertView, parent);
        // A null title gives an empty row.
        row.setText(episodes.get(position).title);
        return row;
    }
}
