package co.telmetec.stickerly.home;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for the sticker pack header model.
 */
public interface StickerPackHeaderModelBuilder {
  /**
   * Url of the tray image
   *
   * @param trayImageUrl Attribute property default value : null
   */
  StickerPackHeaderModelBuilder trayImageUrl(String trayImageUrl);

  /**
   * Number of installations
   *
   * @param noOfInstalls Attribute property default value : 0
   */
  StickerPackHeaderModelBuilder noOfInstalls(int noOfInstalls);

  /**
   * Name of the sticker pack
   *
   * @param name Attribute property default value : null
   */
  StickerPackHeaderModelBuilder name(String name);

  /**
   * Whether the sticker pack is already installed.
   *
   * @param installed Attribute property default value : false
   */
  StickerPackHeaderModelBuilder installed(boolean installed);

  /**
   * Add button was clicked.
   *
   * @param onAddBtnClicked listener to set, or null to remove it
   */
  StickerPackHeaderModelBuilder onAddBtnClickListener(View.OnClickListener onAddBtnClicked);

  /**
   * Add button was clicked.
   *
   * @param onAddBtnClicked listener that also receives the model, its view holder and its position, or null to remove it
   */
  StickerPackHeaderModelBuilder onAddBtnClickListener(OnModelClickListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onAddBtnClicked);

  /**
   * The header was clicked.
   *
   * @param onHeaderClicked listener to set, or null to remove it
   */
  StickerPackHeaderModelBuilder onHeaderClickListener(View.OnClickListener onHeaderClicked);

  /**
   * The header was clicked.
   *
   * @param onHeaderClicked listener that also receives the model, its view holder and its position, or null to remove it
   */
  StickerPackHeaderModelBuilder onHeaderClickListener(OnModelClickListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onHeaderClicked);

  /**
   * The id lets the controller match this header from one build to the next; it should stay the
   * same for the same pack and differ from every other model added to the same controller.
   */
  StickerPackHeaderModelBuilder id(long id);

  /**
   * All given numbers together make up one id, so passing the same values again gives the same id.
   */
  StickerPackHeaderModelBuilder id(@Nullable Number... ids);

  /**
   * Both numbers make up one id, so it is the pair, not either number alone, that must be
   * distinct.
   */
  StickerPackHeaderModelBuilder id(long id1, long id2);

  /**
   * A text key is turned into a numeric id, so the same text always gives the same id.
   */
  StickerPackHeaderModelBuilder id(@Nullable CharSequence key);

  /**
   * All keys together make up one id, as with the numeric overloads.
   */
  StickerPackHeaderModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  /**
   * The text and the number together make up one id.
   */
  StickerPackHeaderModelBuilder id(@Nullable CharSequence key1, long key2);

  /**
   * @param layoutRes Layout resource for the model.
   */
  StickerPackHeaderModelBuilder layout(@LayoutRes int layoutRes);

  /**
   * @param onBind null-safe listener to set, or null to remove a previously set listener
   */
  StickerPackHeaderModelBuilder onBind(OnModelBoundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onBind);

  /**
   * @param onUnbind null-safe listener to set, or null to remove a previously set listener
   */
  StickerPackHeaderModelBuilder onUnbind(OnModelUnboundListener<StickerPackHeaderModel_, StickerPackHeaderModel.ViewHolder> onUnbind);

  /**
   * @param spanSizeOverride null-safe listener to set, or null to remove a previously set listener
   */
  StickerPackHeaderModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
