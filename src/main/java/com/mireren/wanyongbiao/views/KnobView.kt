/*
 * Draws a rotary selector knob and turns touches into one of nine values. Touch handling converts
 * the finger position into an angle around the view centre and snaps it to a 40-degree segment. On
 * release it reports a value through both the listener and the callback. onDraw lazily scales the
 * loaded bitmaps to the view size, then stacks the blue base, a rotated green triangle, the gray
 * face with a wedge cleared at the current angle, and the centred arrow. The centre point and oval
 * exist only after the first draw, so touch handling depends on it.
 */
package com.mireren.wanyongbiao.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.mireren.wanyongbiao.R
import kotlin.math.asin
import kotlin.math.sqrt

class KnobView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {

    val TAG: String = KnobView::class.java.simpleName

    var grayBmp: Bitmap? = null //未选中的灰原
    var blueBmp: Bitmap? = null //选中的蓝圆
    var arrowBmp: Bitmap? = null //箭头图标
    var arrowBmp_prototype: Bitmap? = null
    /**
     * Width of one segment; 360 / 40 gives the nine positions that the value mapping in
     * dispatchTouchEvent wraps with % 9.
     */
    var sweepAngle = 40f    //扫过的角度
    var topBmp: Bitmap? = null
    var bottomBmp: Bitmap? = null
    var paint: Paint? = null
    var path: Path? = null
    var oval: RectF? = null
    var centerPoint: Point? = null
    /**
     * Angle in canvas degrees, with 0 pointing right and values growing clockwise, so 270 points
     * straight up.
     */
    var angle: Float = 270f
    val oldAngle = angle
    var lastPoint = Point()
    var pathTriangle: Path? = null
    var mListener: OnValueChangedListener? = null

