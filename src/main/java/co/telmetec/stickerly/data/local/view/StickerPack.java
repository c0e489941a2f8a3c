/*
 * Pack with its stickers, which Room loads through the relation below.
 */
package co.telmetec.stickerly.data.local.view;

import androidx.room.Relation;

import co.telmetec.stickerly.data.local.entity.Pack;
import co.telmetec.stickerly.data.local.entity.Sticker;

import java.util.List;

/**
 * A pack with its stickers: what the server sends and what the screens show. Room fills the
 * stickers from the stickers table by pack id.
 */
public class StickerPack extends Pack {

    /**
     * Holds every sticker whose packId equals this pack's id, and is an empty list when there are
     * none.
     */
    @Relation(parentColumn = "id", entityColumn = "packId")
    private List<Sticker> stickers;

    public List<Sticker> getStickers() {
        return stickers;
    }

    public void setStickers(List<Sticker> stickers) {
        this.stickers = stickers;
    }
}
