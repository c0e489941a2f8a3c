/*
 * Describes a pack's header row in an Epoxy list. All values arrive as attributes set before
 * binding: the tray URL, name, install count, installed flag and two click listeners. bind copies
 * them onto the holder's views on every bind, so a recycled holder shows only the current pack.
 */
package co.telmetec.stickerly.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.base.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

/**
 * A pack's header on the home list: tray image, name, install count and the Add button, which
 * reads "Added" once the pack is in WhatsApp.
 */
@EpoxyModelClass(layout = R.layout.sticker_pack_header)
public abstract class StickerPackHeaderModel extends EpoxyModelWithHolder<StickerPackHeaderModel.ViewHolder> {

    @EpoxyAttribute String trayImageUrl;
    @EpoxyAttribute int noOfInstalls;
    @EpoxyAttribute String name;
    @EpoxyAttribute boolean installed;
    /**
     * DoNotHash leaves these listeners out of the hash, so a fresh lambda on each rebuild does not
     * by itself count as a change to the row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener onAddBtnClickListener;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener onHeaderClickListener;

    @SuppressLint("DefaultLocale")
    @Override
    public void bind(@NonNull ViewHolder holder) {
        super.bind(holder);
        holder.ivTrayImage.setImageURI(trayImageUrl);
        holder.tvPackName.setText(name);
        // The count is printed with no grouping. For example, 1200 gives "1200 Installs".
        holder.tvInstalls.setText(String.format("%d Installs", noOfInstalls));
        // This uses the resource-id form of setText, so the label comes from strings.
        holder.btnAdd.setText(installed ? R.string.added : R.string.add);
        // Both listeners are set on every bind, replacing those of whatever model this holder
        // showed before. A null listener clears the old one.
        holder.btnAdd.setOnClickListener(onAddBtnClickListener);
        holder.layoutHeader.setOnClickListener(onHeaderClickListener);
    }

    public static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.layoutHeader)
        View layoutHeader;
        @BindView(R.id.ivTrayImage)
        SimpleDraweeView ivTrayImage;
        @BindView(R.id.tvPackName)
        TextView tvPackName;
        @BindView(R.id.tvInstalls)
        TextView tvInstalls;
        @BindView(R.id.btnAdd)
        MaterialButton btnAdd;
    }
}
