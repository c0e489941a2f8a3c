/*
 * Shows the sticker pack list and drives the flow that adds a pack to WhatsApp. HomeViewModel
 * supplies LiveData that the activity observes for the pack list, connectivity, download dialog
 * state, toasts and which pack to open, and HomeEpoxyController turns the list into rows. When an
 * AddStickerPackListEvent arrives over EventBus, the pack is remembered and sent in an enable
 * intent. A RESULT_OK reply re-binds the list, tells the view model the pack is installed and may
 * show an interstitial. Remote config, a notification topic subscription, a banner and an
 * interstitial are all set up in onCreate.
 */
package co.telmetec.stickerly.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.OnClick;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.base.BaseActivity;
import co.telmetec.stickerly.core.util.ConnectionUtil;
import co.telmetec.stickerly.core.util.Constants;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.detail.StickerPackDetailActivity;
import co.telmetec.stickerly.whatsapp.StickerContentProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import javax.inject.Inject;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import spencerstudios.com.bungeelib.Bungee;

public class HomeActivity extends BaseActivity {

    /**
     * Do not change below values of below 3 lines as this is also used by WhatsApp
     */
    public static final String EXTRA_STICKER_PACK_ID = "sticker_pack_id";
    public static final String EXTRA_STICKER_PACK_AUTHORITY = "sticker_pack_authority";
    public static final String EXTRA_STICKER_PACK_NAME = "sticker_pack_name";


    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set once a non-empty pack list arrives and never cleared here; the connectivity observer
     * uses it to choose between the full offline view and the slim offline text.
     */
    private boolean isDataLoaded;
    /**
     * Pack sent in the latest enable request, kept until onActivityResult sees RESULT_OK so its
     * install can be recorded, then cleared.
     */
    private StickerPack stickerPackToAdd;
    private FirebaseRemoteConfig firebaseRemoteConfig;
    private HomeEpoxyController homeEpoxyController;
    private ProgressDialog downloadProgressDialog;
    /**
     * Loaded in onCreate and reloaded after each close, so an ad may be ready when a pack add
     * succeeds.
     */
    private InterstitialAd interstitialAd;

    /**
     * Must be injected before onCreate reaches ViewModelProviders.of, which uses it to build
     * HomeViewModel with its dependencies.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    HomeViewModel homeViewModel;

    /**
     * These fields are assigned directly by HomeActivity_ViewBinding, so they cannot be private
     * and are usable only after binding.
     */
    @BindView(R.id.rvStickerPacks) EpoxyRecyclerView rvStickerPacks;
    @BindView(R.id.mpbLoading) MaterialProgressBar mpbLoading;
    @BindView(R.id.tvOffline) TextView tvOffline;
    @BindView(R.id.layoutOffline) LinearLayout layoutOffline;
    @BindView(R.id.adView) AdView adView;
    @BindView(R.id.ivShare) ImageView ivShare;

    @Override
    protected int layoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Later steps depend on this order: the view model is fetched before the controller and
        // observers that read it, and initProgressDialog runs before observeViewModel because the
        // download observers show and update that dialog.
        super.onCreate(savedInstanceState);

        // Subscribe topic for notifications
        FirebaseMessaging.getInstance().subscribeToTopic(Constants.FCM.TOPIC_ALL);

        // Get remote config parameters
        fetchRemoteConfigParameters();

        // Register for EventBus events
        EventBus.getDefault().register(this);

