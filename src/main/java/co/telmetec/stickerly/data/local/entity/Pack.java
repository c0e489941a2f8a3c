/*
 * Room entity for the "packs" table, with one row per sticker pack keyed by its string id. It is a
 * plain bean: Room and callers read and write every column through the paired getters and setters,
 * and no field carries logic or validation.
 */
package co.telmetec.stickerly.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "packs")
public class Pack {

    /**
     * The primary key must be non-null, so a Pack needs setId before it is inserted.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private String name;
    private String trayImage;
    private String trayImageUrl;
    private long createdAt;
    /**
     * Install count as last written. Callers set it explicitly, and nothing here increments it.
     */
    private int installs;
    private boolean include;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrayImage() {
        return trayImage;
    }

    public void setTrayImage(String trayImage) {
        this.trayImage = trayImage;
    }

    public String getTrayImageUrl() {
        return trayImageUrl;
    }

    public void setTrayImageUrl(String trayImageUrl) {
        this.trayImageUrl = trayImageUrl;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getInstalls() {
        return installs;
    }

    public void setInstalls(int installs) {
        this.installs = installs;
    }

    public boolean isInclude() {
        return include;
    }

    public void setInclude(boolean include) {
        this.include = include;
    }
}
