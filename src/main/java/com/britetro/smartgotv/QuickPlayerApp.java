/*
 * The Application stores itself in a static field and, in onCreate, has the Dagger component fill
 * the injector that activities reach through androidInjector(). It also builds the data source and
 * renderers factories for playback and creates a DownloadTracker lazily.
 */
package com.britetro.smartgotv;

import android.app.Application;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import unnamed.ac0;
import unnamed.k30;
import unnamed.ot;
import unnamed.tb0;
import unnamed.te0;

/** The Application: holds the instance and the Dagger injector of the screens that ask for it. */
public class QuickPlayerApp extends Application implements HasAndroidInjector {
    public static QuickPlayerApp instance;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before injection, so QuickPlayerApp.instance is null only until the first onCreate.
        instance = this;
        // Must run before any activity asks androidInjector(), because until then the returned
        // field is null.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public tb0.a buildDataSourceFactory() {
        return new ac0(this, te0.M(this, "smartgotv"));
    }

    public ot buildRenderersFactory(boolean preferExtensionRenderer) {
        // The flag only picks the int passed to ot: 2 when true, otherwise 1.
        return new ot(this, preferExtensionRenderer ? 2 : 1);
    }

    public DownloadTracker downloadTracker;

    public void initDownloadTracker() {
        // Built on the first call only; later calls keep the same tracker and its map.
        if (downloadTracker == null) downloadTracker = new DownloadTracker();
    }

    /** The downloads kept by uri: the app makes none. */
    public static final class DownloadTracker {
        public final Map<Uri, k30> downloads = new HashMap<>();

        /**
         * Gives null for any uri that has no entry in the map.
         */
        public k30 a(Uri uri) {
            return downloads.get(uri);
        }
    }
}
