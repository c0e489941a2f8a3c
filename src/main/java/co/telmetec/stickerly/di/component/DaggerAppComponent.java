/*
 * Builds the app's object graph and hands the app its Android injectors. `initialize` creates
 * every provider once, in dependency order, from the Builder's two modules and the StickerlyApp
 * seed. `inject` then gives the app one dispatching injector per Android type; only Activity and
 * ContentProvider have entries, which map a class to a subcomponent builder. The two activity
 * subcomponents give their activity the shared `ViewModelProvider.Factory`, built from a two-entry
 * map of view-model class to provider. Retrofit, the API, the database, the three DAOs, the
 * repository and the view-model factory are wrapped in DoubleCheck so each is created once per
 * component, but the view models themselves are not.
 */
package co.telmetec.stickerly.di.component;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import co.telmetec.stickerly.StickerlyApp;
import co.telmetec.stickerly.core.base.StickerlyViewModelFactory_Factory;
import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.PackDao;
import co.telmetec.stickerly.data.local.dao.StickerDao;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;
import co.telmetec.stickerly.data.remote.StickerlyApi;
import co.telmetec.stickerly.data.repo.StickerPackRepositoryImpl_Factory;
import co.telmetec.stickerly.detail.StickerPackDetailActivity;
import co.telmetec.stickerly.detail.StickerPackDetailActivity_MembersInjector;
import co.telmetec.stickerly.detail.StickerPackDetailViewModel;
import co.telmetec.stickerly.detail.StickerPackDetailViewModel_Factory;
import co.telmetec.stickerly.di.module.ActivityBuilderModule_BindHomeActivity;
import co.telmetec.stickerly.di.module.ActivityBuilderModule_BindStickerPackActivity;
import co.telmetec.stickerly.di.module.ApiModule;
import co.telmetec.stickerly.di.module.ApiModule_RetrofitFactory;
import co.telmetec.stickerly.di.module.ApiModule_StickerlyApiFactory;
import co.telmetec.stickerly.di.module.ContentProviderBuilderModule_BindStickerContentProvider;
import co.telmetec.stickerly.di.module.DatabaseModule;
import co.telmetec.stickerly.di.module.DatabaseModule_AppDatabaseFactory;
import co.telmetec.stickerly.di.module.DatabaseModule_PackDaoFactory;
import co.telmetec.stickerly.di.module.DatabaseModule_StickerDaoFactory;
import co.telmetec.stickerly.di.module.DatabaseModule_StickerPackDaoFactory;
import co.telmetec.stickerly.domain.StickerPackRepository;
import co.telmetec.stickerly.home.HomeActivity;
import co.telmetec.stickerly.home.HomeActivity_MembersInjector;
import co.telmetec.stickerly.home.HomeViewModel;
import co.telmetec.stickerly.home.HomeViewModel_Factory;
import co.telmetec.stickerly.whatsapp.StickerContentProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * These three providers return a new subcomponent builder on every `get`, so each injected
   * activity or provider gets its own builder.
   */
  private Provider<ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBuilderModule_BindStickerPackActivity.StickerPackDetailActivitySubcomponent.Builder> stickerPackDetailActivitySubcomponentBuilderProvider;

  private Provider<ContentProviderBuilderModule_BindStickerContentProvider.StickerContentProviderSubcomponent.Builder> stickerContentProviderSubcomponentBuilderProvider;

  /**
   * Wraps the seed app; it is cast to a raw Provider wherever a Context provider is expected.
   */
  private Provider<StickerlyApp> seedInstanceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<StickerlyApi> stickerlyApiProvider;

  private Provider<AppDatabase> appDatabaseProvider;

  private Provider<StickerPackDao> stickerPackDaoProvider;

  private Provider<PackDao> packDaoProvider;

  private Provider<StickerDao> stickerDaoProvider;

  /**
   * This provider is unscoped, so each `get` would build a new repository; consumers read the
   * DoubleCheck-wrapped field below instead.
   */
  private StickerPackRepositoryImpl_Factory stickerPackRepositoryImplProvider;

  private Provider<StickerPackRepository> stickerPackRepositoryProvider;

  /**
   * Both view-model factories are unscoped, so every request builds a new view model around the
   * shared repository.
   */
  private HomeViewModel_Factory homeViewModelProvider;

  private StickerPackDetailViewModel_Factory stickerPackDetailViewModelProvider;

  /**
   * Keyed by view-model class; both entries are filled in `initialize`.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  private StickerlyViewModelFactory_Factory stickerlyViewModelFactoryProvider;

  private Provider<ViewModelProvider.Factory> bindViewModelFactoryProvider;

  /**
   * Only `Builder.build` calls this, after it has checked the seed and filled in default modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Callers set the app with `seedInstance` and then call `build`; `build` without a seed throws.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new two-entry map on each call. The raw Provider casts let the typed builder
   * providers sit in a map typed by the wider AndroidInjector.Factory.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<? extends Activity>,
            Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(2)
        .put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider)
        .put(
            StickerPackDetailActivity.class,
            (Provider) stickerPackDetailActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Makes a new dispatcher over a fresh map on every call; nothing here keeps the result.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Backed by an empty map, so no broadcast receiver type has an injector in this component.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<BroadcastReceiver>
      getDispatchingAndroidInjectorOfBroadcastReceiver() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends BroadcastReceiver>,
                Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>
                emptyMap());
  }

  /**
   * Also empty, so no framework fragment has an injector.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                emptyMap());
  }

  /**
   * Also empty, so no service has an injector.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
                emptyMap());
  }

  /**
   * A one-entry map, so StickerContentProvider is the only content provider with an injector.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>
      getMapOfClassOfAndProviderOfFactoryOfContentProvider() {
    return Collections
        .<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>
            singletonMap(
                StickerContentProvider.class,
                (Provider) stickerContentProviderSubcomponentBuilderProvider);
  }

  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<ContentProvider>
      getDispatchingAndroidInjectorOfContentProvider() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOfContentProvider());
  }

  /**
   * Also empty; activities receive this as their support-fragment injector, so none of their
   * fragments can be injected through it.
   */
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<androidx.fragment.app.Fragment>
      getDispatchingAndroidInjectorOfSupportFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        Collections
            .<Class<? extends androidx.fragment.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends androidx.fragment.app.Fragment>>>
                emptyMap());
  }

  /**
   * Assignment order matters: each factory stores the provider fields it is given. A field that is
   * read before it is assigned would be stored as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous providers defer creating a builder until the dispatcher asks for one.
    this.homeActivitySubcomponentBuilderProvider =
        new Provider<ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder get() {
            return new HomeActivitySubcomponentBuilder();
          }
        };
    this.stickerPackDetailActivitySubcomponentBuilderProvider =
        new Provider<
            ActivityBuilderModule_BindStickerPackActivity
                .StickerPackDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilderModule_BindStickerPackActivity
                  .StickerPackDetailActivitySubcomponent.Builder
              get() {
            return new StickerPackDetailActivitySubcomponentBuilder();
          }
        };
    this.stickerContentProviderSubcomponentBuilderProvider =
        new Provider<
            ContentProviderBuilderModule_BindStickerContentProvider
                .StickerContentProviderSubcomponent.Builder>() {
          @Override
          public ContentProviderBuilderModule_BindStickerContentProvider
                  .StickerContentProviderSubcomponent.Builder
              get() {
            return new StickerContentProviderSubcomponentBuilder();
          }
        };
    // Returns the same app instance on every `get`.
    this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
    // DoubleCheck creates the object lazily on the first `get` and then returns that same
    // instance, with locking so concurrent first calls still yield one object.
    this.retrofitProvider =
        DoubleCheck.provider(ApiModule_RetrofitFactory.create(builder.apiModule));
    // The API depends on Retrofit, so `retrofitProvider` must be assigned first.
    this.stickerlyApiProvider =
        DoubleCheck.provider(
            ApiModule_StickerlyApiFactory.create(builder.apiModule, retrofitProvider));
    // The database receives the app as its Context through a raw cast; the three DAO providers
    // below all read this single database.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_AppDatabaseFactory.create(
                builder.databaseModule, (Provider) seedInstanceProvider));
    this.stickerPackDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_StickerPackDaoFactory.create(builder.databaseModule, appDatabaseProvider));
    this.packDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_PackDaoFactory.create(builder.databaseModule, appDatabaseProvider));
    this.stickerDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_StickerDaoFactory.create(builder.databaseModule, appDatabaseProvider));
    // Needs the app, the API and all three DAOs, so it comes after all of them.
    this.stickerPackRepositoryImplProvider =
        StickerPackRepositoryImpl_Factory.create(
            (Provider) seedInstanceProvider,
            stickerlyApiProvider,
            stickerPackDaoProvider,
            packDaoProvider,
            stickerDaoProvider);
    // From here on, everything uses this scoped repository, so the app holds exactly one
    // repository per component.
    this.stickerPackRepositoryProvider =
        DoubleCheck.provider((Provider) stickerPackRepositoryImplProvider);
    // Both view models get the scoped repository and the app as their Context.
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(
            stickerPackRepositoryProvider, (Provider) seedInstanceProvider);
    this.stickerPackDetailViewModelProvider =
        StickerPackDetailViewModel_Factory.create(
            stickerPackRepositoryProvider, (Provider) seedInstanceProvider);
    // Sized for two entries; a new view model must be added here and to the field order above.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2)
            .put(HomeViewModel.class, (Provider) homeViewModelProvider)
            .put(StickerPackDetailViewModel.class, (Provider) stickerPackDetailViewModelProvider)
            .build();
    // The factory reads the map provider, so the map must be assigned before it.
    this.stickerlyViewModelFactoryProvider =
        StickerlyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
    // Scoped, so both activities receive the same factory instance.
    this.bindViewModelFactoryProvider =
        DoubleCheck.provider((Provider) stickerlyViewModelFactoryProvider);
  }

  @Override
  public void inject(StickerlyApp stickerlyApp) {
    injectStickerlyApp(stickerlyApp);
  }

  /**
   * Sets the five framework injectors first, then calls `injectSetInjected`, then sets the
   * support-fragment injector. Each getter builds a new dispatcher for this call.
   */
  private StickerlyApp injectStickerlyApp(StickerlyApp instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    dagger.android.support.DaggerApplication_MembersInjector.injectSupportFragmentInjector(
        instance, getDispatchingAndroidInjectorOfSupportFragment());
    return instance;
  }

  /**
   * Holds the two modules and the seed app until `build` copies them into the component.
   */
  private static final class Builder extends AppComponent.Builder {
    private ApiModule apiModule;

    private DatabaseModule databaseModule;

    private StickerlyApp seedInstance;

    @Override
    public AppComponent build() {
      // A module left unset falls back to a new default instance, so callers only have to supply
      // the app.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Without a seed, the error names the app class, and no component is created.
      if (seedInstance == null) {
        throw new IllegalStateException(
            StickerlyApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public void seedInstance(StickerlyApp instance) {
      // `checkNotNull` throws on null, so a missing app fails here rather than later in `build`.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The seed is required to build the subcomponent, but the subcomponent does not keep it.
   */
  private final class HomeActivitySubcomponentBuilder
      extends ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class HomeActivitySubcomponentImpl
      implements ActivityBuilderModule_BindHomeActivity.HomeActivitySubcomponent {
    /**
     * The builder is ignored, because injection only reads the enclosing component's providers.
     */
    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * Fragment injectors are built fresh from the parent, while the view-model factory is the
     * single scoped instance.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Works the same way as the home activity builder: the seed is checked in `build`, then dropped.
   */
  private final class StickerPackDetailActivitySubcomponentBuilder
      extends ActivityBuilderModule_BindStickerPackActivity.StickerPackDetailActivitySubcomponent
          .Builder {
    private StickerPackDetailActivity seedInstance;

    @Override
    public ActivityBuilderModule_BindStickerPackActivity.StickerPackDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StickerPackDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new StickerPackDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StickerPackDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  private final class StickerPackDetailActivitySubcomponentImpl
      implements ActivityBuilderModule_BindStickerPackActivity.StickerPackDetailActivitySubcomponent {
    private StickerPackDetailActivitySubcomponentImpl(
        StickerPackDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(StickerPackDetailActivity activity) {
      injectStickerPackDetailActivity(activity);
    }

    /**
     * Injects the same three members as the home activity, with the same shared view-model
     * factory.
     */
    private StickerPackDetailActivity injectStickerPackDetailActivity(
        StickerPackDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfSupportFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DaggerAppComponent.this.getDispatchingAndroidInjectorOfFragment());
      StickerPackDetailActivity_MembersInjector.injectViewModelFactory(
          instance, DaggerAppComponent.this.bindViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Exists so the content-provider dispatcher has a factory to return for StickerContentProvider.
   */
  private final class StickerContentProviderSubcomponentBuilder
      extends ContentProviderBuilderModule_BindStickerContentProvider
          .StickerContentProviderSubcomponent.Builder {
    private StickerContentProvider seedInstance;

    @Override
    public ContentProviderBuilderModule_BindStickerContentProvider
            .StickerContentProviderSubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            StickerContentProvider.class.getCanonicalName() + " must be set");
      }
      return new StickerContentProviderSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StickerContentProvider instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Built only so a lookup by class succeeds; it reads nothing from its builder or the parent
   * component.
   */
  private final class StickerContentProviderSubcomponentImpl
      implements ContentProviderBuilderModule_BindStickerContentProvider
          .StickerContentProviderSubcomponent {
    private StickerContentProviderSubcomponentImpl(
        StickerContentProviderSubcomponentBuilder builder) {}

    @Override
    public void inject(StickerContentProvider provider) {
      // This component injects nothing
    }
  }
}
