package com.britetro.smartgotv.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.britetro.smartgotv.R;
import com.britetro.smartgotv.fragment.MoviesFragment;
import com.britetro.smartgotv.fragment.OnDemandFragment;
import com.britetro.smartgotv.fragment.SeriesFragment;

import unnamed.lm0;
import unnamed.o9;
import unnamed.oa;
import unnamed.of;
import unnamed.vu0;
import unnamed.wu0;
import unnamed.yu0;

/**
 * Shows one fragment, chosen by the "id" extra.
 */
public class StreamsActivity extends lm0 implements yu0 {
    public wu0<Fragment> fragmentInjector;

    public String streamType;

    @Override
    public vu0 i() {
        return fragmentInjector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        of.Y(this);
        setContentView(R.layout.activity_streams);
        Bundle bn = getIntent().getExtras();
        if (bn != null && bn.containsKey("id")) {
            streamType = bn.getString("id");
        }
        // Any value other than "movie" or "series" falls through to OnDemandFragment.
        if (streamType.equals("movie")) {
            replaceFragment(new MoviesFragment());
        } else if (streamType.equals("series")) {
            replaceFragment(new SeriesFragment());
        } else {
            replaceFragment(new OnDemandFragment());
        }
    }
    /**
     * Puts the given fragment into the R.id.content container and commits a new transaction on
     * every call.
     */
    public final void replaceFragment(Fragment fragment) {
        oa mFragmentTransaction = new o9(p());
        mFragmentTransaction.f(R.id.content, fragment, null, 1);
        mFragmentTransaction.c();
    }
}
