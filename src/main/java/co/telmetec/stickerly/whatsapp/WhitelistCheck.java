/*
 * Decides whether a pack counts as added by querying a provider in each installed WhatsApp
 * package. The package check comes first, so an app that is not installed is skipped without a
 * query. Any failure inside the query itself propagates to the caller.
 */
package co.telmetec.stickerly.whatsapp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;

/**
 * Asks WhatsApp, the consumer and the business app, whether it has added a pack from this app,
 * through the whitelist provider that WhatsApp publishes for sticker apps.
 */
public class WhitelistCheck {

    private static final String CONSUMER_WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    private static final String SMB_WHATSAPP_PACKAGE_NAME = "com.whatsapp.w4b";
    private static final String CONTENT_PROVIDER = ".provider.sticker_whitelist_check";
    private static final String QUERY_PATH = "is_whitelisted";
    private static final String QUERY_RESULT_COLUMN_NAME = "result";

    private WhitelistCheck() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * False when neither app is installed.
     */
    public static boolean isWhitelisted(Context context, String identifier) {
        // || stops at the first yes, so the business app is asked only when the consumer app is
        // absent or answers no.
        return isWhitelistedFromProvider(context, identifier, CONSUMER_WHATSAPP_PACKAGE_NAME)
                || isWhitelistedFromProvider(context, identifier, SMB_WHATSAPP_PACKAGE_NAME);
    }

    private static boolean isWhitelistedFromProvider(Context context, String identifier, String whatsappPackageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that is treated as no.
        try {
            context.getPackageManager().getPackageInfo(whatsappPackageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Uri uri = new Uri.Builder()
                .scheme("content")
                .authority(whatsappPackageName + CONTENT_PROVIDER)
                .appendPath(QUERY_PATH)
                .appendQueryParameter("authority", StickerContentProvider.AUTHORITY)
                .appendQueryParameter("identifier", identifier)
                .build();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            // Only a first row whose result column is 1 counts as yes. A null cursor or no rows
            // gives false, and a cursor without that column throws from getColumnIndexOrThrow. The
            // try block closes the cursor.
            return cursor != null && cursor.moveToFirst()
                    && cursor.getInt(cursor.getColumnIndexOrThrow(QUERY_RESULT_COLUMN_NAME)) == 1;
        }
    }
}
