/*
 * Declares StickerContentProvider as a content provider that gets its members injected through its
 * own subcomponent.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.whatsapp.StickerContentProvider;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ContentProviderBuilderModule {

    @ContributesAndroidInjector
    abstract StickerContentProvider bindStickerContentProvider();

}
