/*
 * Dagger map key for view model bindings: the class named in value becomes the entry's key. It
 * applies to methods only.
 */
package co.telmetec.stickerly.di.mapkey;

import androidx.lifecycle.ViewModel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import dagger.MapKey;

/**
 * Keys a view model binding by its class in the map that StickerlyViewModelFactory reads.
 */
@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
    Class<? extends ViewModel> value();
}
