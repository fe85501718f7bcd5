/*
 * Open ImageView whose width follows its drawable's aspect ratio. The height comes from the height
 * spec, and the width spec is ignored; without a drawable, normal measuring applies.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.ceil

open class ScaleWidthImageView : AppCompatImageView {
    val TAG = javaClass.simpleName

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 按图片宽高比重新设定宽高
        val drawable = drawable
        if (drawable != null) {
            val height = MeasureSpec.getSize(heightMeasureSpec)
            // Rounded up. Example: height 90 with a 160×60 drawable gives ceil(90 × 160 / 60) =
            // 240.
            val width = ceil(height * drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()).toInt()
            setMeasuredDimension(width, height)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
