/*
 * Draws a meter face: a ticked arc across the top of the view with six numeric labels, a needle
 * whose angle follows the value, and the formatted reading with a unit, followed by mFreq.
 * Assigning value derives the sign, the full-scale range (10, 100 or 1000) and the needle
 * fraction. onDraw reads those fields together with overRange and colorMode. The circle's geometry
 * comes from the view size on the first draw and is reused after that.
 */
package com.mireren.wanyongbiao.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.mireren.wanyongbiao.R
import kotlin.math.abs
import kotlin.math.pow

/**
 * 十位半转盘 表盘
 *
 */
class DialView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    /**
     * When this is true, the reading shows overRangeText plus unit in red, and the needle is
     * pinned to the right end of the arc.
     */
    @JvmField
    var overRange = false
    /**
     * The range comes from the digit count of the integer part, capped at three. For example,
     * -42.7 gives 2 digits, maxValue 100, valuePercent 0.427 and positive false, while 0.5 gives
     * "0", so maxValue 10 and valuePercent 0.05.
     */
    var value = 0f
        set(value) {
            field = value
            positive = 0 <= value
            val integerPart = abs(value).toInt()
            var capacity = integerPart.toString().length
            capacity = if (capacity > 3) 3 else capacity
            maxValue = (10.0.pow(capacity)).toInt()
            valuePercent = (abs(value) / maxValue)
        }
    var valuePercent = 0f //放大点 当前量程maxValue 0.0-1.0之间
    var oval: RectF? = null
    private var canvas: Canvas? = null
    private var viewHeight = 0f
    private var viewWidth = 0f

    private var centerY = 0f
    private var centerX = 0f
    private var tickRadius = 0f
    /**
     * Distance in pixels from the top of the view down to the top of the arc.
     */
    private var margin = 60f
    /**
     * Degrees spanned by the ticks, centred on straight up; moreAngle extends the outer arc by
     * that many degrees on each side.
     */
    private var sweepAngle = 70f
    var moreAngle = 2
    var formatString: String = "%.3f"
    private var maxValue = 10
    var unit = " V"
    private var positive = true
    var mFreq = ""
    var scale = 1.5f
    /**
     * Read from the rangeText attribute in init, and left empty when that attribute is absent.
     */
    private var overRangeText = ""
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DialView, 0, 0)
        overRangeText = typedArray.getString(R.styleable.DialView_rangeText) ?: overRangeText
        typedArray.recycle()
        val dm = context.resources.displayMetrics
        // scale must be set here, before the second init block runs, because labelPaint's text
        // size is 15 * scale.
        scale = dm.density
    }

    /**
     * Values are zero-padded to a width of 5, so 2 decimals renders 3.5 as "03.50". Any other
     * count uses no decimals and pads to 4, giving "0007" for 7.
     */
    fun setDecimalNumber(decimalNumber: Int) {
        formatString = when (decimalNumber) {
            1 -> "%05.1f"
            2 -> "%05.2f"
            3 -> "%05.3f"
            else -> "%04.0f"
        }
    }


    fun setOverRange(overRange: Boolean) {
        this@DialView.overRange = overRange
    }

    /**
     * Overrides the sign derived by the value setter until value is next assigned.
     */
    fun setPositive(positive: Boolean) {
        this@DialView.positive = positive
    }


    val formatedValue: String
        get() {
            val pattern = formatString
            var result: String? = null
            if (overRange) {
                result = overRangeText + unit
            } else {
                result = String.format(pattern, this@DialView.value)
                result += unit

            }
            return result
        }

    private val scalePaint = Paint()
    private val majorTickPaint = Paint()
    private val minorTickPaint = Paint()
    private var labelPaint = Paint()
    private val valuePaint = Paint()
    private val unitPaint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Geometry is computed only on the first draw and kept. The circle's radius is 2 *
        // viewHeight and its centre lies below the view at 2 * viewHeight + margin, so only the
        // top of the circle shows, with its highest point at margin.
        if (this.canvas == null) {
            this.canvas = canvas
            viewHeight = height.toFloat()
            viewWidth = width.toFloat()
            centerY = 2 * viewHeight + margin
            centerX = viewWidth / 2
            // 量程的点到圆心的距离R
            tickRadius = centerY - margin
        }
        if (oval == null)
            oval = RectF(centerX - 2 * viewHeight, margin, centerX + 2 * viewHeight, 4 * viewHeight + margin)
        canvas.save()
        //这个矩形是整个圆的外接方形
        // 画外围的表盘
        oval?.let {
            // With the defaults the arc starts at 270 - 35 - 2 = 233 degrees and sweeps 74,
            // reaching 2 degrees past the ticks on each side of straight up.
            canvas.drawArc(it, 270 - sweepAngle / 2 - moreAngle, sweepAngle + moreAngle * 2, false, scalePaint)
        }
        // Each tick is drawn vertically at the top while the canvas turns about the circle centre:
        // first to -35 degrees, then 1.4 degrees per step for 50 steps, ending at +35.
        canvas.rotate(-sweepAngle / 2.0f, centerX, centerY)
        for (i in 0..50) {
            // Every tenth tick, six in all, is labelled maxValue * i / 50 in integer math, so
            // maxValue 10 yields 0, 2, 4, 6, 8, 10. Each label is prefixed with "-" when positive
            // is false.
            if (i % 10 == 0) {
                // 十个大的刻度尺上写具体刻度数值
                canvas.drawText(
                    if (positive) (maxValue * i / 5 / 10).toString() else "-" + (maxValue * i / 5 / 10).toString(),
                    centerX,
                    centerY - tickRadius - labelPaint.measureText("1"),
                    labelPaint
                )
            }
            // 画大的刻度
            // 画小的刻度，每5个为一个大的刻度
            // 画出大的刻度
            val tickEnd = centerY - tickRadius + if (i % 5 == 0) 15 else 10
            val tickPaint = if (i % 5 == 0) majorTickPaint else minorTickPaint
            canvas.drawLine(centerX, tickEnd, centerX, centerY - tickRadius, tickPaint)
            if (i != 50) {
                canvas.rotate(sweepAngle / 50, centerX, centerY)
            }
        }
        canvas.restore()
        canvas.save()
        // 画表盘两处突出点
        canvas.rotate(-sweepAngle / 2f - moreAngle, centerX, centerY)
        canvas.drawLine(
            centerX,
            centerY - tickRadius - 30,
            centerX,
            centerY - tickRadius + 1,
            minorTickPaint
        )
        canvas.rotate(2 * (sweepAngle / 2f + moreAngle), centerX, centerY)
        canvas.drawLine(
            centerX,
            centerY - tickRadius - 30,
            centerX,
            centerY - tickRadius + 1,
            minorTickPaint
        )
        canvas.restore()
        var color = "#ffffff"
        // overRange takes priority over colorMode when choosing the colour of the reading.
        if (overRange) {
            color = "#ff0000"
            valuePaint.color = Color.parseColor(color)
        } else {
            when (colorMode) {
                dcolor.DBmd -> color = "#E60000"
                dcolor.HOld -> color = "#00E628"
                dcolor.Normal -> color = "#ffffff"
                dcolor.BOTH -> color = "#FFFF00"
            }
            valuePaint.color = Color.parseColor(color)
        }
        val textValue = formatedValue
        canvas.drawText(textValue, centerX, 2 * viewHeight / 3, valuePaint)

        // valuePaint is centre-aligned, so half the width of the reading plus "AA" places mFreq
        // just past the reading's right edge.
        val length = valuePaint.measureText(formatedValue + "AA") / 2

        canvas.drawText("  $mFreq", centerX + length, 2 * viewHeight / 3, unitPaint)
        // This overwrite lasts until the next assignment to value recomputes valuePercent.
        if (overRange) valuePercent = 1.0f
        canvas.save()
        // Maps the fraction onto the arc: 0 points at -35 degrees, 0.5 straight up and 1.0 at +35.
        // The needle runs from the centre to 30 px inside the arc.
        canvas.rotate(-sweepAngle / 2.0f + sweepAngle * valuePercent, centerX, centerY)

        canvas.drawLine(
            centerX,
            centerY,
            centerX,
            centerY - tickRadius + 30,
            majorTickPaint
        )
        canvas.restore()
    }


    /**
     * Takes effect on the next draw: DBmd is red, HOld green, BOTH yellow and Normal white.
     */
    fun setColorType(colorType: dcolor) {
        colorMode = colorType
    }

    enum class dcolor {
        BOTH, HOld, DBmd, Normal
    }

    private var colorMode = dcolor.Normal

    init {
        scalePaint.color = Color.parseColor("#ffffff")
        scalePaint.textSize = 20f
        scalePaint.isAntiAlias = true
        scalePaint.strokeWidth = 5f
        scalePaint.style = Paint.Style.STROKE

        majorTickPaint.color = Color.parseColor("#ffffff")
        majorTickPaint.isAntiAlias = true
        majorTickPaint.strokeWidth = 5f
        majorTickPaint.style = Paint.Style.STROKE
        majorTickPaint.strokeCap = Paint.Cap.ROUND

        minorTickPaint.strokeCap = Paint.Cap.ROUND
        minorTickPaint.color = Color.parseColor("#ffffff")
        //消除锯齿
        minorTickPaint.isAntiAlias = true
        minorTickPaint.strokeWidth = 2f
        minorTickPaint.style = Paint.Style.STROKE

        labelPaint.textSize = 15 * scale
        labelPaint.isAntiAlias = true
        labelPaint.color = Color.parseColor("#ffffff")
        labelPaint.textAlign = Paint.Align.CENTER

        // The reading is 50 dp rounded down to whole pixels, and the text beside it uses 20 dp.
        valuePaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 50f, context.resources
                .displayMetrics
        ).toInt().toFloat()
        valuePaint.isAntiAlias = true
        valuePaint.color = Color.parseColor("#FFFFFF")
        valuePaint.textAlign = Paint.Align.CENTER

        unitPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources
                .displayMetrics
        ).toInt().toFloat()
        unitPaint.isAntiAlias = true
        unitPaint.color = Color.parseColor("#FFFFFF")
        unitPaint.textAlign = Paint.Align.LEFT
    }
}
