/*
 * Registers how StickerContentProvider gets its dependencies: the builder of a dedicated
 * subcomponent goes into the content-provider injector factory map under the
 * StickerContentProvider class key.
 */
package co.telmetec.stickerly.di.module;

import android.content.ContentProvider;

import co.telmetec.stickerly.whatsapp.StickerContentProvider;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ContentProviderKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ContentProviderBuilderModule_BindStickerContentProvider.StickerContentProviderSubcomponent.class)
public abstract class ContentProviderBuilderModule_BindStickerContentProvider {
  /**
   * The private constructor keeps this class of binding declarations from being instantiated.
   */
  private ContentProviderBuilderModule_BindStickerContentProvider() {}

  /**
   * The key is StickerContentProvider's class, so injecting that provider finds this builder and
   * uses it to create the subcomponent that fills its fields.
   */
  @Binds
  @IntoMap
  @ContentProviderKey(StickerContentProvider.class)
  abstract AndroidInjector.Factory<? extends ContentProvider> bindAndroidInjectorFactory(
      StickerContentProviderSubcomponent.Builder builder);

  @Subcomponent
  public interface StickerContentProviderSubcomponent extends AndroidInjector<StickerContentProvider> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StickerContentProvider> {}
  }
}
