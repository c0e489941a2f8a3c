/*
 * Epoxy row model for the see-all layout: bind attaches the model's click listener to the row's
 * frame, whose view is found through SeeAllModel$ViewHolder_ViewBinding.
 */
package co.telmetec.stickerly.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import co.telmetec.stickerly.R;
import co.telmetec.stickerly.core.base.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

@EpoxyModelClass(layout = R.layout.see_all)
public abstract class SeeAllModel extends EpoxyModelWithHolder<SeeAllModel.ViewHolder> {

    /**
     * DoNotHash leaves the listener out of model comparison, so a new listener instance alone does
     * not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener onClickListener;

    @Override
    public void bind(@NonNull ViewHolder holder) {
        super.bind(holder);

        // A null listener clears any listener left over from a recycled view.
        holder.layoutSeeAll.setOnClickListener(onClickListener);
    }

    public static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.layoutSeeAll)
        FrameLayout layoutSeeAll;
    }

}
