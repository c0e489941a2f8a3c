/*
 * Registers how a HomeActivity gets its dependencies: the builder of a dedicated subcomponent is
 * put into the map of activity injector factories under the HomeActivity class key.
 */
package co.telmetec.stickerly.di.module;

import android.app.Activity;

import co.telmetec.stickerly.home.HomeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.class)
public abstract class ActivityBuilderModule_BindHomeActivity {
  /**
   * The private constructor keeps this holder of binding declarations from being instantiated.
   */
  private ActivityBuilderModule_BindHomeActivity() {}

  /**
   * The key is the HomeActivity class, so an injection request for that class finds this builder
   * as its factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(HomeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      HomeActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeActivity> {}
  }
}
