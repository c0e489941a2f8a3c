// Stand-in for WhatsApp, the app that receives sticker packs. See README.md.
package com.whatsapp;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Answers com.whatsapp.intent.action.ENABLE_STICKER_PACK: reads the pack back through the sender's
 * sticker provider (metadata, stickers, every file) and returns RESULT_OK, or RESULT_CANCELED with
 * validation_error when the pack does not check out.
 */
public class EnableStickerPackActivity extends Activity {

    private static final int MIN_STICKERS = 3;
    private static final int MAX_STICKERS = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String authority = getIntent().getStringExtra("sticker_pack_authority");
        String identifier = getIntent().getStringExtra("sticker_pack_id");
        try {
            // The pack is added with no prompt, unlike WhatsApp, which asks the user to confirm
            // before it returns.
            validate(authority, identifier);
            StickerWhitelistProvider.add(authority, identifier);
            setResult(RESULT_OK);
        } catch (Exception e) {
            setResult(RESULT_CANCELED, new Intent().putExtra("validation_error", e.getMessage()));
        }
        finish();
    }

    private void validate(String authority, String identifier) throws IOException {
        if (TextUtils.isEmpty(authority) || TextUtils.isEmpty(identifier)) {
            throw new IllegalArgumentException("sticker_pack_authority and sticker_pack_id are required");
        }
        ContentResolver resolver = getContentResolver();
        Uri base = new Uri.Builder().scheme("content").authority(authority).build();
        String icon;
        try (Cursor pack = resolver.query(base.buildUpon().appendPath("metadata").appendPath(identifier).build(),
                null, null, null, null)) {
            if (pack == null || !pack.moveToFirst()) {
                throw new IllegalArgumentException("no metadata for pack " + identifier);
            }
            require(pack, "sticker_pack_name");
            require(pack, "sticker_pack_publisher");
            icon = require(pack, "sticker_pack_icon");
        }
        readFile(resolver, base, identifier, icon);
        try (Cursor stickers = resolver.query(base.buildUpon().appendPath("stickers").appendPath(identifier).build(),
                null, null, null, null)) {
            int count = stickers == null ? 0 : stickers.getCount();
            if (count < MIN_STICKERS || count > MAX_STICKERS) {
                throw new IllegalArgumentException("a pack has 3 to 30 stickers, this one " + count);
            }
            while (stickers.moveToNext()) {
                require(stickers, "sticker_emoji");
                readFile(resolver, base, identifier, require(stickers, "sticker_file_name"));
            }
        }
    }

    private static String require(Cursor cursor, String column) {
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(column + " is empty");
        }
        return value;
    }

    /**
     * Each file is only checked for a first byte, unlike WhatsApp, which also checks image format,
     * dimensions and file size.
     */
    private static void readFile(ContentResolver resolver, Uri base, String identifier, String name) throws IOException {
        Uri uri = base.buildUpon().appendPath("stickers_asset").appendPath(identifier).appendPath(name).build();
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
             InputStream in = fd.createInputStream()) {
            if (in.read() < 0) {
                throw new IllegalArgumentException(name + " is empty");
            }
        }
    }
}
