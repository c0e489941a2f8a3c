/*
 * Draws loading progress as a ring instead of a bar: each level change stores the level and
 * redraws, and draw paints a full background ring, then an arc for the level.
 */
package co.telmetec.stickerly.core.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

public class CircleProgressBarDrawable extends ProgressBarDrawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLevel = 0;

    private int maxLevel = 10000;


    @Override
    protected boolean onLevelChange(int level) {
        mLevel = level;
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (getHideWhenZero() && mLevel == 0) {
            return;
        }

        drawBar(canvas, maxLevel, getBackgroundColor());
        drawBar(canvas, mLevel, getColor());
    }

    private void drawBar(Canvas canvas, int level, int color) {
        Rect bounds = getBounds();

        // The ring spans 40% to 60% of right and bottom; with right and bottom of 100 it runs from
        // 40 to 60 on each axis.
        RectF rect = new RectF((float)(bounds.right * 0.4), (float)(bounds.bottom * 0.4), (float)(bounds.right * 0.6), (float)(bounds.bottom * 0.6));
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6.0f);

        if (level != 0) {
            // A level of 2500 sweeps 360*2500/10000 = 90 degrees; integer division drops
            // fractions.
            canvas.drawArc(rect, 0.0f, 360 * level / maxLevel, false, mPaint);
        }
    }

}
