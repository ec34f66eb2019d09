// Stand-in for the HTextView library's RainbowTextView (not served by any registry): a TextView
// whose text is painted with a gradient of the given colours.
package com.hanks.htextview.rainbow;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text is painted with a left-to-right gradient of the colours given to
 * {@link #setColors(int...)}, spread across its width.
 */
public class RainbowTextView extends AppCompatTextView {
    private int[] colors;

    public RainbowTextView(Context context) {
        super(context);
    }

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int... colors) {
        this.colors = colors;
        applyGradient();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient();
    }

    private void applyGradient() {
        if (colors == null) {
            return;
        }
        // Before the first layout the width is 0; onSizeChanged paints it again with the real one.
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, colors, null, Shader.TileMode.CLAMP));
        invalidate();
    }
}
