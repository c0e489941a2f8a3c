/*
 * Checks how startup is wired. The application initialises Fresco, and the launcher opens
 * HomeActivity with its injected view-model factory and bound views. Remote config values placed
 * in remote_config.json in the packs folder are fetched and activated. Both screens start loading
 * their banner and interstitial ads. interstitial reads the interstitialAd field by reflection
 * from whichever activity it is given.
 */
package co.telmetec.stickerly.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import co.telmetec.stickerly.AppHost;
import co.telmetec.stickerly.R;
import co.telmetec.stickerly.StickerlyApp;
import co.telmetec.stickerly.core.base.StickerlyViewModelFactory;
import co.telmetec.stickerly.detail.StickerPackDetailActivity;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void theLauncherOpensHomeInjectedAndBound() throws Exception {
        // start returns the application instance; the activity's getApplication is later checked
        // to be that same object.
        StickerlyApp app = AppHost.start();
        assertTrue(Fresco.hasBeenInitialized());

        HomeActivity home = (HomeActivity) AppHost.launch();
        assertTrue(home.viewModelFactory instanceof StickerlyViewModelFactory);
        assertNotNull(home.homeViewModel);
        // assertSame shows the fields hold the very views found in the layout.
        assertSame(home.rvStickerPacks, home.findViewById(R.id.rvStickerPacks));
        assertSame(home.adView, home.findViewById(R.id.adView));
        assertSame(app, home.getApplication());
    }

    @Test
    public void remoteConfigIsFetchedAndActivated() throws Exception {
        File packs = Files.createTempDirectory("config").toFile();
        Files.write(new File(packs, "remote_config.json").toPath(), "{\"app_version_code\": 41}".getBytes());
        AppHost.start(packs);
        AppHost.launch();
        // getLong returns 41 only once the fetched values have been activated, so this waits for
        // both fetch and activation.
        AppHost.idleUntil(() -> FirebaseRemoteConfig.getInstance().getLong("app_version_code") == 41);
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").stream()
                .anyMatch(log -> log.msg.equals("fetchRemoteConfigParameters: Success: 41")));

        // A fetch that fails keeps the values in use.
        AppHost.server().setReachable(false);
        AppHost.launch();
        AppHost.idleFor(1000);
        assertEquals(41, FirebaseRemoteConfig.getInstance().getLong("app_version_code"));
        assertEquals(1, ShadowLog.getLogsForTag("HomeActivity").stream()
                .filter(log -> log.msg.startsWith("fetchRemoteConfigParameters")).count());
    }

    @Test
    public void bothScreensRequestTheirAds() throws Exception {
        AppHost.start();
        HomeActivity home = (HomeActivity) AppHost.launch();
        StickerPackDetailActivity detail = AppHost.open(StickerPackDetailActivity.class,
                new Intent(home, StickerPackDetailActivity.class).putExtra("PACK_ID", "fruits")).get();
        AdView detailBanner = detail.findViewById(R.id.adView);
        for (AdView banner : Arrays.asList(home.adView, detailBanner)) {
            // Each banner has sent its request but has no response yet, so it still reports that
            // it is loading.
            assertTrue(banner.isLoading());
            assertEquals(AdSize.BANNER, banner.getAdSize());
            assertEquals("ca-app-pub-3940256099942544/6300978111", banner.getAdUnitId());
        }
        assertEquals(home.getString(R.string.home_interstitial_ad_unit), interstitial(home).getAdUnitId());
        assertEquals(home.getString(R.string.details_interstitial_ad_unit), interstitial(detail).getAdUnitId());
        assertTrue(interstitial(home).isLoading());
        assertTrue(interstitial(detail).isLoading());
        // The home interstitial is still loading, so it is not loaded yet.
        assertFalse(interstitial(home).isLoaded());
    }

    private static InterstitialAd interstitial(Object activity) throws Exception {
        // getDeclaredField looks only at the activity's own class, not its superclasses, and
        // throws NoSuchFieldException when that class declares no interstitialAd field.
        Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }
}