        // Get our ViewModel
        homeViewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);

        // Prepare Controller
        homeEpoxyController = new HomeEpoxyController(this, homeViewModel);

        // Add a divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider look with R.drawable.divider before the decoration is
        // attached to the list.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        rvStickerPacks.addItemDecoration(dividerItemDecoration);

        // Set the controller
        rvStickerPacks.setController(homeEpoxyController);

        // Initiate progress dialog
        initProgressDialog();

        // Observe ViewModel
        observeViewModel();

        // Show ads
        loadBannerAd();
        loadInterstitialAd();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Each non-empty emission marks data as loaded, hides the spinner and the full offline
        // view, and shows the slim offline text only when there is no connection; an empty or null
        // list still reaches setData, where a null list builds no rows.
        homeViewModel.getStickerPacks().observe(this, stickerPacks -> {
            if (stickerPacks != null && stickerPacks.size() > 0) {
                isDataLoaded = true;
                showLoading(false);
                showOfflineView(false);
                showOfflineText(!ConnectionUtil.isConnected(this));
            }

            homeEpoxyController.setData(stickerPacks);
        });

    }

    /**
     * Developer mode is switched off just before the cache age is read, so cacheExpiration works
     * out to 3600 seconds and fetch may reuse values under an hour old; fetched values take effect
     * only through activateFetched in the success callback, and failures are only printed.
     */
    private void fetchRemoteConfigParameters() {
        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setDeveloperModeEnabled(false)
                .build();

        // set developer mode
        firebaseRemoteConfig.setConfigSettings(configSettings);

        // cache configuration parameters
        long cacheExpiration = firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 3600;

        firebaseRemoteConfig.fetch(cacheExpiration).addOnSuccessListener(aVoid -> {
            firebaseRemoteConfig.activateFetched();
            Log.i(TAG, "fetchRemoteConfigParameters: Success: " + firebaseRemoteConfig.getLong(Constants.REMOTE_CONFIG.KEY_APP_VERSION_CODE));

        }).addOnFailureListener(Throwable::printStackTrace);
    }

    /**
     * The listener only logs loads, failure codes and impressions, so a failed banner leaves the
     * rest of the screen unchanged.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d(TAG, "onAdFailedToLoad: " + errorCode);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "onAdImpression: ");
            }
        });

        adView.loadAd(adRequest);
    }

    /**
     * The unit id is set before the first load; onAdClosed requests a fresh ad because a shown
     * interstitial cannot be shown again, which keeps one available for the next successful add.
     */
    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.home_interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Cancelable neither by touch nor by back, so it stays up until the isDownloading observer
     * hides it; horizontal style shows the value passed to setProgress against the default maximum
     * of 100.
     */
    private void initProgressDialog() {
        downloadProgressDialog = new ProgressDialog(this);
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false);
        downloadProgressDialog.setTitle("Downloading Pack");
        downloadProgressDialog.setProgress(0);
        downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    private void observeViewModel() {

        homeViewModel.isConnected().observe(this, isConnected -> {
            // Offline: before any data has loaded, show the full offline view; after that, keep
            // the list and show only the offline text. Online: hide both, and if nothing has
            // loaded yet, show the spinner and ask the view model to load again.
            if (!isConnected) {
                showLoading(false);
                showOfflineView(!isDataLoaded);
                showOfflineText(isDataLoaded);
            } else {
                showOfflineView(false);
                showOfflineText(false);
                if (!isDataLoaded) {
                    showLoading(true);
                    homeViewModel.refreshData();
                }
            }
        });

        // Show and hide reuse the single dialog built in initProgressDialog.
        homeViewModel.isDownloading().observe(this, isDownloading -> {
            if (isDownloading) {
                downloadProgressDialog.show();
            } else {
                downloadProgressDialog.hide();
            }
        });

        homeViewModel.getDownloadProgress().observe(this, progress -> downloadProgressDialog.setProgress(progress));

        homeViewModel.getToastMessage().observe(this, toast -> {
            if (!TextUtils.isEmpty(toast)) {
                Toast.makeText(this, toast, Toast.LENGTH_LONG).show();
                // Resetting to null makes the message one-shot, so it is not shown again when the
                // last value is re-delivered, for example after a rotation; the null then reaches
                // this observer and is skipped by the empty check.
                homeViewModel.getToastMessage().setValue(null);
            }
        });

        homeViewModel.getStickerPackToOpen().observe(this, stickerPackId -> {
            if (stickerPackId != null) {
                StickerPackDetailActivity.launch(this, stickerPackId);
                // Reset for the same reason as the toast, so returning to this screen does not
                // reopen the same pack.
                homeViewModel.getStickerPackToOpen().setValue(null);
            }
        });
    }

    /**
     * Using an Intent to send data to the WhatsApp API
     *
     * @param stickerPack - the sticker pack to be sent to the WhatsApp API
     */
    public void addPackToWhatsApp(StickerPack stickerPack) {
        // The three extras use the fixed keys declared above, and request code 200 is the one
        // onActivityResult matches.
        Intent intent = new Intent();
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra(EXTRA_STICKER_PACK_ID, stickerPack.getId());
        intent.putExtra(EXTRA_STICKER_PACK_AUTHORITY, StickerContentProvider.AUTHORITY);
        intent.putExtra(EXTRA_STICKER_PACK_NAME, stickerPack.getName());

        // If no installed app handles this action, the exception is caught and a toast is shown
        // instead of the activity crashing.
        try {
            startActivityForResult(intent, 200);

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error Adding Sticker Pack", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no layout space; the two offline helpers
     * below work the same way.
     */
    private void showLoading(boolean visible) {
        mpbLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showOfflineText(boolean visible) {
        tvOffline.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showOfflineView(boolean isVisible) {
        layoutOffline.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.ivShare)
    public void onViewClicked() {
        // The message and the link are joined with no separator, so any spacing has to be inside
        // the string resources.
        share(getString(R.string.app_invitation_msg) + getString(R.string.app_invitation_link));
    }

    /**
     * Used for sharing the app invitation.
     *
     * @param message - The message that we want to send.
     */
    private void share(String message) {
        // A plain-text ACTION_SEND lets the user pick any app that accepts text.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * EventBus calls this for each AddStickerPackListEvent from HomeViewModel, posted either at
     * once for a stored pack or after a download completes; the pack is remembered so a successful
     * result can mark it installed.
     */
    @Subscribe
    public void onEvent(AddStickerPackListEvent event) {
        stickerPackToAdd = event.getStickerPack();
        addPackToWhatsApp(stickerPackToAdd);
    }

    /**
     * Starts the home screen from any context and applies a slide-left transition.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
        Bungee.slideLeft(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            // The receiving app may put a reason in validation_error, and it is only logged.
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Log.e(TAG, "Validation failed:" + validationError);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // Refresh sticker pack list
                if (homeViewModel.getStickerPacks().getValue() != null) {
                    // Re-binds the current list so every row is rebuilt; skipped while the list
                    // has no value yet.
                    homeEpoxyController.setData(homeViewModel.getStickerPacks().getValue());
                }
                // Guarded because a result can arrive with no remembered pack, for example if the
                // activity was recreated while the other app was open; clearing it stops a later
                // result from recording the same install twice.
                if (stickerPackToAdd != null) {
                    homeViewModel.onStickerPackInstalled(stickerPackToAdd);
                    stickerPackToAdd = null;
                }
                // Shown only when an ad has finished loading; its close listener then loads the
                // next one.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so later posts no longer reach a destroyed activity; the guard avoids
        // unregistering a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismissed so the dialog's window does not outlive the activity.
        downloadProgressDialog.dismiss();
        super.onDestroy();
    }
}
