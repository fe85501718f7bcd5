/*
 * ImageView whose height follows its drawable's aspect ratio. The width comes from the width spec
 * and the height is computed from it, ignoring the height spec; without a drawable, normal
 * measuring applies.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

class ScaleHeightImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 按图片宽高比重新设定宽高
        val drawable = drawable
        if (drawable != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Rounded up. Example: width 300 with a 200×100 drawable gives ceil(300 × 100 / 200) =
            // 150.
            val height = ceil(width * drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()).toInt()
            setMeasuredDimension(width, height)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
