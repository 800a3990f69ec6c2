/*
 * Clips a view to a rounded rectangle whose radius is given in dp and whose size is the part of
 * the view now visible on screen.
 */
package cn.garmevio.pococard.ui.play;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角轮廓，按可见区域大小设置圆角矩形
 */
public class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

    private float mRadius;

    public TextureVideoViewOutlineProvider(Context context, float radius) {
        // The dp radius is turned into pixels once, here, for the screen's density; getOutline
        // reuses it for every call.
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // Only the width and height of the visible rect are used, so the outline starts at the
        // view's own top-left corner and covers just its on-screen part.
        outline.setRoundRect(new Rect(0, 0, rect.width(), rect.height()), mRadius);
    }
}
