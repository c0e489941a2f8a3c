/*
 * Declares the app-wide singleton component built from AppModule; its builder takes the
 * StickerlyApp instance the component then injects.
 */
package co.telmetec.stickerly.di.component;

import co.telmetec.stickerly.StickerlyApp;
import co.telmetec.stickerly.di.module.AppModule;

import dagger.Component;
import dagger.android.AndroidInjector;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
		AppModule.class
})
public interface AppComponent extends AndroidInjector<StickerlyApp> {

	@Component.Builder
	abstract class Builder extends AndroidInjector.Builder<StickerlyApp> {
	}
}
