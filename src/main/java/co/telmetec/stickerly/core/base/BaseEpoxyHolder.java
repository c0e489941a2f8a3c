/*
 * Epoxy holder base whose bindView runs ButterKnife on the item view, so subclasses need only
 * declare annotated view fields.
 */
package co.telmetec.stickerly.core.base;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;

public class BaseEpoxyHolder extends EpoxyHolder {

    @Override
    protected void bindView(@NonNull View itemView) {
        ButterKnife.bind(this, itemView);
    }
}
