/*
 * Repository joining the remote API, Room DAOs and the Fetch download library. Listing packs
 * starts a background refresh that copies server packs and their stickers into the database, while
 * returning DAO LiveData that updates once those rows land. Downloading first checks that every
 * image name stays inside the pack's directory. It then queues one Fetch request per image under
 * group id 69, and on each completion recomputes progress for the whole group. When all files are
 * complete, each file is converted, the listener is notified and Fetch is closed. Installing tells
 * the server first, then rewrites the pack row with installs raised by one.
 */
package co.telmetec.stickerly.data.repo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;

import co.telmetec.stickerly.core.util.Constants;
import co.telmetec.stickerly.core.util.ImageUtil;
import co.telmetec.stickerly.data.local.dao.PackDao;
import co.telmetec.stickerly.data.local.dao.StickerDao;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;
import co.telmetec.stickerly.data.local.entity.Pack;
import co.telmetec.stickerly.data.local.entity.Sticker;
import co.telmetec.stickerly.data.local.view.StickerPack;
import co.telmetec.stickerly.data.remote.StickerlyApi;
import co.telmetec.stickerly.domain.DownloadListener;
import co.telmetec.stickerly.domain.StickerPackRepository;

import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.EnqueueAction;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2.HttpUrlConnectionDownloader;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2.Status;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Extras;
import com.tonyodev.fetch2core.MutableExtras;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StickerPackRepositoryImpl implements StickerPackRepository {

    private static final String TAG = "StickerPackRepositoryImpl";

    private Context context;

    private StickerlyApi stickerlyApi;
    private StickerPackDao stickerPackDao;

    private PackDao packDao;
    private StickerDao stickerDao;

    @Inject
    public StickerPackRepositoryImpl(Context context,
                                     StickerlyApi stickerlyApi,
                                     StickerPackDao stickerPackDao,
                                     PackDao packDao,
                                     StickerDao stickerDao) {
        this.context = context;
        this.stickerlyApi = stickerlyApi;
        this.stickerPackDao = stickerPackDao;
        this.packDao = packDao;
        this.stickerDao = stickerDao;
    }

    @Override
    public LiveData<List<StickerPack>> getAllStickerPacks() {
        // The refresh is fire-and-forget on a new thread, so the returned LiveData first holds
        // what is already stored and changes later when the refresh writes.
        refreshStickerPacksData();
        return stickerPackDao.getAllStickerPacks();
    }

    @Override
    public LiveData<StickerPack> getStickerPackById(String packId) {
        return stickerPackDao.getStickerPackById(packId);
    }

    @Override
    public boolean checkStickerPackExists(StickerPack pack) {
        List<String> stickers = new ArrayList<>();
        // These are the paths expected after conversion: the tray as .png and stickers as .webp,
        // named by the source name without its extension. For example, tray "tray.jpg" in pack
        // "p1" maps to filesDir/p1/tray.png.
        stickers.add(context.getFilesDir() + "/" + pack.getId() + "/" + ImageUtil.getNameWithoutExtension(pack.getTrayImage()) + ".png");
        for (Sticker sticker : pack.getStickers()) {
            stickers.add(context.getFilesDir() + "/" + pack.getId() + "/" + ImageUtil.getNameWithoutExtension(sticker.getImage()) + ".webp");
        }
        return ImageUtil.exists(stickers);
    }

    @Override
    public void downloadPack(StickerPack pack, DownloadListener downloadListener) {
        // All names are checked before anything is queued. One bad name reports onError and
        // returns, so no file of the pack is downloaded.
        if (!isInPackDir(pack.getId(), pack.getTrayImage(), Constants.IMAGE_TYPE.PNG)) {
            downloadListener.onError(new IllegalArgumentException("Invalid file name: " + pack.getTrayImage()));
            return;
        }
        for (Sticker sticker : pack.getStickers()) {
            if (!isInPackDir(pack.getId(), sticker.getImage(), Constants.IMAGE_TYPE.WEBP)) {
                downloadListener.onError(new IllegalArgumentException("Invalid file name: " + sticker.getImage()));
                return;
            }
        }

        FetchConfiguration fetchConfiguration = new FetchConfiguration.Builder(context)
                .enableRetryOnNetworkGain(true)
                .setDownloadConcurrentLimit(10)
                .setHttpDownloader(new HttpUrlConnectionDownloader(Downloader.FileDownloaderType.PARALLEL))
                .build();

        Fetch fetch = Fetch.Impl.getInstance(fetchConfiguration);

        String packId = pack.getId();

        // Every call uses group 69, so clearing it first drops records left from an earlier run.
        // Progress then counts only this pack's files.
        fetch.removeGroup(69);

        List<Request> downloadRequests = new ArrayList<>();
        downloadRequests.add(
                getDownloadRequest(69, pack.getTrayImageUrl(), packId, pack.getTrayImage(), Constants.IMAGE_TYPE.PNG)
        );

        for (Sticker sticker : pack.getStickers()) {
            downloadRequests.add(
                    getDownloadRequest(69, sticker.getImageUrl(), packId, sticker.getImage(), Constants.IMAGE_TYPE.WEBP)
            );
        }

        // The enqueue callback is ignored. Progress and completion are driven only by the listener
        // below.
        fetch.enqueue(downloadRequests, updatedRequests -> {
            // do nothing
        });

        fetch.addListener(new AbstractFetchListener() {
            @Override
            public void onCompleted(@NotNull Download download) {
                if (download.getGroup() == 69) {
                    // Progress is recomputed from the whole group on each completion rather than
                    // kept as a running count.
                    updateDownloadProgress(69, fetch, downloadListener);
                }
            }

            @Override
            public void onError(@NotNull Download download, @NotNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
                super.onError(download, error, throwable);
                Log.e(TAG, "onError: ", throwable);
                if (download.getGroup() == 69) {
                    downloadListener.onError(throwable);

                    // Several failing files each reach this handler. The isClosed check lets only
                    // the first one remove the group and close Fetch, although the listener is
                    // told onError for each of them.
                    if (!fetch.isClosed()) {
                        fetch.removeGroup(69);
                        fetch.close();
                    }
                }
            }
        });
    }

    @Override
    public void installPack(StickerPack pack) {
        // The database row changes only after the server accepts the install. A failure is only
        // printed, and the stored count stays as it was.
        stickerlyApi.install(pack.getId())
                .subscribeOn(Schedulers.newThread())
                .subscribe(() -> {
                    Pack p = new Pack();
                    // The new count comes from the passed-in pack, not from the database, so a
                    // pack holding 5 is written as 6.
                    p.setInstalls(pack.getInstalls() + 1);
                    p.setCreatedAt(pack.getCreatedAt());
                    p.setId(pack.getId());
                    p.setName(pack.getName());
                    p.setTrayImage(pack.getTrayImage());
                    p.setTrayImageUrl(pack.getTrayImageUrl());
                    p.setInclude(pack.isInclude());
                    packDao.update(p);
                }, Throwable::printStackTrace);
    }

    private void updateDownloadProgress(int groupId, Fetch fetch, DownloadListener downloadListener) {
        // The group lookup is asynchronous, so this check runs in Fetch's callback, not at the
        // point where the completion was received.
        fetch.getDownloadsInGroup(groupId, downloads -> {
            double totalSize = downloads.size();
            double completedCount = 0;

            for (Download download : downloads) {
                if (download.getStatus() == Status.COMPLETED) {
                    completedCount++;
                }
            }

            // With 3 of 4 files completed this gives 100*3/4 = 75. An empty group gives 0/0, which
            // is NaN and casts to 0, and because 0 == 0 it then counts as complete.
            double progress = 100 * completedCount / totalSize;
            downloadListener.onProgress((int) progress);

            // Conversion runs only once every file is present, before onComplete, so listeners see
            // the final images. Two late files can both see the group complete; the first closes
            // fetch, so the second converts and completes nothing.
            if (totalSize == completedCount && !fetch.isClosed()) {
                for (Download d : downloads) {
                    saveSmallestBitmapCompatible(d);
                }

                downloadListener.onComplete();

                fetch.removeGroup(groupId);
                fetch.close();
            }
        });
    }

    private void saveSmallestBitmapCompatible(Download download) {
        // These values were stored by getDownloadRequest. A missing key falls back to an empty
        // string.
        Extras extras = download.getRequest().getExtras();
        String baseDir = context.getFilesDir() + "/" + extras.getString(Constants.EXTRAS.PACK_ID, "");
        String imageName = extras.getString(Constants.EXTRAS.IMAGE_NAME, "");
        String imageType = extras.getString(Constants.EXTRAS.IMAGE_TYPE, "");
        ImageUtil.saveSmallestBitmapCompatible(download.getFile(), baseDir, imageName, imageType);
    }

    private Request getDownloadRequest(int groupId, String url, String packId, String name, String type) {
        // The raw file lands at filesDir/packId/name. Conversion later writes
        // name-without-extension plus the type into the same directory, guided by the extras, so
        // the completion handler needs no StickerPack.
        Request r = new Request(url, getFilePath(packId, name));
        MutableExtras extras = new MutableExtras();
        extras.putString(Constants.EXTRAS.PACK_ID, packId);
        extras.putString(Constants.EXTRAS.IMAGE_NAME, ImageUtil.getNameWithoutExtension(name));
        extras.putString(Constants.EXTRAS.IMAGE_TYPE, type);
        r.setExtras(extras);
        // REPLACE_EXISTING lets a repeated download of the same pack overwrite earlier requests
        // for those files.
        r.setEnqueueAction(EnqueueAction.REPLACE_EXISTING);
        r.setGroupId(groupId);
        return r;
    }

    private String getFilePath(String packId, String name) {
        return context.getFilesDir() + "/" + packId + "/" + name;
    }

    /**
     * Canonical paths resolve ".." and symlinks. The pack directory must sit inside the files dir,
     * and both the raw file and its converted name must sit inside the pack directory. For
     * example, "../x.webp" resolves to filesDir/x.webp, which is outside packDir, so the result is
     * false. A null id or name, or an IOException, also gives false.
     */
    private boolean isInPackDir(String packId, String name, String type) {
        if (packId == null || name == null) {
            return false;
        }
        try {
            File base = context.getFilesDir().getCanonicalFile();
            File packDir = new File(base, packId).getCanonicalFile();
            if (!isInside(base, packDir)) {
                return false;
            }
            File file = new File(packDir, name).getCanonicalFile();
            File converted = new File(packDir, ImageUtil.getNameWithoutExtension(name) + "." + type).getCanonicalFile();
            return isInside(packDir, file) && isInside(packDir, converted);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean isInside(File dir, File file) {
        // Appending the separator keeps a sibling such as "files2" from matching "files". It also
        // excludes the directory itself, so a pack id of "." (which resolves to the files dir)
        // fails.
        return file.getPath().startsWith(dir.getPath() + File.separator);
    }

    private void refreshStickerPacksData() {

        // The list is split into single packs. Each pack is written in the subscriber on the new
        // thread, and the first error ends the whole refresh with only a log entry.
        stickerlyApi.getStickerPacks()
                .subscribeOn(Schedulers.newThread())
                .flatMap(Flowable::fromIterable)
                .subscribe(stickerPack -> {
                    Log.d(TAG, "refreshStickerPacksData: " + stickerPack.toString());
                    Pack pack = new Pack();
                    pack.setId(stickerPack.getId());
                    pack.setName(stickerPack.getName());
                    pack.setTrayImage(stickerPack.getTrayImage());
                    pack.setTrayImageUrl(stickerPack.getTrayImageUrl());
                    pack.setInstalls(stickerPack.getInstalls());
                    pack.setCreatedAt(stickerPack.getCreatedAt());
                    pack.setInclude(stickerPack.isInclude());


                    // Server sticker objects are changed in place: they are given the pack id and
                    // an emoji string joined by commas, for example [a, b] becomes "a,b". Stickers
                    // are written before their pack row.
                    List<Sticker> stickers = new ArrayList<>(stickerPack.getStickers().size());
                    for (Sticker sticker : stickerPack.getStickers()) {
                        sticker.setPackId(pack.getId());
                        if (sticker.getEmojis() != null) {
                            sticker.setEmoji(TextUtils.join(",", sticker.getEmojis()));
                        }
                        stickers.add(sticker);
                    }
                    stickerDao.insertAll(stickers);
                    packDao.insert(pack);
                }, e -> Log.e(TAG, "Error: ", e));
    }
}
