/*
 * Plots a scrolling trace of recent samples inside a gridded box, with the vertical scale labelled
 * ±currentMaxValue. addValue appends a sample, drops the oldest samples beyond dataCount and
 * recomputes the scale from the largest magnitude still held. onDraw lays out the box on its first
 * call, which also sets dataCount, then draws the grid, the labels and a line through every held
 * sample. The values list is locked while samples are removed and while it is drawn.
 */
package com.mireren.wanyongbiao.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.absoluteValue

/**
 *  预览
 */
class EcgView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    var centerY = 0
    internal var TAG = EcgView::class.java.simpleName
    val textPaint = Paint()
    val mPaint = Paint()
    val mBoxPaint = Paint()
    var mGridColor = Color.parseColor("#202020")
    var mSGridColor = Color.parseColor("#092100")
    var mBackgroundColor = Color.BLACK

    var mGridWidth = 50
    var mSGridWidth = 5 * 2
    var currentMaxValue = 10
    val linePaint = Paint()
    var scale = 1.5f
    var rate = 6.0F
    var dataCount: Int = 0
    val values = mutableListOf<Float>()
    var startY = 0
    var stopY = 0
    var startX = 0
    var stopX = 0
    var mWidth = 0
    var mHeight = 0
    var mCanvas: Canvas? = null
    var unit = " V"

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * dataCount is 0 until the first draw, so every sample added before then is removed at once
     * and the trace stays empty.
     */
    fun addValue(value: Float) {
        values.add(value)
        val temMax = computeScale(abs(value)).toFloat()
        // This running maximum is replaced below whenever samples remain, so the scale can also
        // shrink as large samples scroll out.
        currentMaxValue = if (currentMaxValue > temMax) currentMaxValue else temMax.toInt()
        while (values.size > dataCount) {
            synchronized(values) {
                values.removeAt(0)
            }
        }
        val map = values.map { abs(it) }
        val maxMagnitude = map.maxOrNull()
        if (maxMagnitude != null) {
            currentMaxValue = computeScale(maxMagnitude)
        }

    }


    init {
        textPaint.textSize = 20f
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.RIGHT
        textPaint.color = Color.parseColor("#ffffff")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        scale = context.resources.displayMetrics.density
        mPaint.color = mSGridColor
        mPaint.strokeWidth = 2f
        // m and n count grid cells across the full view size reported by onSizeChanged, not just
        // the box.
        val m = mWidth / mGridWidth
        linePaint.color = Color.parseColor("#FF1F1F")
        linePaint.strokeWidth = 2f
        linePaint.isAntiAlias = true
        val n = mHeight / mGridWidth
        mPaint.color = mGridColor
        mPaint.strokeWidth = 2f

        // The box is computed once, and its vertical extent is the largest multiple of 50 px above
        // and below the centre. For example, height 480 gives half 240, startY 40 and stopY 440,
        // and width 800 gives startX 100 and stopX 800.
        if (mCanvas == null) {
            mCanvas = canvas
            val half = height / 2
            startY = half - half / mGridWidth * mGridWidth
            stopY = half / mGridWidth * mGridWidth + half
            startX = mGridWidth * 2
            stopX = (width - startX) / mGridWidth * mGridWidth + startX
            centerY = height / 2
            //设置数据数量
            dataCount = ((stopX - startX) / scale / rate).toInt() + 1
            mBoxPaint.color = Color.parseColor("#383D39")
            mBoxPaint.style = Paint.Style.FILL_AND_STROKE
            mBoxPaint.strokeWidth = 1f
            mBoxPaint.isAntiAlias = true
            mBoxPaint.strokeCap = Paint.Cap.ROUND
        }
        canvas.drawRect(startX.toFloat(), startY.toFloat(), stopX.toFloat(), stopY.toFloat(), mBoxPaint)
        for (i in 0..m) {
            canvas.drawLine(
                startX.toFloat() + i * mGridWidth,
                startY.toFloat(),
                startX.toFloat() + i * mGridWidth,
                stopY.toFloat(),
                mPaint
            )
        }
        for (i in 0..n) {
            canvas.drawLine(
                startX.toFloat(),
                startY.toFloat() + i * mGridWidth,
                stopX.toFloat(),
                startY.toFloat() + i * mGridWidth,
                mPaint
            )
        }
        // Baseline offset for the labels: the text size in dp, rounded, so 20 px at density 2
        // gives 10.
        val f = (textPaint.textSize / context.resources.displayMetrics.density + 0.5f).toInt().toFloat()
        val max = "$currentMaxValue $unit "
        val zero = "0 $unit "
        val min = "- $currentMaxValue $unit "
        //画出正负刻度
        canvas.drawText(zero, startX.toFloat(), centerY.toFloat() + f, textPaint)
        canvas.drawText(max, startX.toFloat(), startY.toFloat() + f + 3, textPaint)
        canvas.drawText(min, startX.toFloat(), stopY.toFloat() - 3, textPaint)

        if (values.size > 0) {
            // M is half the box height, so ±currentMaxValue lands on the box top and bottom. With
            // M 200 and a scale of 40, a sample of 20 is drawn 100 px above the centre.
            val M = centerY - startY.toFloat()
            synchronized(values) {
                for (i in 0 until values.size) {
                    val t = values[i] / currentMaxValue * M
                    //因为绘制点的时候 也要绘制一个点，不然无法显示第一个点
                    if (i == 0) {
                        //绘制第一个点
                        canvas.drawPoint(
                            startX.toFloat(),
                            centerY - values[0] / currentMaxValue * M,
                            linePaint
                        )
                    } else {
                        // Each segment joins the previous sample to this one, spaced scale * rate
                        // px apart.
                        canvas.drawLine(
                            startX + (i - 1) * scale * rate,
                            centerY - values[i - 1] / currentMaxValue * M,
                            startX + i * scale * rate,
                            centerY - t,
                            linePaint
                        )
                    }

                }
            }
        }
    }

    /**
     * Rounds a magnitude up to its leading digit plus one at that digit's place: 37.2 gives 40,
     * 9.5 gives 10 and 0.4 gives 1, while anything from 1000 up gives 1000. The result is
     * therefore never 0, which keeps the divisions in onDraw defined.
     */
    fun computeScale(magnitude: Float): Int {
        if (magnitude >= 1000) return 1000
        var length = magnitude.toInt().absoluteValue.toString()
        var capacity = length.length
        var high = Integer.parseInt(length.substring(0, 1)) + 1
        for (i in 0 until capacity - 1) {
            high *= 10
        }

        return high
    }

    /**
     * Stored for the grid-line counts used in onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mWidth = w
        mHeight = h
        super.onSizeChanged(w, h, oldw, oldh)
    }

}
