/*
 * Puts HomeViewModel and StickerPackDetailViewModel into a map keyed by their class through
 * ViewModelKey, and binds StickerlyViewModelFactory as the ViewModelProvider.Factory.
 */
package co.telmetec.stickerly.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.telmetec.stickerly.core.base.StickerlyViewModelFactory;
import co.telmetec.stickerly.detail.StickerPackDetailViewModel;
import co.telmetec.stickerly.di.mapkey.ViewModelKey;
import co.telmetec.stickerly.home.HomeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@Module
public abstract class ViewModelModule {

    /**
     * The Singleton scope means one factory instance serves every place that asks for
     * ViewModelProvider.Factory.
     */
    @Singleton
    @Binds
    abstract ViewModelProvider.Factory
    bindViewModelFactory(StickerlyViewModelFactory factory);

    /**
     * Each new view model needs a map entry like this one. Its class key must be unique in the
     * map, or the graph fails to build.
     */
    @ViewModelKey(HomeViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel homeViewModel(HomeViewModel viewModel);

    @ViewModelKey(StickerPackDetailViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel stickerPackViewModel(StickerPackDetailViewModel viewModel);

}
