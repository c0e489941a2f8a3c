/*
 * Boots the app through AppHost, opens the launcher activity and waits until at least one pack
 * name is bound. It then gives queued work another 2000 ms, prints the visible view tree to
 * standard output and writes a PNG of the decor view to target/home.png. run drives that sequence
 * and print walks the hierarchy depth-first. The host is stopped only after the screenshot is
 * written.
 */
package co.telmetec.stickerly;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here, from StickerlyApp and the launcher intent,
 * against the stubs/ packs server, and shows the home screen as a user sees it: what it shows on
 * standard output and a screenshot in target/home.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        // Sends the app's log calls to standard output, so they appear in between the printed tree
        // lines.
        ShadowLog.stream = System.out;
        AppHost.start();
        Activity home = AppHost.launch();
        View screen = home.getWindow().getDecorView();
        // A non-empty pack name list shows the home list has been bound, so the drawing is not
        // taken of the loading state.
        AppHost.idleUntil(() -> !AppHost.texts(home, R.id.tvPackName).isEmpty());
        AppHost.idleFor(2000);

        System.out.println("== " + home.getClass().getName() + " shows:");
        print(screen, "");
        // The qualifiers set a 360 by 640 dp display at xhdpi, a factor of 2, so the decor view
        // and this bitmap are 720 by 1280 px.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode is what makes draw produce real pixels here; under Robolectric's
        // legacy mode the bitmap would stay blank.
        screen.draw(new Canvas(bitmap));
        File file = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
        AppHost.stop();
    }

    /**
     * An invisible or gone view returns before the recursion, so its whole subtree is left out.
     * Each level adds two spaces of indent. A TextView with text is printed as text, and an image
     * view as its URL. Any other view, an empty TextView included, is printed by its content
     * description when it has one.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view instanceof DraweeView) {
            System.out.println(indent + "[image] " + AppHost.imageUrl(view));
        } else if (view.getContentDescription() != null) {
            System.out.println(indent + "[" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
