/*
 * The home screen wires four buttons. Three of them start StreamsActivity with an "id" extra
 * naming the list to show: "onDemand", "movie" or "series". The fourth opens SettingsActivity.
 */
package com.britetro.smartgotv.activities;

import android.content.Intent;
import android.os.Bundle;

import com.britetro.smartgotv.R;

import unnamed.BaseActivity;

/** The home menu that a successful login opens: the three stream lists and the settings. */
public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_on_demand).setOnClickListener(v -> openStreams("onDemand"));
        findViewById(R.id.btn_movies).setOnClickListener(v -> openStreams("movie"));
        findViewById(R.id.btn_series).setOnClickListener(v -> openStreams("series"));
        findViewById(R.id.btn_settings).setOnClickListener(v -> startActivity(new Intent(this, SettingsActivity.class)));
    }

    /**
     * The id is passed on unchanged as the "id" extra; this method does not check it against the
     * three values above.
     */
    public void openStreams(String id) {
        startActivity(new Intent(this, StreamsActivity.class).putExtra("id", id));
    }
}
