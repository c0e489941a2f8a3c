/*
 * Exercises the pack detail screen end to end. Each test starts the app through AppHost, waits for
 * the home list to show its two packs, then taps a header or "see all" view to open
 * StickerPackDetailActivity. It waits for the three sticker cells before checking fields, the back
 * icon, adding to WhatsApp, grid columns, sharing and the sticker popup. openFromHome ties
 * together the click, the started intent and the new activity. tearDown stops the host after every
 * test.
 */
package co.telmetec.stickerly.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import co.telmetec.stickerly.AppHost;
import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.widget.CircleProgressBarDrawable;

import com.facebook.drawee.drawable.ArrayDrawable;
import com.facebook.drawee.drawable.ForwardingDrawable;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PackDetailTest {

    @After
    public void tearDown() throws Exception {
        AppHost.stop();
    }

    /**
     * Most tests use this. The add test calls start and launchHome apart so that WhatsApp can be
     * installed in between, before the activity is created.
     */
    private static Activity home() throws Exception {
        AppHost.start();
        return launchHome();
    }

    private static Activity launchHome() throws Exception {
        Activity home = AppHost.launch();
        // Waits for exactly two names, the two packs the server lists. Index 0 is fruits and index
        // 1 is shapes, which is what the tests below rely on.
        AppHost.idleUntil(() -> AppHost.texts(home, R.id.tvPackName).size() == 2);
        return home;
    }

    /**
     * tapped is the view id to look for, and index picks which match in the decor view gets the
     * click. For example, layoutHeader at 1 opens shapes, and layoutSeeAll at 0 opens fruits.
     */
    private static StickerPackDetailActivity openFromHome(Activity home, int tapped, int index) throws Exception {
        AppHost.views(home.getWindow().getDecorView(), tapped, new ArrayList<>()).get(index).performClick();
        // The condition is already true; the call only lets the work posted by the click run, so
        // the started intent exists before openNext reads it.
        AppHost.idleUntil(() -> true);
        StickerPackDetailActivity detail = (StickerPackDetailActivity) AppHost.openNext(home);
        // Each pack on the server has three stickers, so three bound cells mean the grid is
        // filled.
        AppHost.idleUntil(() -> detail.rvStickers.getChildCount() == 3);
        return detail;
    }

    @Test
    public void tappingAPackShowsIt() throws Exception {
        Activity home = home();
        StickerPackDetailActivity detail = openFromHome(home, R.id.layoutHeader, 1);

        assertEquals("shapes", detail.getIntent().getStringExtra("PACK_ID"));
        assertEquals("Shapes", detail.tvPackName.getText().toString());
        assertEquals("12 Installs", detail.tvInstalls.getText().toString());
        assertEquals("Sticker Pack", detail.tvToolbarTitle.getText().toString());
        assertTrue(AppHost.imageUrl(detail.ivTrayImage).endsWith("/packs/shapes/tray.png"));

        detail.ivBack.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void addingFromTheDetailScreen() throws Exception {
        AppHost.start();
        // WhatsApp is installed before the home activity launches, so both screens find it when
        // they start.
        AppHost.installWhatsApp("com.whatsapp");
        Activity home = launchHome();
        // The list is refreshed again when the network comes up; that refresh ends first.
        AppHost.idleFor(1000);
        StickerPackDetailActivity detail = openFromHome(home, R.id.layoutHeader, 1);
        assertEquals("Add", detail.btnAdd.getText().toString());
        assertTrue(detail.btnAdd.isEnabled());

        detail.btnAdd.performClick();
        AppHost.idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        // A RESULT_OK answer is what counts the install: the server count for shapes goes from 0
        // to 1, and the shown count goes from 12 to 13.
        assertEquals(Activity.RESULT_OK, AppHost.answerWhatsApp(detail));
        AppHost.idleUntil(() -> detail.tvInstalls.getText().toString().equals("13 Installs"));
        assertEquals(1, AppHost.server().installsOf("shapes"));
        assertEquals("Added", detail.btnAdd.getText().toString());
        assertFalse(detail.btnAdd.isEnabled());

        // Opened again, the screen asks WhatsApp on start.
        StickerPackDetailActivity again = openFromHome(home, R.id.layoutSeeAll, 1);
        assertEquals("Added", again.btnAdd.getText().toString());
        assertFalse(again.btnAdd.isEnabled());
    }

    @Test
    public void seeAllOpensItsPack() throws Exception {
        StickerPackDetailActivity detail = openFromHome(home(), R.id.layoutSeeAll, 0);
        assertEquals("Fruits", detail.tvPackName.getText().toString());
    }

    @Test
    @Config(qualifiers = "w250dp-h600dp-mdpi")
    public void stickerColumnsFollowTheWidth() throws Exception {
        StickerPackDetailActivity detail = openFromHome(home(), R.id.layoutHeader, 0);
        // 250 px over 100 px cells
        assertEquals(250, detail.rvStickers.getWidth());
        // At mdpi the factor is 1, so 250 dp is 250 px. 250 / 100 is 2.5, and the grid keeps 2
        // whole columns.
        assertEquals(2, ((GridLayoutManager) detail.rvStickers.getLayoutManager()).getSpanCount());
    }

    @Test
    public void shareSendsTheInvitation() throws Exception {
        Activity home = home();
        // A messaging app on the device takes text.
        ComponentName messenger = new ComponentName("org.example.messenger", "org.example.messenger.Share");
        // Gives the shadow package manager an activity that matches ACTION_SEND with text/plain,
        // so the share intent has a target to resolve to.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(messenger);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(messenger, filter);

        home.findViewById(R.id.ivShare).performClick();

        // The share click starts this intent directly from the home activity; no result is
        // expected.
        Intent share = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The extra is the message followed directly by the link, with no separator added.
        assertEquals(home.getString(R.string.app_invitation_msg) + home.getString(R.string.app_invitation_link),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aTappedStickerOpensInThePopup() throws Exception {
        StickerPackDetailActivity detail = openFromHome(home(), R.id.layoutHeader, 0);
        List<View> stickers = AppHost.views(detail.getWindow().getDecorView(), R.id.ivSticker, new ArrayList<>());
        for (View sticker : stickers) {
            // Each cell's top-level drawable holds a CircleProgressBarDrawable somewhere inside
            // its wrapper layers, so the progress indicator is set up on every sticker.
            assertTrue(shows(((SimpleDraweeView) sticker).getHierarchy().getTopLevelDrawable(), CircleProgressBarDrawable.class));
        }

        stickers.get(2).performClick();

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The popup's image must load the same URL as the tapped cell, the third sticker here.
        assertEquals(AppHost.imageUrl(stickers.get(2)), AppHost.imageUrl(popup.findViewById(R.id.imageView)));
    }

    /**
     * Searches Fresco's drawable wrappers recursively: a ForwardingDrawable has one child, and an
     * ArrayDrawable has indexed layers. It returns true at the first match. A null layer fails
     * both instanceof checks and returns false, and so does an ArrayDrawable with zero layers.
     */
    private static boolean shows(Drawable drawable, Class<? extends Drawable> type) {
        if (type.isInstance(drawable)) {
            return true;
        }
        if (drawable instanceof ForwardingDrawable) {
            return shows(((ForwardingDrawable) drawable).getDrawable(), type);
        }
        if (drawable instanceof ArrayDrawable) {
            for (int i = 0; i < ((ArrayDrawable) drawable).getNumberOfLayers(); i++) {
                if (shows(((ArrayDrawable) drawable).getDrawable(i), type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
