/*
 * Declares the activities that get members injected through Dagger's Android support, each through
 * its own subcomponent.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.detail.StickerPackDetailActivity;
import co.telmetec.stickerly.home.HomeActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilderModule {

    /**
     * Each abstract method yields one activity subcomponent and its injector factory, so a new
     * injected activity needs another method here.
     */
    @ContributesAndroidInjector
    abstract HomeActivity bindHomeActivity();

    @ContributesAndroidInjector
    abstract StickerPackDetailActivity bindStickerPackActivity();

}
