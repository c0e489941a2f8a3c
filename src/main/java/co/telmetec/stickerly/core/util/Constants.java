/*
 * Groups shared string constants in static nested classes: remote config keys, messaging topic and
 * payload keys, sticker pack publisher defaults, intent extra names and image file extensions.
 */
package co.telmetec.stickerly.core.util;

public class Constants {

    /**
     * Keys looked up in remote configuration; only the key names are held here.
     */
    public static final class REMOTE_CONFIG {
        public static final String KEY_APP_VERSION_CODE = "app_version_code";
        public static final String KEY_APP_UPDATE_TEXT = "app_update_text";
    }

    public static final class FCM {
        public static final String TOPIC_ALL = "all";

        public static final String KEY_TITLE = "title";
        public static final String KEY_BODY = "body";
        public static final String KEY_IMAGE = "image";
    }

    public static final class STICKER_PACK_DEFAULTS {
        public static final String PUBLISHER = "Example Publisher";
        public static final String PUBLISHER_WEBSITE = "https://publisher.example";
        public static final String APP_STORE_URL = "";
        public static final String PUBLISHER_EMAIL = "hello@publisher.example";
        public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=co.telmetec.stickerly";
        public static final String PRIVACY_POLICY_WEBSITE = "https://privacypolicies.com/privacy/view/PRIVACY_POLICY_ID";
        public static final String LICENSE_AGREEMENT_WEBSITE = "";
    }

    public static final class EXTRAS {
        public static final String PACK_ID = "PACK_ID";
        public static final String IMAGE_TYPE = "IMAGE_TYPE";
        public static final String IMAGE_NAME = "IMAGE_NAME";
    }

    /**
     * saveSmallestBitmapCompatible checks only for PNG. Any other extension is encoded
     * as WebP.
     */
    public static final class IMAGE_TYPE {
        public static final String WEBP = "webp";
        /**
         * Passing png gives a 96 px square PNG, and webp gives a 512 px square WebP, each
         * re-encoded from quality 100 down in steps of 10 until under 100,000 bytes.
         */
        public static final String PNG = "png";
    }
}
