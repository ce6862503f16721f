/*
 * Shows one of three stream-list fragments in R.id.content, picked from the "id" extra, and hands
 * its fragments the injected DispatchingAndroidInjector through androidInjector.
 */
package com.britetro.smartgotv.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.britetro.smartgotv.R;
import com.britetro.smartgotv.fragment.MoviesFragment;
import com.britetro.smartgotv.fragment.OnDemandFragment;
import com.britetro.smartgotv.fragment.SeriesFragment;

import javax.inject.Inject;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class StreamsActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Filled by AndroidInjection.inject in onCreate and null before that, so androidInjector
     * returns null if it is asked earlier.
     */
    @Inject
    public DispatchingAndroidInjector<Object> fragmentInjector;

    public String streamType;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before any fragment is created below, so fragmentInjector is already set
        // when those fragments ask for it.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_streams);
        Bundle bn = getIntent().getExtras();
        if (bn != null && bn.containsKey("id")) {
            streamType = bn.getString("id");
        }
        // Any value other than "movie" or "series", or none, falls through to OnDemandFragment.
        if ("movie".equals(streamType)) {
            replaceFragment(new MoviesFragment());
        } else if ("series".equals(streamType)) {
            replaceFragment(new SeriesFragment());
        } else {
            replaceFragment(new OnDemandFragment());
        }
    }
    public final void replaceFragment(Fragment fragment) {
        // replace drops whatever fragment R.id.content holds, and commit schedules the change
        // instead of running it at once.
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        mFragmentTransaction.replace(R.id.content, fragment, null);
        mFragmentTransaction.commit();
    }
}
