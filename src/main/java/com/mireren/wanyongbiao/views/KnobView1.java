/*
 * Draws a rotary selector and turns touches into one of ten 36-degree sectors. Each touch event
 * converts the finger position into an angle about the view's center, stores it in angle and
 * redraws; on release the angle snaps to the middle of its sector and the listener gets the sector
 * number. The first onDraw scales the loaded ring, dial and knob bitmaps to the canvas and sets
 * center and bounds, which touch handling and getClearBitmap rely on. Each draw composites the
 * dial, a rotated triangular pointer and the ring with a wedge cut out at the current angle, then
 * the knob on top.
 */
package com.mireren.wanyongbiao.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mireren.wanyongbiao.R;

public class KnobView1 extends View {

    public Context context;
    public Point center;
    public Point touchPoint = new Point();
    /**
     * Degrees in the canvas convention of rotate and drawArc: 0 points right, 90 down, 270 up, so
     * the pointer starts straight up.
     */
    public float angle = 270f;
    public RectF bounds;
    public Paint paint;
    public Path tickPath;
    public Bitmap sourceRing, ringBitmap;
    public Bitmap sourceKnob, knobBitmap;
    public Bitmap sourceDial, dialBitmap;
    public SectorSelectListener listener = null;

    public KnobView1(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnobView1(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        Resources.Theme theme = context.getTheme();
        TypedArray styledAttributes = theme.obtainStyledAttributes(
                attrs, R.styleable.KnobView, 0, 0);
        styledAttributes.recycle();
        // Source bitmaps load once here; scaled copies wait for onDraw, when the canvas size is
        // known.
        initResources();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both arguments are the height spec, so the measured width follows the height constraint.
        super.onMeasure(heightMeasureSpec, heightMeasureSpec);
    }

    public void setListener(SectorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int evtX = (int) event.getX();
        int evtY = (int) event.getY();
        touchPoint.x = evtX;
        touchPoint.y = evtY;
        // Offsets from center; with y growing downward, negative y means above the center.
        float x = evtX - center.x;
        float y = evtY - center.y;
        double lenHypotenuse = Math.sqrt(x * x + y * y);
        // x2 is the sine of the angle from the vertical axis, so asin gives -90 to 90 degrees, or
        // NaN for a touch exactly at the center (0/0).
        double x2 = x / lenHypotenuse;
        float dAngle = (float) (Math.asin(x2) * 180 / Math.PI);
        if (Float.isNaN(dAngle)) {
            dAngle = 0;
        } else if ((x >= 0 && y <= 0) || (x <= 0 && y <= 0)) {
            dAngle += 270;
        } else if ((x <= 0 && y >= 0) || (x >= 0 && y >= 0)) {
            dAngle = 90 - dAngle;
        }
        angle = dAngle;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // snap to the middle of the 36 degree sector
            int i = (int) ((angle / 36f));
            // For example 100 degrees gives i = 2 and snaps to 90; 359 gives i = 9 and snaps to
            // 342.
            int angleDegrees = i * 36 + 18;
            angle = angleDegrees;
        }
        invalidate();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (listener != null) {
                int i = (int) (angle / 36);
                // The snapped angle stays in its sector, so i is unchanged; adding 3 makes
                // straight up (i = 7) sector 0, right (i = 0) sector 3 and down (i = 2) sector 5.
                // A raw 360 snaps to 378, i = 10, and still gives sector 3.
                int sector = (i + 3) % 10;
                listener.onSectorSelected(sector);
            }
        }
        // Every event is consumed without calling super, so onTouchEvent never runs for this view.
        return true;
    }

    public final Bitmap loadBitmap(Context context, int resid) {
        Bitmap ressourceBitmap = null;
        // API 21+ rasterises the drawable at its intrinsic size, which must be positive; this also
        // handles vector drawables that BitmapFactory cannot decode.
        if (Build.VERSION.SDK_INT >= 21) {
            Drawable drawable = context.getDrawable(resid);
            ressourceBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(ressourceBitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } else {
            ressourceBitmap = BitmapFactory.decodeResource(context.getResources(), resid);
        }
        return ressourceBitmap;
    }

    public final void initResources() {
        sourceRing = loadBitmap(context, 2131165336);
        sourceDial = loadBitmap(context, 2131165439);
        sourceKnob = loadBitmap(context, 2131165283);
        // One opaque green fill-and-stroke paint serves for the layers, the pointer and every
        // bitmap draw.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#00FF00"));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (dialBitmap == null) {
            dialBitmap = Bitmap.createScaledBitmap(
                    sourceDial, canvas.getWidth(), canvas.getHeight(), true);
            sourceDial.recycle();
        }
        if (ringBitmap == null) {
            ringBitmap = Bitmap.createScaledBitmap(
                    sourceRing, canvas.getWidth(), canvas.getHeight(), true);
            sourceRing.recycle();
        }
        if (knobBitmap == null) {
            // The knob keeps its size relative to the dial: a 100-pixel knob from a 400-pixel dial
            // on an 800-pixel canvas becomes 200 pixels.
            knobBitmap = Bitmap.createScaledBitmap(sourceKnob,
                    (sourceKnob.getWidth() * canvas.getWidth()) / sourceDial.getWidth(),
                    (sourceKnob.getHeight() * canvas.getHeight()) / sourceDial.getHeight(), true);
            sourceKnob.recycle();
            sourceDial.recycle();
        }
        if (center == null) {
            int[] wndViewOff = new int[2];
            getLocationOnScreen(wndViewOff);
            center = new Point();
            center.x = canvas.getWidth() / 2;
            center.y = canvas.getHeight() / 2;
        }
        // The pointer is 16% of the view height long, and its half-base equals that length since 2
        // to the power 0 is 1.
        float pointLen = getHeight() * 0.16f;
        if (bounds == null) {
            bounds = new RectF(0, 0, getWidth(), getHeight());
        }

        // This outer layer gathers the dial, pointer and masked ring so they composite together
        // before the knob goes on top.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint,
                Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(dialBitmap, 0, 0, paint);
        canvas.save();
        // The path is built pointing up, which is 270 here, so rotating by angle - 270 aims it at
        // the current angle.
        canvas.rotate(angle - 270, center.x, center.y);
        if (tickPath == null) {
            tickPath = new Path();
            tickPath.moveTo(center.x - pointLen / (float) Math.pow(2, 0), center.y);
            tickPath.lineTo(center.x, center.y - pointLen);
            tickPath.lineTo(center.x + pointLen / (float) Math.pow(2, 0), center.y);
        }
        canvas.drawPath(tickPath, paint);
        // Undoes only the rotation, so the ring and knob are drawn unrotated.
        canvas.restore();
        canvas.saveLayer(0, 0, getWidth(), getHeight(), paint,
                Canvas.ALL_SAVE_FLAG);

        // The ring covers the dial except in the cleared wedge, where the dial and pointer show
        // through.
        canvas.drawBitmap(getClearBitmap(), 0, 0, paint);
        // Pops both saved layers at once, compositing the inner ring layer and then the outer one
        // onto the canvas.
        canvas.restoreToCount(saveCount);

        canvas.drawBitmap(knobBitmap, center.x - knobBitmap.getWidth() / 2,
                center.y - knobBitmap.getHeight() / 2, paint);
    }

    /**
     * Builds a fresh ring-sized copy of ringBitmap on each call, with the wedge from angle - 18 to
     * angle + 18 made transparent; it needs ringBitmap and bounds from onDraw.
     */
    public Bitmap getClearBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(ringBitmap.getWidth(),
                ringBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvasClear = new Canvas(bitmap);
        Paint mPaint = new Paint();
        mPaint.setAntiAlias(true);
        PorterDuffXfermode mMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        canvasClear.drawBitmap(ringBitmap, 0, 0, mPaint);
        mPaint.setXfermode(mMode);
        // With useCenter true the cut is a pie slice reaching the center of bounds, and drawArc
        // shares the touch math's 0-right clockwise angles, so the gap lines up with the pointer.
        canvasClear.drawArc(bounds, (angle - 18), 36, true, mPaint);
        return bitmap;
    }

    public interface SectorSelectListener {
        void onSectorSelected(int sector);
    }
}
