/*
 * TextView whose height follows its background's aspect ratio. The width comes from the width
 * spec, and the height spec is ignored; without a background, normal text measuring applies.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import kotlin.math.ceil

class ScaleTextHeightView : androidx.appcompat.widget.AppCompatTextView  {
    val TAG = ScaleTextHeightView::class.java.simpleName
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 按背景宽高比重新设定宽高
        val background = background
        if (background != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Rounded up. Example: width 400 with a 300×120 background gives ceil(400 × 120 / 300)
            // = 160.
            val height = ceil(width * background.intrinsicHeight.toFloat() / background.intrinsicWidth.toFloat()).toInt()
            setMeasuredDimension(width, height)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
