/*
 * Carousel used as an Epoxy model view that matches parent width and wraps its height.
 */
package co.telmetec.stickerly.core.widget;

import android.content.Context;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.ModelView;

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
public class NoSnapCarousel extends Carousel {

    public NoSnapCarousel(Context context) {
        super(context);
    }

    @Override
    @Nullable
    protected SnapHelperFactory getSnapHelperFactory() {
        // Returning null means no snap helper, so scrolling never settles on an item.
        return null;
    }
}
