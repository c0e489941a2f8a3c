/*
 * Runs the sticker-pack detail screen: `init` loads the pack as LiveData from the repository, and
 * `onAddBtnClicked` checks whether the pack is already whitelisted in WhatsApp, whether the
 * repository already has it, and whether the device is online. If it is online, it downloads the
 * pack. Download state, progress and toast text are exposed as MutableLiveData for the screen to
 * observe. Once the pack is ready, an `AddStickerPackDetailEvent` is posted on the default
 * EventBus, and `onStickerPackAdded` later passes the pack back to the repository to install.
 * `init` must run before `getStickerPack` or `onAddBtnClicked`, because `stickerPack` stays null
 * until then.
 */
package co.telmetec.stickerly.detail;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.telmetec.stickerly.core.base.BaseViewModel;
import co.telmetec.stickerly.core.util.ConnectionUtil;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.domain.DownloadListener;
import co.telmetec.stickerly.domain.StickerPackRepository;
import co.telmetec.stickerly.whatsapp.WhitelistCheck;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StickerPackDetailViewModel extends BaseViewModel {
	private StickerPackRepository repository;
	private Context context;
	private LiveData<StickerPack> stickerPack;
	private MutableLiveData<Boolean> isDownloading = new MutableLiveData<>();
	private MutableLiveData<Integer> downloadProgress = new MutableLiveData<>();
	private MutableLiveData<String> toastMessage = new MutableLiveData<>();
	/**
	 * Kept from `init` so the whitelist check can use the id without reading the LiveData.
	 */
	private String stickerPackId;

	@Inject
	StickerPackDetailViewModel(StickerPackRepository repository,
							   Context context) {
		super(context);
		this.repository = repository;
		this.context = context;
	}

	void init(String stickerPackId) {
		this.stickerPackId = stickerPackId;
		stickerPack = repository.getStickerPackById(stickerPackId);
	}

	LiveData<StickerPack> getStickerPack() {
		return stickerPack;
	}

	MutableLiveData<Boolean> isDownloading() {
		return isDownloading;
	}

	MutableLiveData<Integer> getDownloadProgress() {
		return downloadProgress;
	}

	MutableLiveData<String> getToastMessage() {
		return toastMessage;
	}

	void onAddBtnClicked() {
		// The whitelist check comes first, so a pack that is already added never reaches the event
		// post or a download.
		if (WhitelistCheck.isWhitelisted(context, stickerPackId)) {
			toastMessage.setValue("Sticker Pack is already added to WhatsApp.");
			return;
		}

		// The current LiveData value is captured once, so the completion callback posts the same
		// pack that was passed to `downloadPack`.
		final StickerPack pack = stickerPack.getValue();
		if (repository.checkStickerPackExists(pack)) {
			EventBus.getDefault().post(new AddStickerPackDetailEvent(pack));
			return;
		}

		// user offline?
		if (!ConnectionUtil.isConnected(context)) {
			toastMessage.setValue("You're offline.");
			return;
		}

		// Both values are set before the download starts, so observers show a fresh bar at 0
		// instead of the last pack's progress.
		isDownloading.setValue(true);
		downloadProgress.setValue(0);

		repository.downloadPack(pack, new DownloadListener() {

			@Override
			public void onProgress(int progress) {
				// LiveData `setValue` is only valid on the main thread, so these callbacks rely on
				// the repository calling them there.
				downloadProgress.setValue(progress);
			}

			@Override
			public void onComplete() {
				isDownloading.setValue(false);
				EventBus.getDefault().post(new AddStickerPackDetailEvent(pack));
			}

			@Override
			public void onError(Throwable e) {
				isDownloading.setValue(false);
				toastMessage.setValue("Download failed. Please try again later!");
			}
		});
	}

	void onStickerPackAdded(StickerPack pack) {
		repository.installPack(pack);
	}
}