    /**
     * On API 21 and later, rasterizes the drawable into an ARGB bitmap at its intrinsic size; on
     * older levels it decodes the resource directly.
     */
    fun loadBitmap(context: Context, vectorDrawableId: Int): Bitmap {
        val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val vectorDrawable = context.getDrawable(vectorDrawableId)
            Bitmap.createBitmap(vectorDrawable!!.intrinsicWidth,
                    vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
                vectorDrawable.draw(canvas)
            }
        } else {
            BitmapFactory.decodeResource(context.resources, vectorDrawableId)
        }
        return bitmap
    }

    //裁剪图层
    val cleanBitmap: Bitmap
        get() {
            // Copy of the scaled gray face with a pie wedge, sweepAngle wide and centred on angle,
            // erased by CLEAR, so the blue base shows through only in the selected segment. Needs
            // topBmp and oval, which onDraw sets before using this.
            val bitmap = Bitmap.createBitmap(topBmp!!.width,
                    topBmp!!.height,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            val paint = Paint()
            paint.isAntiAlias = true
            val mode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(topBmp!!, 0f, 0f, paint)
            paint.xfermode = mode
            canvas.drawArc(oval!!, angle - sweepAngle / 2, sweepAngle, true, paint)
            return bitmap
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.KnobView, 0, 0).apply {
            try {
            } finally {
                recycle()
            }
        }
        grayBmp = loadBitmap(context, R.drawable.band)
        blueBmp = loadBitmap(context, R.drawable.ic_sel_band_v)
        arrowBmp_prototype = loadBitmap(context, R.drawable.arrow)
        paint = Paint()
        path = Path()
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.FILL_AND_STROKE
        paint?.color = Color.parseColor("#00FF00")

    }

    var smooth: Boolean = false

    var callback: (arg: Int) -> Unit = {}

    /**
     * Consumes every touch and returns true, so all events of a gesture arrive here. Relies on
     * centerPoint, which is only set during the first draw.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        lastPoint.x = x
        lastPoint.y = y
        val pointX = lastPoint.x.toFloat() - centerPoint!!.x
        val pointY = lastPoint.y.toFloat() - centerPoint!!.y
        val distance = sqrt(pointX * pointX + pointY * pointY.toDouble())
        //获取在下面应用中的正角角度
        val touchAngle = (asin(pointX / distance) * 180 / Math.PI).toFloat()//获取点所在的角度
        //根据象限，求出在360度方位内的实际角度
        if (!touchAngle.isNaN()) {
            // asin gives -90..90 from the horizontal offset alone, so the sign of pointY picks the
            // half. Above the centre it adds 270, so straight up gives 270 and the right edge 360.
            // Below it takes 90 minus, so straight down gives 90.
            if (pointX >= 0 && pointY <= 0 || pointX <= 0 && pointY <= 0) {
                angle = touchAngle + 270
            } else if (pointX <= 0 && pointY >= 0 || pointX >= 0 && pointY >= 0) {
                angle = 90 - touchAngle
            } else {
                angle = 0f
            }
        } else {
            // asin yields NaN when the touch is exactly at the centre, because distance is then 0.
            angle = 0f
        }
        // Snap to the segment unless smooth rotation is on and the finger is still down
        if (!smooth || (smooth && event.action == MotionEvent.ACTION_UP)) {
            // Floors to the segment start and adds 30: for example 275 / 40 = 6.875 floors to 6,
            // and 6 * 40 + 30 = 270.
            angle = (angle / sweepAngle).toInt() * sweepAngle + 30
        }
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) {
            // Maps the segment to a value: 270 gives index 6 and (6 + 3) % 9 = 0, 310 gives 1, and
            // 30 gives index 0 and value 3, so values rise clockwise from the top.
            val index = (angle / sweepAngle).toInt()
            val value = (index + 3) % 9
            mListener?.onValueChanged(value)
            callback(value)
        }
        return true
    }

    /**
     * Green triangle drawn in a canvas 1.3 times the arrow size. The path points up, and the
     * canvas is rotated about its centre by angle - 270, so at 270 it stays upright and otherwise
     * follows the knob. Needs arrowBmp from onDraw.
     */
    val triangle: Bitmap
        get() {
            val width = (arrowBmp!!.width * 1.3f).toInt()
            val height = (arrowBmp!!.height * 1.3f).toInt()
            val midX = width / 2f
            val midY = height / 2f
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            //创建Path
            canvas.rotate(angle - 270, midX, midY)
            val path = Path()
            path.moveTo(width / 10 + 0f, midY)
            path.lineTo(midX, 0f)
            path.lineTo(width * 9f / 10f, midY)
            //关闭路径
            path.close()
            canvas.drawPath(path, paint!!)
            return bitmap
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Scaled copies are made once, on the first draw, at the size then in effect; the null
        // checks keep later draws from rebuilding them.
        if (bottomBmp == null) {
            bottomBmp = Bitmap.createScaledBitmap(blueBmp!!, width, height, true)
            blueBmp?.recycle()
        }
        if (topBmp == null) {
            topBmp = Bitmap.createScaledBitmap(grayBmp!!, width, height, true)
            grayBmp?.recycle()
        }
        if (arrowBmp == null) {
            // The arrow keeps its proportion to the blue artwork: on each axis it is scaled by the
            // view size over the blue source size.
            arrowBmp = Bitmap.createScaledBitmap(arrowBmp_prototype!!, (arrowBmp_prototype!!.width * width) / blueBmp!!.width, (arrowBmp_prototype!!.height * height) / blueBmp!!.height, true)
            arrowBmp_prototype!!.recycle()
            blueBmp?.recycle()
        }
        if (centerPoint == null) {
            val parentArray = IntArray(2)
            getLocationOnScreen(parentArray)
            centerPoint = Point()
            // The centre is in view coordinates, matching event.x and event.y in
            // dispatchTouchEvent.
            centerPoint?.x = width / 2
            centerPoint?.y = height / 2
        }

        if (oval == null) {
            oval = RectF(0f, 0f, width.toFloat(), height.toFloat())
        }


        // Inside one layer it draws the blue base, the triangle, the gray face with its open
        // wedge, then the arrow on top, each covering what came before.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(bottomBmp!!, 0f, 0f, paint)
        canvas.save()
        val triangleBmp = triangle
        canvas.drawBitmap(triangleBmp, centerPoint!!.x - triangle.width / 2f, centerPoint!!.y - triangle.height / 2f, paint)
        //裁剪黄图层
        canvas.drawBitmap(cleanBitmap, 0f, 0f, paint)
        canvas.drawBitmap(arrowBmp!!, centerPoint!!.x - arrowBmp!!.width / 2f, centerPoint!!.y - arrowBmp!!.height / 2f, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passes the height spec for both axes, so the width is measured by the same rules as the
        // height.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }

    interface OnValueChangedListener {
        fun onValueChanged(value: Int)
    }
}
