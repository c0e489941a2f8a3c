/*
 * Holds static state shared across one test run: the packs server created by start() and the
 * controllers of opened activities that stop() tears down. The calls must come in order. start()
 * comes first, then optional installWhatsApp and setConnected, then launch, open and openNext, and
 * stop() comes last. server(), setConnected and stop need the server that start() sets. The other
 * helpers drive the main looper and walk the view tree, so tests can wait for and inspect screens.
 */
package co.telmetec.stickerly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.DraweeView;
import com.facebook.soloader.SoLoader;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.whatsapp.EnableStickerPackActivity;
import com.whatsapp.StickerWhitelistProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import packsserver.PacksServer;

/**
 * Robolectric is the app's host here. This does the host's part for a run: the stubs/ packs server
 * on this machine with the settings that point the app at it, the native-library set-up that a
 * device has, then the app's own start (StickerlyApp, the launcher activity), and the WhatsApp
 * stand-in installed beside it. Tests run with @LazyApplication(ON), so the app starts in start().
 */
public final class AppHost {

    /**
     * Null until start() runs. setConnected and stop use it without a null check.
     */
    private static PacksServer server;
    /**
     * Filled by open and emptied by stop, so every activity a test opens gets destroyed at the
     * end.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private AppHost() {
    }

    public static PacksServer server() {
        return server;
    }

    /** Starts StickerlyApp the way the device does, after the host's set-up. */
    public static StickerlyApp start() throws Exception {
        // The stickerly.packs.dir system property names the folder. Otherwise it is stubs/packs,
        // relative to the working directory.
        return start(new File(System.getProperty("stickerly.packs.dir", "stubs/packs")));
    }

    /** Starts the app against a packs server that serves this packs folder. */
    public static StickerlyApp start(File packsDir) throws Exception {
        server = new PacksServer(packsDir, 0);
        // Both properties are set before getApplication, because the application is created by
        // that call and reads them as it starts.
        System.setProperty("stickerly.api.url", server.apiUrl());
        System.setProperty(FirebaseRemoteConfig.URL_SETTING, server.baseUrl() + "remote-config");
        // A device loads native libraries from the app's nativeLibraryDir, which Robolectric lacks.
        SoLoader.setInTestMode();
        StickerlyApp app = (StickerlyApp) RuntimeEnvironment.getApplication();
        // A device creates the manifest's content providers when the app starts.
        ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // Each provider is built from the class named in the manifest and created with its
            // ProviderInfo, so its authority resolves through the app's content resolver.
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        // As on a device, an intent that no app takes fails.
        shadowOf(app).checkActivities(true);
        return app;
    }

    /** Opens the activity that the launcher intent names; the app has started. */
    public static Activity launch() throws Exception {
        StickerlyApp app = (StickerlyApp) RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own launcher activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // The first match is taken. An app with no launcher activity makes get(0) throw.
        ComponentName component = new ComponentName(app, found.get(0).activityInfo.name);
        Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        // The intent now names the component, and the activity sees this same intent from
        // getIntent().
        return open(type, launcher.setComponent(component)).get();
    }

    /** Opens an activity, as the system does for an intent that the app started. */
    public static <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so it
        // is on screen when returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Opens the activity that this one started last, as the system does. */
    public static Activity openNext(Activity from) throws ClassNotFoundException {
        // Takes the oldest start not yet consumed. If there is none, intent is null and
        // getComponent throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric records a start in its list of starts for a result too.
        shadowOf(from).getNextStartedActivityForResult();
        // The started intent must name a component. An implicit intent has none and fails here.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).get();
    }

    /** Ends the run: the activities are destroyed and the network is back. */
    public static void stop() {
        // Pending main-looper tasks run before the activities are taken down.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : opened) {
            // Activities are taken down in the order they were opened.
            controller.pause().stop().destroy();
        }
        opened.clear();
        // The server is stopped but stays assigned until the next start() replaces it.
        server.stop();
    }

    /**
     * Takes the device on or off the network: the connectivity state, its callbacks and whether
     * the packs server can be reached.
     */
    public static void setConnected(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager shadow = shadowOf(manager);
        // DetailedState is looked up by the State's name. CONNECTED and DISCONNECTED exist in both
        // enums, so valueOf always finds them.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        // This makes the packs server refuse or serve requests in step with the connectivity
        // state.
        server.setReachable(connected);
        // The same network, with id 1, is passed to every callback.
        Network network = ShadowNetwork.newInstance(1);
        // Only callbacks registered with the ConnectivityManager are told. Code that only reads
        // the active network sees the NetworkInfo set above.
        for (ConnectivityManager.NetworkCallback callback : shadow.getNetworkCallbacks()) {
            if (connected) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
    }

    /**
     * Installs the WhatsApp stand-in under a package name (com.whatsapp, or com.whatsapp.w4b for
     * the business app): its package, its whitelist provider and its add-pack screen.
     */
    public static void installWhatsApp(String packageName) {
        StickerlyApp app = (StickerlyApp) RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // The installed package is what WhitelistCheck's getPackageInfo call looks for.
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName enable = new ComponentName(packageName, EnableStickerPackActivity.class.getName());
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(enable);
        IntentFilter filter = new IntentFilter("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(enable, filter);
        ProviderInfo provider = new ProviderInfo();
        // The authority is built as WhitelistCheck builds it: the package name plus
        // .provider.sticker_whitelist_check.
        provider.authority = packageName + ".provider.sticker_whitelist_check";
        provider.packageName = packageName;
        Robolectric.buildContentProvider(StickerWhitelistProvider.class).create(provider);
    }

    /**
     * Runs the WhatsApp stand-in on the intent that the activity started for a result, and hands
     * its answer back, as the system does. Returns the stand-in's result code.
     */
    public static int answerWhatsApp(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent intent = new Intent(request.intent).setClassName(activity, EnableStickerPackActivity.class.getName());
        EnableStickerPackActivity whatsApp = Robolectric.buildActivity(EnableStickerPackActivity.class, intent).create().get();
        int resultCode = shadowOf(whatsApp).getResultCode();
        // The result is matched to its request by the original intent, so onActivityResult gets
        // that request's code.
        shadowOf(activity).receiveResult(request.intent, resultCode, shadowOf(whatsApp).getResultIntent());
        return resultCode;
    }

    /** The texts of the text views with this id on the activity's screen, top to bottom. */
    public static List<String> texts(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView(), id, new ArrayList<>())) {
            // Each match is cast to TextView, so an id used on a view of another kind throws
            // ClassCastException.
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /**
     * Walks depth-first, parent before children, so the list follows the view tree's order. Only
     * each view's own visibility is checked, so a visible child of a hidden parent is still found.
     */
    public static List<View> views(View view, int id, List<View> found) {
        if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /** The URL that an image view shows. */
    public static String imageUrl(View view) {
        // Takes the text after "uri=" up to the next comma in the controller's string form. A view
        // with no controller prints "null", which has no match, so the result is null.
        Matcher m = Pattern.compile("uri=([^,]+),").matcher(String.valueOf(((DraweeView<?>) view).getController()));
        return m.find() ? m.group(1) : null;
    }

    /** Lets the main looper and the app's background work run for a while. */
    public static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // For example, idleFor(500) idles until half a second has passed. idleUntil's 10 second
        // limit still applies, so waits over 10000 ms end in an AssertionError.
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper and the app's background work run until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // A fixed 10 second limit applies to every wait.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check, so even a condition that is already true lets
            // pending tasks run once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // The pause between rounds gives background threads time to post results to the main
            // looper.
            Thread.sleep(20);
        }
    }
}
