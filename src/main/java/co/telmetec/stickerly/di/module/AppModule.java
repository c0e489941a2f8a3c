/*
 * Root module that pulls in Android injection support and the context, injector, view-model, API
 * and database modules, and binds the repository interface to its implementation.
 */
package co.telmetec.stickerly.di.module;

import co.telmetec.stickerly.data.repo.StickerPackRepositoryImpl;
import co.telmetec.stickerly.domain.StickerPackRepository;

import dagger.Binds;
import dagger.Module;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Module(includes = {
        AndroidSupportInjectionModule.class,
        ContextModule.class,
        ActivityBuilderModule.class,
        ContentProviderBuilderModule.class,
        ViewModelModule.class,
        ApiModule.class,
        DatabaseModule.class
})
public abstract class AppModule {

    // The Singleton scope makes every request for StickerPackRepository within the component get
    // one shared StickerPackRepositoryImpl.
    @Singleton
    @Binds
    public abstract StickerPackRepository stickerPackRepository(StickerPackRepositoryImpl repo);
}
