/*
 * Dagger generates DaggerAppComponent from this interface; QuickPlayerApp calls its inject method,
 * which fills the app's DispatchingAndroidInjector. Each @ContributesAndroidInjector method makes
 * Dagger generate an injector for that activity type. An activity that calls
 * AndroidInjection.inject but is not listed here fails at runtime.
 */
package com.britetro.smartgotv;

import com.britetro.smartgotv.activities.StreamsActivity;
import com.britetro.smartgotv.activities.VodActivity;
import com.britetro.smartgotv.activities.VodVlcActivity;

import dagger.Component;
import dagger.Module;
import dagger.android.AndroidInjectionModule;
import dagger.android.ContributesAndroidInjector;

/** Dagger's component: it feeds QuickPlayerApp the injectors of the activities listed below. */
@Component(modules = {AndroidInjectionModule.class, AppComponent.Activities.class})
public interface AppComponent {
    void inject(QuickPlayerApp app);

    /** The screens that call AndroidInjection.inject. */
    @Module
    abstract class Activities {
        @ContributesAndroidInjector abstract VodActivity contributeVodActivity();
        @ContributesAndroidInjector abstract VodVlcActivity contributeVodVlcActivity();
        @ContributesAndroidInjector abstract StreamsActivity contributeStreamsActivity();
    }
}
