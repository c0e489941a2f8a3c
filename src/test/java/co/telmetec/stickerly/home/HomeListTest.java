/*
 * Checks what the home list shows and stores. The tests cover the two server packs with names,
 * install counts, Add buttons and six sticker thumbnails, and how the offline layout, offline
 * banner and spinner switch as the network drops and returns. They also check that the Room
 * database holds each pack once, with pack ids and emoji, after two refreshes, and that an empty
 * packs folder keeps the spinner. Each test starts AppHost and launches HomeActivity itself;
 * tearDown stops the host.
 */
package co.telmetec.stickerly.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.room.Room;

import co.telmetec.stickerly.AppHost;
import co.telmetec.stickerly.R;
import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.entity.Sticker;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.detail.StickerPackDetailActivity;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeListTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    @Test
    public void packsOfTheServerAreListed() throws Exception {
        AppHost.start();
        HomeActivity home = (HomeActivity) AppHost.launch();
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);

        assertEquals(Arrays.asList("Fruits", "Shapes"), AppHost.texts(home, R.id.tvPackName));
        assertEquals(Arrays.asList("3 Installs", "12 Installs"), AppHost.texts(home, R.id.tvInstalls));
        assertEquals(Arrays.asList("Add", "Add"), AppHost.texts(home, R.id.btnAdd));
        View screen = home.getWindow().getDecorView();
        assertEquals(2, AppHost.views(screen, R.id.layoutSeeAll, new ArrayList<>()).size());
        List<String> thumbnails = new ArrayList<>();
        for (View view : AppHost.views(screen, R.id.ivSticker, new ArrayList<>())) {
            thumbnails.add(AppHost.imageUrl(view));
        }
        // The cells are not bound in a fixed order, so the URLs are sorted in natural order, which
        // a null comparator gives.
        thumbnails.sort(null);
        String packs = AppHost.server().apiUrl() + "packs/";
        assertEquals(Arrays.asList(packs + "fruits/lime.png", packs + "fruits/orange.png", packs + "fruits/plum.png",
                packs + "shapes/circle.png", packs + "shapes/square.png", packs + "shapes/triangle.png"), thumbnails);
        assertEquals(View.GONE, home.mpbLoading.getVisibility());
    }

    @Test
    public void offlineAndBackOnline() throws Exception {
        AppHost.start();
        // With the network down before launch, the first load fails: the full offline layout
        // shows, and the spinner and small banner stay hidden.
        AppHost.setConnected(false);
        HomeActivity home = (HomeActivity) AppHost.launch();
        AppHost.idleUntil(() -> home.layoutOffline.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.mpbLoading.getVisibility());
        assertEquals(View.GONE, home.tvOffline.getVisibility());

        // When the network comes back, the list loads and both offline views hide.
        AppHost.setConnected(true);
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);
        assertEquals(View.GONE, home.layoutOffline.getVisibility());
        assertEquals(View.GONE, home.mpbLoading.getVisibility());
        assertEquals(View.GONE, home.tvOffline.getVisibility());

        // Losing the network once packs are shown only brings up the small banner; the listed
        // packs stay.
        AppHost.setConnected(false);
        AppHost.idleUntil(() -> home.tvOffline.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.layoutOffline.getVisibility());
        assertEquals(2, AppHost.texts(home, R.id.tvPackName).size());

        StickerPackDetailActivity detail = AppHost.open(StickerPackDetailActivity.class,
                new Intent(home, StickerPackDetailActivity.class).putExtra("PACK_ID", "fruits")).get();
        // The detail screen, opened while offline, shows its own single offline view.
        AppHost.idleUntil(() -> AppHost.texts(detail, R.id.tvOffline).size() == 1);
    }

    @Test
    public void refreshStoresEachPackOnceWithItsIdsAndEmojis() throws Exception {
        AppHost.start();
        HomeActivity home = (HomeActivity) AppHost.launch();
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);

        // The list was refreshed twice: when the view model was made and when the network came up.
        List<StickerPack> packs = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "stickerly.db")
                .allowMainThreadQueries().build().stickerPackDao().getStickerPacks();
        // Two refreshes still give two rows, so a refresh does not add a pack that is already
        // stored.
        assertEquals(2, packs.size());
        StickerPack shapes = packs.get(1);
        assertEquals("shapes", shapes.getId());
        assertEquals(3, shapes.getStickers().size());
        for (Sticker sticker : shapes.getStickers()) {
            assertEquals("shapes", sticker.getPackId());
            if (sticker.getImage().equals("square.png")) {
                // The emoji are compared as one exact string, stored as a single comma-separated
                // value.
                assertEquals("\uD83D\uDFE6,\uD83D\uDD37", sticker.getEmoji());
            }
        }
    }

    @Test
    public void anEmptyListKeepsTheSpinner() throws Exception {
        // An empty temporary folder as the packs dir leaves the server with no packs to list.
        AppHost.start(Files.createTempDirectory("no-packs").toFile());
        HomeActivity home = (HomeActivity) AppHost.launch();
        // Nothing is expected to change, so the test waits a fixed time and not for a condition.
        AppHost.idleFor(1500);
        assertEquals(View.VISIBLE, home.mpbLoading.getVisibility());
        assertEquals(0, home.rvStickerPacks.getChildCount());
    }
}
