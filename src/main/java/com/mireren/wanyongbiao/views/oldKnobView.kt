/*
 * A dial view that splits the circle into ten 36-degree sectors. Touches set a clockwise angle
 * around the view centre, and releasing snaps it to the middle of a sector and reports that
 * sector's index to mListener. Drawing stacks a full-size bottom image, a triangle rotated to the
 * angle, and a top image with a wedge cut out at the angle so the layers beneath show through,
 * then an arrow image at the centre. The bitmaps, centre point, oval and triangle are built lazily
 * on the first onDraw from the size at that moment. Touch handling reads centerPoint, so a draw
 * must come before the first touch.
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
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.mireren.wanyongbiao.R
import kotlin.math.asin
import kotlin.math.sqrt

class oldKnobView : View {
    // 底蓝半透明色
    var grayBmp: Bitmap? = null

    // 跟随图
    var blueBmp: Bitmap? = null

    // 箭头图
    var arrowBmp_prototype: Bitmap? = null

    // 底图
    var bottomBmp: Bitmap? = null

    // 透空图
    var topBmp: Bitmap? = null

    // 箭头
    var arrowBmp: Bitmap? = null

    var oval: RectF? = null
    var paint: Paint? = null
    var path: Path? = null
    val TAG: String = oldKnobView::class.java.simpleName
    var centerPoint: Point? = null
    var lastPoint = Point()
    /**
     * Degrees clockwise from the 3 o'clock direction, the same convention Canvas.drawArc and
     * rotate use; 270 points straight up.
     */
    var angle = 270f // 旋钒的方向
    /**
     * At 36 degrees a full turn holds ten sectors, which the modulo 10 in dispatchTouchEvent
     * relies on.
     */
    var sweepAngle = 36f // 每一份的角度

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val a = context.theme.obtainStyledAttributes(
            attrs, R.styleable.KnobView, 0, 0
        )
        a.recycle()

        grayBmp = loadBitmap(context, R.drawable.outline_light_mode_24) // 底圖 - 灰透明色
        blueBmp = loadBitmap(context, R.drawable.outline_tap_and_play_24) // 底圖 - 蓝透明色１
        arrowBmp_prototype = loadBitmap(context, R.drawable.outline_history_24) // 箭头

        paint = Paint()
        path = Path()
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.FILL_AND_STROKE
        paint!!.color = Color.parseColor("#00FF00") // 默认为绿色
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        lastPoint[x] = y
        // 根据Point计算角度
        val tempX = lastPoint.x.toFloat() - centerPoint!!.x // 该坐标以圆点为坐标中心系。正右/负左
        val tempY = lastPoint.y.toFloat() - centerPoint!!.y // 该坐标以圆点为坐标中心系。正下/负上
        // asin of x over the distance gives -90..90 degrees; the branches below map it to 0..360
        // clockwise from the right.
        angle = (180 * asin(
            tempX / sqrt(
                (tempX * tempX).toDouble() + tempY.toDouble() * tempY.toDouble()
            )
        ) / Math.PI).toFloat()
        // A touch exactly at the centre makes the distance zero and the ratio NaN, which falls
        // back to 0.
        if (!java.lang.Float.isNaN(angle)) {
            // Upper half, for example directly above gives 0 + 270 = 270, and a point on the axis
            // to the right gives 90 + 270 = 360.
            if (tempX >= 0 && tempY <= 0 || tempX <= 0 && tempY <= 0) {
                angle += 270.toFloat() // 微调 270 度
            } else if (tempX <= 0 && tempY >= 0 || tempX >= 0 && tempY >= 0) {
                // Lower half, for example directly below gives 90 - 0 = 90, and a point on the
                // axis to the right gives 90 - 90 = 0.
                angle =
                    90f - angle // tempY 为正, 这里是初中的三角函数
            } else angle = 0f
        } else angle = 0f
        if (event.action == MotionEvent.ACTION_UP) { // 手离开后自动旋转到当前最接近的那份度数
            // Example: 200 gives floor(200 / 36) = 5, then 5 * 36 = 180, then plus 18 = 198, the
            // centre of that sector.
            angle = (angle / sweepAngle).toInt() * sweepAngle
            angle += sweepAngle / 2
        }
        invalidate()
        if (event.action == MotionEvent.ACTION_UP) { // turn 0 => psn 3
            // The top sector comes out as 0: a snapped 270 gives (7 + 3) % 10 = 0. A raw 360 snaps
            // to 378, giving (10 + 3) % 10 = 3.
            val sector = (((angle / sweepAngle).toInt() + 3) % 10)
            mListener?.onSectorSelected(sector)
            Log.e(TAG, "newpoi $sector")
        }
        return true
    }

    //触发onDraw
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // These bitmaps are scaled once to the size at the first draw and kept, so a later size
        // change does not rebuild them.
        if (bottomBmp == null) {
            bottomBmp = Bitmap.createScaledBitmap(this.blueBmp!!, width, height, true)
            if (this.blueBmp != null) this.blueBmp!!.recycle()
        }
        if (topBmp == null) {
            topBmp = Bitmap.createScaledBitmap(grayBmp!!, width, height, true)
            if (grayBmp != null) grayBmp!!.recycle()
        }
        if (arrowBmp == null) {
            // The arrow is scaled by the ratio of the view to the blue image, so an arrow and blue
            // image both 24 px wide on a 300 px view give a 300 px arrow.
            arrowBmp = Bitmap.createScaledBitmap(
                arrowBmp_prototype!!,
                (width * arrowBmp_prototype!!.width / blueBmp!!.width),
                (height * arrowBmp_prototype!!.height / blueBmp!!.height),
                true
            )
            arrowBmp_prototype!!.recycle()
            if (blueBmp != null) blueBmp!!.recycle()
        }
        // dispatchTouchEvent also reads this.
        if (centerPoint == null) {
            val loc = IntArray(2)
            getLocationOnScreen(loc)
            centerPoint = Point()
            centerPoint?.x = getWidth() / 2
            centerPoint?.y = getHeight() / 2
        }
        if (oval == null) {
            oval = RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
        }

        // 0.离屏layer开始绘制  saveCount最终要强制恢复到saveCount时的状态，并且出栈，销毁快照
        val saveCount = canvas.saveLayer(
            0f, 0f, width.toFloat(), height.toFloat(), paint, Canvas.ALL_SAVE_FLAG
        )
        // 1.1 焦点层
        canvas.drawBitmap(bottomBmp!!, 0f, 0f, paint)
        // 2.1 跟随层计算
        val deltaY = height * 0.16f
        canvas.save()
        // The triangle is built pointing up, so rotating by angle - 270 turns it toward angle; at
        // 270 there is no rotation.
        canvas.rotate(angle - 270, centerPoint!!.x.toFloat(), centerPoint!!.y.toFloat())
        // Built only once: the apex sits deltaY (16% of the height) above the centre, and the base
        // spans deltaY / √2 to each side.
        if (pathTriangle == null) {
            pathTriangle = Path()
            pathTriangle!!.moveTo(
                (centerPoint!!.x.toDouble() - deltaY.toDouble() / Math.pow(2.0, 0.5)).toFloat(),
                centerPoint!!.y.toFloat()
            )
            pathTriangle!!.lineTo(centerPoint!!.x.toFloat(), centerPoint!!.y - deltaY)
            pathTriangle!!.lineTo(
                (centerPoint!!.x.toDouble() + deltaY.toDouble() / Math.pow(2.0, 0.5)).toFloat(),
                centerPoint!!.y.toFloat()
            )
        }
        canvas.drawPath(pathTriangle!!, paint!!)
        canvas.restore()
        // 2.2恢复跟随层，出栈
        // 2 透空层
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), paint, Canvas.ALL_SAVE_FLAG)
        canvas.drawBitmap(cleanBitmap, 0f, 0f, paint)
        canvas.restoreToCount(saveCount)

        // 3 箭头
        canvas.drawBitmap(
            arrowBmp!!, centerPoint!!.x - arrowBmp!!.width / 2f,
            centerPoint!!.y - arrowBmp!!.height / 2f, paint
        )
    }

    //生成示例bitmap
    fun loadBitmap(context: Context, vectorDrawableId: Int): Bitmap {
        val bitmap: Bitmap
        // From API 21 the drawable is rendered at its intrinsic size; otherwise the resource is
        // decoded as a raster.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val vectorDrawable = context.getDrawable(vectorDrawableId)
            bitmap = Bitmap.createBitmap(
                vectorDrawable!!.intrinsicWidth,
                vectorDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
            vectorDrawable.draw(canvas)
        } else {
            bitmap = BitmapFactory.decodeResource(context.resources, vectorDrawableId)
        }
        return bitmap
    }

    //定义触角
    var pathTriangle: Path? = null

    //裁空层绘制
    val cleanBitmap: Bitmap
        get() {
            val ret = Bitmap.createBitmap(
                topBmp!!.width, topBmp!!.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(ret)
            val dstPaint = Paint()
            dstPaint.isAntiAlias = true
            val porterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            canvas.drawBitmap(topBmp!!, 0f, 0f, dstPaint)
            dstPaint.setXfermode(porterDuffXfermode)
            // Example: angle 198 clears the span from 180 to 216.
            canvas.drawArc(oval!!, angle - sweepAngle / 2, sweepAngle, true, dstPaint)
            return ret
        }

    interface OnSectorSelectedListener {
        fun onSectorSelected(sector: Int)
    }

    /**
     * Called only on ACTION_UP, with the index computed from the snapped angle.
     */
    var mListener: OnSectorSelectedListener? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions take the height spec, so the view is measured square from its height
        // constraint.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec)
    }
}
