/*
 * Answers WhatsApp's provider calls in shapes chosen by a URI matcher: metadata for all packs or
 * one pack, the sticker list of one pack, and single files. Every path reads through the lazily
 * built DAO. Queries return MatrixCursor rows built from the entities, and openAssetFile opens a
 * file under the pack's folder. Before opening, the requested name is checked against the pack's
 * own tray icon and sticker names. insert, delete and update are refused.
 */
package co.telmetec.stickerly.whatsapp;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Room;

import co.telmetec.stickerly.core.util.Constants.STICKER_PACK_DEFAULTS;
import co.telmetec.stickerly.core.util.ImageUtil;
import co.telmetec.stickerly.data.local.AppDatabase;
import co.telmetec.stickerly.data.local.dao.StickerPackDao;
import co.telmetec.stickerly.data.local.entity.Sticker;
import co.telmetec.stickerly.data.local.view.StickerPack;

import dagger.android.DaggerContentProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;

/**
 * Serves the packs in stickerly.db and their downloaded files in files/<packId>/ to WhatsApp, in
 * the columns and paths of WhatsApp's sticker provider contract. Stickers are the converted .webp
 * files and the tray icon the converted .png.
 */
public class StickerContentProvider extends DaggerContentProvider {

    /**
     * The matcher accepts only URIs with this authority. WhitelistCheck also sends it to WhatsApp
     * as the authority parameter.
     */
    public static final String AUTHORITY = "co.telmetec.stickerly.whatsapp.StickerContentProvider";

    static final String METADATA = "metadata";
    static final String STICKERS = "stickers";
    static final String STICKERS_ASSET = "stickers_asset";

