package com.britetro.smartgotv;

import android.app.Application;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/** The Application: holds the instance and the Dagger injector of the screens that ask for it. */
public class QuickPlayerApp extends Application implements HasAndroidInjector {
    public static QuickPlayerApp instance;

    @Inject
    public DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
