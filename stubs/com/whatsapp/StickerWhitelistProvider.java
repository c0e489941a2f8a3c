// Stand-in for WhatsApp, the app that receives sticker packs. See README.md.
package com.whatsapp;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * WhatsApp's whitelist provider: is_whitelisted?authority=..&identifier=.. answers result 1 for a
 * pack that the stand-in has added.
 */
public class StickerWhitelistProvider extends ContentProvider {

    static final Set<String> ADDED = Collections.synchronizedSet(new HashSet<>());

    static void add(String authority, String identifier) {
        ADDED.add(authority + "/" + identifier);
    }

    /** A new install has added no packs yet. */
    @Override
    public boolean onCreate() {
        // Added packs live only in this process's static set and are cleared whenever the provider
        // is created, unlike WhatsApp, which keeps them.
        ADDED.clear();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!"is_whitelisted".equals(uri.getLastPathSegment())) {
            return null;
        }
        String key = uri.getQueryParameter("authority") + "/" + uri.getQueryParameter("identifier");
        MatrixCursor cursor = new MatrixCursor(new String[]{"result"});
        cursor.addRow(new Object[]{ADDED.contains(key) ? 1 : 0});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