    private static final String STICKER_PACK_IDENTIFIER_IN_QUERY = "sticker_pack_identifier";
    private static final String STICKER_PACK_NAME_IN_QUERY = "sticker_pack_name";
    private static final String STICKER_PACK_PUBLISHER_IN_QUERY = "sticker_pack_publisher";
    private static final String STICKER_PACK_ICON_IN_QUERY = "sticker_pack_icon";
    private static final String ANDROID_APP_DOWNLOAD_LINK_IN_QUERY = "android_play_store_link";
    private static final String IOS_APP_DOWNLOAD_LINK_IN_QUERY = "ios_app_download_link";
    private static final String PUBLISHER_EMAIL = "sticker_pack_publisher_email";
    private static final String PUBLISHER_WEBSITE = "sticker_pack_publisher_website";
    private static final String PRIVACY_POLICY_WEBSITE = "sticker_pack_privacy_policy_website";
    private static final String LICENSE_AGREEMENT_WEBSITE = "sticker_pack_license_agreement_website";
    private static final String STICKER_FILE_NAME_IN_QUERY = "sticker_file_name";
    private static final String STICKER_FILE_EMOJI_IN_QUERY = "sticker_emoji";

    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, METADATA, METADATA_CODE);
        MATCHER.addURI(AUTHORITY, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        MATCHER.addURI(AUTHORITY, STICKERS + "/*", STICKERS_CODE);
        MATCHER.addURI(AUTHORITY, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
    }

    /**
     * Stays null until the first call to stickerPackDao(). Read it only through that method.
     */
    private StickerPackDao stickerPackDao;

    /**
     * The provider opens its own handle on stickerly.db when first asked, and reads it on the
     * caller's thread.
     */
    private synchronized StickerPackDao stickerPackDao() {
        // synchronized makes two concurrent first calls build one database, not two.
        if (stickerPackDao == null) {
            stickerPackDao = Room.databaseBuilder(getContext(), AppDatabase.class, "stickerly.db")
                    .allowMainThreadQueries()
                    .build()
                    .stickerPackDao();
        }
        return stickerPackDao;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                return getPackInfo(uri, stickerPackDao().getStickerPacks());
            case METADATA_CODE_FOR_SINGLE_PACK:
                // An unknown pack id gives a cursor with the columns but no rows, rather than
                // null.
                StickerPack pack = stickerPackDao().getStickerPack(uri.getLastPathSegment());
                return getPackInfo(uri, pack == null ? Collections.emptyList() : Collections.singletonList(pack));
            case STICKERS_CODE:
                // getStickers accepts a null pack and then returns an empty cursor.
                return getStickers(uri, stickerPackDao().getStickerPack(uri.getLastPathSegment()));
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor getPackInfo(Uri uri, List<StickerPack> packs) {
        // Row values below must follow this exact column order.
        MatrixCursor cursor = new MatrixCursor(new String[]{
                STICKER_PACK_IDENTIFIER_IN_QUERY,
                STICKER_PACK_NAME_IN_QUERY,
                STICKER_PACK_PUBLISHER_IN_QUERY,
                STICKER_PACK_ICON_IN_QUERY,
                ANDROID_APP_DOWNLOAD_LINK_IN_QUERY,
                IOS_APP_DOWNLOAD_LINK_IN_QUERY,
                PUBLISHER_EMAIL,
                PUBLISHER_WEBSITE,
                PRIVACY_POLICY_WEBSITE,
                LICENSE_AGREEMENT_WEBSITE
        });
        for (StickerPack pack : packs) {
            // The icon column holds the tray image name from getNameWithoutExtension plus ".png".
            // This is the same name that isFileOfPack accepts for the tray file. The other columns
            // hold the fixed defaults for every pack.
            cursor.addRow(new Object[]{
                    pack.getId(),
                    pack.getName(),
                    STICKER_PACK_DEFAULTS.PUBLISHER,
                    ImageUtil.getNameWithoutExtension(pack.getTrayImage()) + ".png",
                    STICKER_PACK_DEFAULTS.PLAY_STORE_URL,
                    STICKER_PACK_DEFAULTS.APP_STORE_URL,
                    STICKER_PACK_DEFAULTS.PUBLISHER_EMAIL,
                    STICKER_PACK_DEFAULTS.PUBLISHER_WEBSITE,
                    STICKER_PACK_DEFAULTS.PRIVACY_POLICY_WEBSITE,
                    STICKER_PACK_DEFAULTS.LICENSE_AGREEMENT_WEBSITE
            });
        }
        // Ties the cursor to the queried URI, so change notifications sent for that URI reach it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private Cursor getStickers(Uri uri, @Nullable StickerPack pack) {
        MatrixCursor cursor = new MatrixCursor(new String[]{STICKER_FILE_NAME_IN_QUERY, STICKER_FILE_EMOJI_IN_QUERY});
        // A null pack leaves the cursor with no rows instead of failing.
        if (pack != null) {
            for (Sticker sticker : pack.getStickers()) {
                cursor.addRow(new Object[]{stickerFileName(sticker), sticker.getEmoji()});
            }
        }
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    private static String stickerFileName(Sticker sticker) {
        // Both the sticker list and isFileOfPack build names here, so every name that is listed
        // can also be opened.
        return ImageUtil.getNameWithoutExtension(sticker.getImage()) + ".webp";
    }

    /**
     * Only the tray icon and the stickers of the pack named in the path are served.
     */
    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // The shape is checked before the segments are read, so get(1) and get(2) always exist
        // below.
        if (MATCHER.match(uri) != STICKERS_ASSET_CODE) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        String packId = segments.get(1);
        String fileName = segments.get(2);
        StickerPack pack = stickerPackDao().getStickerPack(packId);
        // Any name that is not exactly the tray png name or one of the pack's sticker names is
        // rejected before a File is built.
        if (pack == null || !isFileOfPack(pack, fileName)) {
            throw new FileNotFoundException("No file " + fileName + " in pack " + packId);
        }
        // The file lives in files/<packId>/<fileName> of the app's internal storage. A listed name
        // with no file on disk makes ParcelFileDescriptor.open throw FileNotFoundException.
        File file = new File(new File(getContext().getFilesDir(), packId), fileName);
        // Opened read-only from offset 0 with unknown length, so the reader gets the whole file.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    private static boolean isFileOfPack(StickerPack pack, String fileName) {
        // TextUtils.equals treats two nulls as equal and one null as unequal, so a null name does
        // not throw.
        if (TextUtils.equals(fileName, ImageUtil.getNameWithoutExtension(pack.getTrayImage()) + ".png")) {
            return true;
        }
        for (Sticker sticker : pack.getStickers()) {
            if (TextUtils.equals(fileName, stickerFileName(sticker))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (MATCHER.match(uri)) {
            case METADATA_CODE:
                // Lists use the dir type and a single pack uses the item type, both built from the
                // authority and path name.
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + AUTHORITY + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The type depends only on the extension. For example, tray.png gives image/png,
                // and any other name gives image/webp. The file is not checked here.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Every write operation throws, so callers can only read from this provider.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values,
                      @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
