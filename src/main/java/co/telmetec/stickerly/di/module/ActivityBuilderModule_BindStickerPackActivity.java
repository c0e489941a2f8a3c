/*
 * Registers how a StickerPackDetailActivity gets its dependencies: the builder of its own
 * subcomponent is put into the activity injector factory map under the StickerPackDetailActivity
 * class key.
 */
package co.telmetec.stickerly.di.module;

import android.app.Activity;

import co.telmetec.stickerly.detail.StickerPackDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindStickerPackActivity.StickerPackDetailActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindStickerPackActivity {
  /**
   * The private constructor keeps this class from being instantiated, since it only carries
   * binding declarations.
   */
  private ActivityBuilderModule_BindStickerPackActivity() {}

  /**
   * Injecting a StickerPackDetailActivity looks up its class in the map and uses this builder to
   * create the subcomponent that fills its fields.
   */
  @Binds
  @IntoMap
  @ActivityKey(StickerPackDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      StickerPackDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface StickerPackDetailActivitySubcomponent extends AndroidInjector<StickerPackDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StickerPackDetailActivity> {}
  }
}
