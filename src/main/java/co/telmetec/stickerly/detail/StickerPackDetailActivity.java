/*
 * Screen that shows one sticker pack and lets the user add it to WhatsApp. The pack id comes from
 * the intent extra that launch puts there and is passed to the view model. The view model's
 * LiveData then drives the header, the sticker grid, the offline banner, the download progress
 * dialog and the toasts. The add button hands off to the view model. An AddStickerPackDetailEvent
 * arriving on the EventBus stores the pack and starts WhatsApp's enable intent, and the result
 * comes back in onActivityResult under request code 200. There it refreshes the button, reports
 * the added pack and may show an interstitial ad. Registering with the bus in onCreate and
 * unregistering in onDestroy bound when events are received.
 */
package co.telmetec.stickerly.detail;

import android.annotation.SuppressLint;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.base.BaseActivity;
import co.telmetec.stickerly.core.util.Constants;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.whatsapp.StickerContentProvider;
import co.telmetec.stickerly.whatsapp.WhitelistCheck;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import spencerstudios.com.bungeelib.Bungee;

public class StickerPackDetailActivity extends BaseActivity {

    private static final String TAG = StickerPackDetailActivity.class.getSimpleName();

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @BindView(R.id.tvPackName)
    TextView tvPackName;
    @BindView(R.id.btnAdd)
    MaterialButton btnAdd;
    @BindView(R.id.rvStickers)
    EpoxyRecyclerView rvStickers;
    @BindView(R.id.ivTrayImage)
    SimpleDraweeView ivTrayImage;
    @BindView(R.id.tvInstalls)
    TextView tvInstalls;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvOffline)
    TextView tvOffline;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * Created in onCreate from the injected factory, so it must not be used before that.
     */
    StickerPackDetailViewModel viewModel;

    //used to display the stickers
    private GridLayoutManager layoutManager;
    private StickersEpoxyController stickersEpoxyController;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets the real span
     * count.
     */
    private int numColumns;

    //sticker pack id
    private String packId;
    /**
     * Created once in initProgressDialog and reused for every download, then dismissed in
     * onDestroy.
     */
    private ProgressDialog downloadProgressDialog;
    //this is temporary sticker pack used when add operation is dispatched
    private StickerPack stickerPackToAdd;
    //the interstitial ad shown after a pack has been added
    private InterstitialAd interstitialAd;

    @Override
    protected int layoutRes() {
        return R.layout.activity_sticker_pack;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before anything else so that add events can be received for the whole life of
        // the activity.
        EventBus.getDefault().register(this);

        tvToolbarTitle.setText(R.string.sticker_pack);
        // Read before the view model is set up because init needs it; updateAddBtnState also uses
        // it on every onStart.
        packId = getIntent().getStringExtra(Constants.EXTRAS.PACK_ID);

        //initialize grid layout manager
        layoutManager = new GridLayoutManager(this, 1);
        rvStickers.setLayoutManager(layoutManager);
        // Runs on every layout pass. The column count is the grid width divided by the sticker
        // size in whole pixels, so a 1080 px grid with 270 px stickers gives 4 columns.
        // setNumColumns ignores a count that has not changed.
        rvStickers.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    setNumColumns(rvStickers.getWidth() / getResources().getDimensionPixelSize(R.dimen.sticker_detail_size));
                });

        //initialize epoxy controller
        stickersEpoxyController = new StickersEpoxyController();
        rvStickers.setController(stickersEpoxyController);

        //initialize view model
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(StickerPackDetailViewModel.class);
        // Passes the pack id from the intent to the view model, which loads the pack that the
        // observers below display.
        viewModel.init(packId);

        // The dialog has to exist before the observers are attached, because the download
        // observers call it as soon as a value is delivered.
        initProgressDialog();
        observeViewModel();
        loadBannerAd();
        loadInterstitialAd();
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.details_interstitial_ad_unit));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back from WhatsApp or from another screen shows
        // whether the pack is already added.
        updateAddBtnState();
    }

    private void updateAddBtnState() {
        // Added means WhatsApp lists this pack id; in that case the button is disabled and shows
        // the "added" text instead of "add".
        boolean isAdded = WhitelistCheck.isWhitelisted(this, packId);
        if (isAdded) {
            btnAdd.setEnabled(false);
            btnAdd.setText(R.string.added);
        } else {
            btnAdd.setEnabled(true);
            btnAdd.setText(R.string.add);
        }
    }

    private void initProgressDialog() {
        downloadProgressDialog = new ProgressDialog(this);
        // The dialog can't be dismissed by the user; it goes away only when isDownloading turns
        // false or the activity is destroyed.
        downloadProgressDialog.setCanceledOnTouchOutside(false);
        downloadProgressDialog.setCancelable(false);
        downloadProgressDialog.setTitle("Downloading Pack");
        downloadProgressDialog.setProgress(0);
        downloadProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    /**
     * The installs label below is formatted with String.format without a locale, which this
     * annotation allows.
     */
    @SuppressLint("DefaultLocale")
    private void observeViewModel() {
        //tests if there is internet connection or not
        viewModel.isConnected().observe(this, isConnected -> tvOffline.setVisibility((!isConnected) ? View.VISIBLE : View.GONE));

        //receive updates about sticker pack
        viewModel.getStickerPack().observe(this, stickerPack -> {
            // A null pack leaves the previous header and grid as they are.
            if (stickerPack != null) {
                //set sticker pack name, number of installs and refresh the stickers in recycler view
                ivTrayImage.setImageURI(stickerPack.getTrayImageUrl());
                tvPackName.setText(stickerPack.getName());
                // For example, 1200 installs shows "1200 Installs".
                tvInstalls.setText(String.format("%d Installs", stickerPack.getInstalls()));
                stickersEpoxyController.setData(stickerPack.getStickers());
            }
        });

        //receive updates about whether a download is running
        viewModel.isDownloading()
                .observe(this, isDownloading -> {
                    // hide keeps the dialog so the next download can show it again; only onDestroy
                    // dismisses it.
                    if (isDownloading) {
                        downloadProgressDialog.show();
                    } else {
                        downloadProgressDialog.hide();
                    }
                });

        //receive updates about download progress in percentage
        viewModel.getDownloadProgress()
                .observe(this, percentage -> downloadProgressDialog.setProgress(percentage));

        //receive new toast messages, if any, and display it
        viewModel.getToastMessage()
                .observe(this, message -> {
                    // After a message is shown it is set back to null, so the same text is not
                    // shown again when the observer gets the last value a second time. The null
                    // value that follows is skipped by this empty check.
                    if (!TextUtils.isEmpty(message)) {
                        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                        viewModel.getToastMessage().setValue(null);
                    }
                });
    }

    private void setNumColumns(int numColumns) {
        // The grid is only updated when the count changes, because the global layout listener
        // calls this on every layout pass.
        if (this.numColumns != numColumns) {
            this.layoutManager.setSpanCount(numColumns);
            this.numColumns = numColumns;
            // Gives the current stickers to the controller again so that the grid is rebuilt with
            // the new span count; nothing happens before a pack has loaded.
            if (viewModel.getStickerPack().getValue() != null) {
                stickersEpoxyController.setData(viewModel.getStickerPack().getValue().getStickers());
            }
        }
    }

    /**
     * Adds the given sticker pack to WhatsApp
     *
     * @param stickerPack the sticker pack to add
     */
    public void addPackToWhatsApp(StickerPack stickerPack) {
        Intent intent = new Intent();
        // WhatsApp's intent for adding a sticker pack. It names the pack by id and name and gives
        // the content provider authority that WhatsApp reads the stickers from.
        intent.setAction("com.whatsapp.intent.action.ENABLE_STICKER_PACK");
        intent.putExtra("sticker_pack_id", stickerPack.getId());
        intent.putExtra("sticker_pack_authority", StickerContentProvider.AUTHORITY);
        intent.putExtra("sticker_pack_name", stickerPack.getName());
        try {
            // Request code 200 is the value onActivityResult checks for, so both places must
            // match.
            startActivityForResult(intent, 200);
        } catch (ActivityNotFoundException e) {
            // Thrown when no installed app handles the action; the user gets a toast and the
            // button state stays as it was.
            e.printStackTrace();
            Toast.makeText(this, "Error Adding Sticker Pack", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Checks if the request code is correct
        if (requestCode == 200) {
            // Validation error
            if (resultCode == Activity.RESULT_CANCELED && data != null) {
                // On a cancelled result with data, the reason is in the "validation_error" extra,
                // and it is only logged.
                final String validationError = data.getStringExtra("validation_error");
                if (validationError != null) {
                    Log.e(TAG, "Validation failed:" + validationError);
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // If the result code is correct
                updateAddBtnState();//updates the state of add button
                // Null when the result did not follow an add event received by this activity.
                if (stickerPackToAdd != null) {
                    viewModel.onStickerPackAdded(stickerPackToAdd);
                }
                // The ad is shown only if it has finished loading; otherwise this add shows no ad.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        }
    }

    @OnClick(R.id.btnAdd)
    public void onAddBtnClicked() {
        // The view model decides what adding involves; the actual WhatsApp intent is sent only
        // when an AddStickerPackDetailEvent comes back through onEvent.
        viewModel.onAddBtnClicked();
    }

    @OnClick(R.id.ivBack)
    public void onBackBtnClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is applied after the activity has started to finish, for both the
        // back arrow and the system back button.
        Bungee.slideRight(this);
    }

    @Subscribe
    public void onEvent(AddStickerPackDetailEvent addStickerPackDetailEvent) {
        // The pack is kept so that onActivityResult can pass it to the view model once WhatsApp
        // reports success.
        stickerPackToAdd = addStickerPackDetailEvent.getStickerPack();
        addPackToWhatsApp(stickerPackToAdd);
    }

    public static void launch(Context context, String packId) {
        Intent intent = new Intent(context, StickerPackDetailActivity.class);
        intent.putExtra(Constants.EXTRAS.PACK_ID, packId);
        context.startActivity(intent);
        // The transition is applied to the calling context right after the start request.
        Bungee.inAndOut(context);
    }

    @Override
    protected void onDestroy() {
        // Guarded so that unregistering is skipped when the activity is not registered.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        downloadProgressDialog.dismiss();
        super.onDestroy();
    }
}
