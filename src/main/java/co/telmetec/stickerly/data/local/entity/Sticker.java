/*
 * Room row for one sticker, also used for a sticker as the server sends it.
 */
package co.telmetec.stickerly.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;

import java.util.List;

/**
 * Room entity for the "stickers" table. A sticker is keyed by its pack and image name, so a
 * refresh replaces the row instead of adding another.
 */
@Entity(tableName = "stickers", primaryKeys = {"packId", "image"})
public class Sticker {

    /**
     * File name of the image; the download is saved under it, and imageUrl is where it is fetched
     * from.
     */
    @NonNull
    private String image = "";
    // Not part of the key, so a refresh may change it without adding a row.
    private String imageUrl;
    // The key columns must be non-null, hence the non-null defaults.
    @NonNull
    private String packId = "";
    /**
     * The emojis joined by commas, as the repository stores them.
     */
    private String emoji;
    /**
     * The emojis as the server sends them; not stored.
     */
    @Ignore
    private List<String> emojis;

    @NonNull
    public String getImage() {
        return image;
    }

    public void setImage(@NonNull String image) {
        this.image = image;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @NonNull
    public String getPackId() {
        return packId;
    }

    public void setPackId(@NonNull String packId) {
        this.packId = packId;
    }

    public String getEmoji() {
        return emoji;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    // There is no setter, so only code writing the field directly can fill it, and Room never
    // stores it.
    public List<String> getEmojis() {
        return emojis;
    }
}
