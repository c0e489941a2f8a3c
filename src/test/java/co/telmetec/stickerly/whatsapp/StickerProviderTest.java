/*
 * Robolectric tests check two things: that the app's sticker content provider answers the queries
 * WhatsApp makes of it, and that the whitelist check turns true once a pack has been added. Each
 * test starts AppHost, launches the home activity and waits for two listed packs. It then writes
 * the shapes pack's files into the app's files folder so the provider has images to serve. All
 * access goes through the activity's ContentResolver with paths under BASE, and tearDown stops the
 * host.
 */
package co.telmetec.stickerly.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;

import co.telmetec.stickerly.AppHost;
import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.util.Constants.STICKER_PACK_DEFAULTS;

import com.whatsapp.EnableStickerPackActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StickerProviderTest {

    /**
     * Root of every URI the tests query; paths such as metadata/shapes or
     * stickers_asset/shapes/square.webp are appended to it with Uri.withAppendedPath.
     */
    private static final Uri BASE = Uri.parse("content://" + StickerContentProvider.AUTHORITY);

    /**
     * Set by packsStored; the whitelist test passes it as the Context for WhitelistCheck.
     */
    private Activity home;

    @After
    public void tearDown() {
        // Stops the host after each test, so the next test's start and launch begin afresh.
        AppHost.stop();
    }

    /** The packs are stored, and the shapes pack is downloaded. */
    private ContentResolver packsStored() throws Exception {
        home = AppHost.launch();
        // Waits until the list shows two pack names, so both packs are stored before any file is
        // written or queried.
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);
        File dir = new File(home.getFilesDir(), "shapes");
        dir.mkdirs();
        for (String name : Arrays.asList("tray.png", "circle.webp", "square.webp", "triangle.webp")) {
            // Each file holds its own name as bytes, so no file is empty, and reading square.webp
            // back must give the text square.webp.
            Files.write(new File(dir, name).toPath(), name.getBytes());
        }
        return home.getContentResolver();
    }

    /**
     * Collects one column from every remaining row and then closes the cursor, so a cursor can be
     * read this way only once; a second column needs a new query.
     */
    private static List<String> column(Cursor cursor, String column) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
        }
        cursor.close();
        return values;
    }

    @Test
    public void packsAreServedInWhatsAppsContract() throws Exception {
        AppHost.start();
        ContentResolver resolver = packsStored();

        assertEquals(Arrays.asList("fruits", "shapes"),
                column(resolver.query(Uri.withAppendedPath(BASE, "metadata"), null, null, null, null), "sticker_pack_identifier"));
        Cursor shapes = resolver.query(Uri.withAppendedPath(BASE, "metadata/shapes"), null, null, null, null);
        assertEquals(1, shapes.getCount());
        shapes.moveToFirst();
        assertEquals("Shapes", shapes.getString(shapes.getColumnIndexOrThrow("sticker_pack_name")));
        assertEquals("tray.png", shapes.getString(shapes.getColumnIndexOrThrow("sticker_pack_icon")));
        assertEquals(STICKER_PACK_DEFAULTS.PUBLISHER, shapes.getString(shapes.getColumnIndexOrThrow("sticker_pack_publisher")));
        assertEquals(STICKER_PACK_DEFAULTS.PUBLISHER_EMAIL, shapes.getString(shapes.getColumnIndexOrThrow("sticker_pack_publisher_email")));
        assertEquals(STICKER_PACK_DEFAULTS.PLAY_STORE_URL, shapes.getString(shapes.getColumnIndexOrThrow("android_play_store_link")));
        // Pins the metadata row at exactly ten columns, so adding or dropping a column fails this
        // test.
        assertEquals(10, shapes.getColumnCount());
        shapes.close();

        Uri stickers = Uri.withAppendedPath(BASE, "stickers/shapes");
        assertEquals(Arrays.asList("circle.webp", "square.webp", "triangle.webp"),
                column(resolver.query(stickers, null, null, null, null), "sticker_file_name"));
        // One emoji cell per sticker; the square's cell holds two emojis joined by a comma.
        assertEquals(Arrays.asList("\uD83D\uDD34", "\uD83D\uDFE6,\uD83D\uDD37", "\uD83D\uDD3A"),
                column(resolver.query(stickers, null, null, null, null), "sticker_emoji"));

        try (AssetFileDescriptor file = resolver.openAssetFileDescriptor(Uri.withAppendedPath(BASE, "stickers_asset/shapes/square.webp"), "r")) {
            assertEquals("square.webp", new String(readAll(file)));
        }
        // Each of these must throw FileNotFoundException: a name the pack does not have, a file
        // asked of fruits though it was written only under shapes, and a parent-folder segment
        // after the pack's id.
        for (String other : Arrays.asList("stickers_asset/shapes/square.png", "stickers_asset/fruits/square.webp", "stickers_asset/shapes/..")) {
            try {
                resolver.openAssetFileDescriptor(Uri.withAppendedPath(BASE, other), "r");
                fail(other);
            } catch (FileNotFoundException expected) {
            }
        }
    }

    private static byte[] readAll(AssetFileDescriptor file) throws Exception {
        try (java.io.InputStream in = file.createInputStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            // Reads one byte at a time until read returns -1, which is enough for the few bytes
            // each test file holds.
            for (int b; (b = in.read()) >= 0; ) {
                out.write(b);
            }
            return out.toByteArray();
        }
    }

    @Test
    public void whitelistIsAskedOfBothWhatsApps() throws Exception {
        AppHost.start();
        packsStored();
        // Before the pack is added the check answers false.
        assertFalse(WhitelistCheck.isWhitelisted(home, "shapes"));

        AppHost.installWhatsApp("com.whatsapp.w4b");
        // Installing com.whatsapp.w4b adds no pack, so the answer is still false.
        assertFalse(WhitelistCheck.isWhitelisted(home, "shapes"));
        Intent add = new Intent("com.whatsapp.intent.action.ENABLE_STICKER_PACK")
                .setClass(home, EnableStickerPackActivity.class)
                .putExtra("sticker_pack_id", "shapes")
                .putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        // create() runs onCreate, which validates the pack through the provider and finishes with
        // a result code at once.
        Activity business = Robolectric.buildActivity(EnableStickerPackActivity.class, add).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(business).getResultCode());

        assertTrue(WhitelistCheck.isWhitelisted(home, "shapes"));
        // The whitelist is kept per pack: fruits was never added, so it stays false.
        assertFalse(WhitelistCheck.isWhitelisted(home, "fruits"));
    }
}
