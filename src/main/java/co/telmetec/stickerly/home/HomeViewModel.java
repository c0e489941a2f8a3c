/*
 * Holds the home screen's state as LiveData that HomeActivity observes: the pack list from the
 * repository, plus the download flag, progress, one-shot toast text and the id of a pack to open.
 * onAddBtnClicked either reports an already added pack, posts an add event for a stored pack, or
 * downloads the pack first and posts the event when the download completes. The add itself happens
 * in HomeActivity, which receives that event over EventBus.
 */
package co.telmetec.stickerly.home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.telmetec.stickerly.core.base.BaseViewModel;
import co.telmetec.stickerly.core.util.ConnectionUtil;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.domain.DownloadListener;
import co.telmetec.stickerly.domain.StickerPackRepository;
import co.telmetec.stickerly.whatsapp.WhitelistCheck;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class HomeViewModel extends BaseViewModel {

    private StickerPackRepository repository;
    private LiveData<List<StickerPack>> stickerPacks;
    private MutableLiveData<Boolean> isDownloading = new MutableLiveData<>();
    private MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
    private MutableLiveData<String> toastMessage = new MutableLiveData<>();
    private MutableLiveData<String> stickerPackToOpen  = new MutableLiveData<>();

    private Context context;

    /**
     * Loads the pack list during construction, so getStickerPacks returns a LiveData as soon as
     * the view model exists.
     */
    @Inject
    HomeViewModel(StickerPackRepository repository, Context context) {
        super(context);
        this.repository = repository;
        this.context = context;
        refreshData();
    }

    /**
     * Replaces the held LiveData with a new one from the repository.
     */
    void refreshData() {
        stickerPacks = repository.getAllStickerPacks();
    }

    LiveData<List<StickerPack>> getStickerPacks() {
        return stickerPacks;
    }

    MutableLiveData<Boolean> isDownloading() {
        return isDownloading;
    }

    MutableLiveData<Integer> getDownloadProgress() {
        return downloadProgress;
    }

    MutableLiveData<String>  getToastMessage() {
        return toastMessage;
    }

    MutableLiveData<String> getStickerPackToOpen() {
        return stickerPackToOpen;
    }

    /**
     * WhitelistCheck, keyed by pack id, decides whether the pack already counts as added; the
     * connectivity check is made only when the pack still has to be downloaded.
     */
    void onAddBtnClicked(StickerPack pack) {
        if (WhitelistCheck.isWhitelisted(context, pack.getId())) {
            toastMessage.setValue("Sticker Pack is already added to WhatsApp.");
        } else {
            if (repository.checkStickerPackExists(pack)) {
                EventBus.getDefault().post(new AddStickerPackListEvent(pack));
            } else {
                if (!ConnectionUtil.isConnected(context)) {
                    toastMessage.setValue("You're offline");
                } else {

                    // Progress is reset to 0 before starting, so the dialog does not open showing
                    // the previous download's value.
                    isDownloading.setValue(true);
                    downloadProgress.setValue(0);

                    // These callbacks use setValue, which LiveData allows only on the main thread,
                    // so the repository must deliver them there.
                    repository.downloadPack(pack, new DownloadListener() {
                        @Override
                        public void onProgress(int progress) {
                            downloadProgress.setValue(progress);
                        }

                        @Override
                        public void onComplete() {
                            isDownloading.setValue(false);
                            // Posts the same event as the stored-pack branch, so HomeActivity
                            // handles both paths in the same way.
                            EventBus.getDefault().post(new AddStickerPackListEvent(pack));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The flag is cleared on failure too, so the dialog hides before the
                            // toast shows.
                            isDownloading.setValue(false);
                            toastMessage.setValue("Download failed. Please try again later!");
                        }
                    });
                }
            }
        }
    }

    void onStickerPackSelected(StickerPack stickerPack) {
        // Only the id is published; HomeActivity opens the detail screen with it and then resets
        // the value.
        stickerPackToOpen.setValue(stickerPack.getId());
    }

    /**
     * Called by HomeActivity once the enable request returns RESULT_OK.
     */
    void onStickerPackInstalled(StickerPack stickerPack) {
        repository.installPack(stickerPack);
    }
}
