/*
 * Opens a dialog without a title, using the image_popup layout, and loads the given URI into its
 * drawee view; the dialog is shown at once, not returned.
 */
package co.telmetec.stickerly.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import co.telmetec.stickerly.R;

import com.facebook.drawee.view.SimpleDraweeView;

public class ImagePopup {

    public static void show(Context context, String imageUri) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.image_popup);
        SimpleDraweeView draweeView = dialog.findViewById(R.id.imageView);
        draweeView.setImageURI(imageUri);
        dialog.show();
    }
}
