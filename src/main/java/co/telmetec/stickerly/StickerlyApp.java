/*
 * Application that hands DaggerApplication its component as the injector and starts Fresco once
 * the app is created.
 */
package co.telmetec.stickerly;

import co.telmetec.stickerly.di.component.DaggerAppComponent;

import com.facebook.drawee.backends.pipeline.Fresco;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class StickerlyApp extends DaggerApplication {

    @Override
    public void onCreate() {
        // DaggerApplication injects the app from its component here.
        super.onCreate();
        // Runs after super.onCreate, once per process, before any screen can load images.
        Fresco.initialize(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }
}
