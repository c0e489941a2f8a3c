/*
 * Chains two bindings so a request for Context gives the Application, and a request for
 * Application gives the StickerlyApp binding.
 */
package co.telmetec.stickerly.di.module;

import android.app.Application;
import android.content.Context;

import co.telmetec.stickerly.StickerlyApp;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ContextModule {

    @Binds
    public abstract Application application(StickerlyApp app);

    @Binds
    public abstract Context context(Application application);

}
