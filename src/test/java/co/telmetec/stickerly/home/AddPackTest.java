/*
 * Tests adding a pack from the home list. Adding downloads the pack's files into a folder named by
 * the pack id under the app's files dir and hands the pack to WhatsApp through an activity started
 * for a result. The install is counted on the server only for RESULT_OK. Toasts cover the
 * already-added, offline, no-WhatsApp and failed-download cases. openHome must run first: it fills
 * home and waits for the two packs and the later refresh. clickAdd taps one pack's button and
 * waits for a request or a toast. The last test calls ImageUtil directly.
 */
package co.telmetec.stickerly.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import co.telmetec.stickerly.AppHost;
import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.util.ImageUtil;
import co.telmetec.stickerly.data.local.entity.Sticker;
import co.telmetec.stickerly.data.local.view.StickerPack;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddPackTest {

    /**
     * Set by openHome. Every helper and test reads it, so openHome must run before them.
     */
    private HomeActivity home;

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    private void openHome(boolean withWhatsApp) throws Exception {
        AppHost.start();
        if (withWhatsApp) {
            AppHost.installWhatsApp("com.whatsapp");
        }
        home = (HomeActivity) AppHost.launch();
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);
        // The list is refreshed again when the network comes up; that refresh ends first.
        AppHost.idleFor(1000);
    }

    private void clickAdd(int pack) throws InterruptedException {
        // The pack index follows list order: 0 is fruits and 1 is shapes.
        AppHost.views(home.getWindow().getDecorView(), R.id.btnAdd, new ArrayList<>()).get(pack).performClick();
        // Either outcome ends the wait, because some paths show a toast instead of starting a
        // WhatsApp request.
        AppHost.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null
                || ShadowToast.getLatestToast() != null);
    }

    /** Puts the converted files of the fruits pack where the download leaves them. */
    private void fruitsDownloaded() throws Exception {
        // The names match what a download leaves, with the tray kept as png and the stickers
        // converted to webp, so the add path finds the pack on disk.
        File dir = new File(home.getFilesDir(), "fruits");
        dir.mkdirs();
        for (String name : Arrays.asList("tray.png", "orange.webp", "plum.webp", "lime.webp")) {
            Files.write(new File(dir, name).toPath(), new byte[]{1, 2, 3});
        }
    }

    @Test
    public void addingAPackDownloadsItAndHandsItToWhatsApp() throws Exception {
        openHome(true);
        clickAdd(0);

        File dir = new File(home.getFilesDir(), "fruits");
        String[] files = dir.list();
        // dir.list gives no fixed order, so the names are sorted before they are compared.
        Arrays.sort(files);
        assertEquals(Arrays.asList("lime.webp", "orange.webp", "plum.webp", "tray.png"), Arrays.asList(files));
        assertFalse(home.homeViewModel.isDownloading().getValue());
        // After a finished download, the flag is back to false and the progress stays at 100.
        assertEquals(Integer.valueOf(100), home.homeViewModel.getDownloadProgress().getValue());

        assertEquals(Activity.RESULT_OK, AppHost.answerWhatsApp(home));
        // Fruits goes from 3 to 4 installs, and only its button turns to "Added" while shapes
        // keeps "Add".
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvInstalls).get(0).equals("4 Installs")
                && AppHost.texts(home, R.id.btnAdd).equals(Arrays.asList("Added", "Add")));
        assertEquals(1, AppHost.server().installsOf("fruits"));

        // A second tap on an added pack shows a toast and starts no new request.
        clickAdd(0);
        assertEquals("Sticker Pack is already added to WhatsApp.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).peekNextStartedActivityForResult());
    }

    @Test
    public void downloadedFilesAreHandedOverWithoutDownloading() throws Exception {
        openHome(true);
        fruitsDownloaded();
        // Any download attempt would now fail, so the request that follows shows the files already
        // on disk were used.
        AppHost.server().setReachable(false);
        clickAdd(0);

        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("fruits", intent.getStringExtra("sticker_pack_id"));
        assertEquals("Fruits", intent.getStringExtra("sticker_pack_name"));
        assertEquals("co.telmetec.stickerly.whatsapp.StickerContentProvider", intent.getStringExtra("sticker_pack_authority"));
        // The flag is still null, never set, which proves no download was started.
        assertNull(home.homeViewModel.isDownloading().getValue());
    }

    @Test
    public void withoutWhatsAppTheHandOverFails() throws Exception {
        openHome(false);
        fruitsDownloaded();
        // With no WhatsApp installed, the hand-over cannot start, and the error toast is shown.
        clickAdd(0);
        assertEquals("Error Adding Sticker Pack", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineAPackIsNotDownloaded() throws Exception {
        openHome(true);
        // The offline check comes before any download, so the shapes folder is never created.
        AppHost.setConnected(false);
        clickAdd(1);
        assertEquals("You're offline", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(home.getFilesDir(), "shapes").exists());
    }

    @Test
    public void aFileNameOutsideThePackFailsTheDownload() throws Exception {
        openHome(true);
        // A tray name of "../tray.png" would resolve one level above the pack folder. The download
        // fails, and neither that file nor the fruits folder is left behind.
        StickerPack pack = pack("../tray.png", "orange.png");
        home.homeViewModel.onAddBtnClicked(pack);
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Download failed. Please try again later!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(home.getFilesDir(), "tray.png").exists());
        assertFalse(new File(home.getFilesDir(), "fruits").exists());
    }

    @Test
    public void aFailedDownloadShowsAToast() throws Exception {
        openHome(true);
        // missing.png is not on the server, so the download fails. The downloading flag is reset
        // to false, and no WhatsApp request follows.
        home.homeViewModel.onAddBtnClicked(pack("tray.png", "missing.png"));
        AppHost.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Download failed. Please try again later!", ShadowToast.getTextOfLatestToast());
        assertFalse(home.homeViewModel.isDownloading().getValue());
        assertNull(shadowOf(home).peekNextStartedActivityForResult());
    }

    @Test
    public void onlyAnAcceptedPackCountsAnInstall() throws Exception {
        openHome(true);
        fruitsDownloaded();
        clickAdd(0);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();

        // A cancelled result carrying validation_error is logged as "Validation failed:" plus its
        // text, and no install is counted. The same request answered later with RESULT_OK counts
        // exactly one.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("validation_error", "tray too big"));
        AppHost.idleUntil(() -> true);
        assertTrue(ShadowLog.getLogsForTag("HomeActivity").stream()
                .anyMatch(log -> log.msg.equals("Validation failed:tray too big")));
        assertEquals(0, AppHost.server().installsOf("fruits"));

        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvInstalls).get(0).equals("4 Installs"));
        assertEquals(1, AppHost.server().installsOf("fruits"));
    }

    @Test
    public void aConversionThatCannotWriteKeepsTheDownloadedImage() throws Exception {
        AppHost.start();
        File dir = Files.createTempDirectory("convert").toFile();
        File in = new File(dir, "orange.png");
        // The input is a copy of the pack image, taken from the folder named by the
        // stickerly.packs.dir property, so the served file itself is never touched.
        Files.copy(Paths.get(System.getProperty("stickerly.packs.dir"), "fruits", "orange.png"), in.toPath());

        // The output folder is missing.
        ImageUtil.saveSmallestBitmapCompatible(in.getPath(), dir + "/missing", "orange", "webp");
        assertTrue(in.exists());

        // The disk is full.
        Files.createSymbolicLink(new File(dir, "orange.webp").toPath(), Paths.get("/dev/full"));
        // /dev/full can be opened but fails every write with "no space left", so the conversion
        // fails during the write, not at open.
        ImageUtil.saveSmallestBitmapCompatible(in.getPath(), dir.getPath(), "orange", "webp");
        assertTrue(in.exists());
    }

    /**
     * The local image names are set apart from the URLs. The tray URL always ends in tray.png,
     * while the file name used on disk can differ, as with "../tray.png". The pack has one
     * sticker, whose URL is built from its own name.
     */
    private static StickerPack pack(String trayImage, String stickerImage) {
        String url = AppHost.server().apiUrl() + "packs/fruits/";
        StickerPack pack = new StickerPack();
        pack.setId("fruits");
        pack.setName("Fruits");
        pack.setTrayImage(trayImage);
        pack.setTrayImageUrl(url + "tray.png");
        Sticker sticker = new Sticker();
        sticker.setImage(stickerImage);
        sticker.setImageUrl(url + stickerImage);
        pack.setStickers(Collections.singletonList(sticker));
        return pack;
    }
}
