package app.dmm;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;

import com.mireren.wanyongbiao.MainActivity;

/**
 * Draws a static red grid once, when the surface is created. surfaceChanged is empty, so a resize
 * does not redraw the grid.
 */
public class GridSurfaceCallback implements SurfaceHolder.Callback {
    public final MainActivity activity;

    public GridSurfaceCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface width goes into historyCapacity and the height into frameIndex. tickCount is
        // half the height, e.g. 400 px gives 200.
        activity.historyCapacity = activity.surfaceView.getWidth();
        activity.frameIndex = activity.surfaceView.getHeight();
        activity.tickCount = activity.frameIndex / 2;
        Log.d("surface", "WxH: " + activity.historyCapacity + " " + activity.frameIndex);

        activity.drawCanvas = holder.lockCanvas();

        synchronized (holder) {
            activity.drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // vertical grid lines every 40 px
            int x = 0;
            // Vertical lines go at x = 0, 40, 80… below the width. A 1080 px width gives 27 lines,
            // the last at 1040.
            while (x < activity.historyCapacity) {

                // Lines stop at 99% of the size so the last line stays inside the surface, e.g. y
                // = 396 on a 400 px surface.
                activity.drawCanvas.drawLine(x, 0, x, (float) (activity.frameIndex * 0.99), activity.redPaint);
                x += 40;
            }

            // horizontal lines at the top, quarters and bottom
            activity.drawCanvas.drawLine(0, 0, (float) (activity.historyCapacity * 0.99), 0, activity.redPaint);
            activity.drawCanvas.drawLine(0, (float) (activity.frameIndex * 0.25), (float) (activity.historyCapacity * 0.99), (float) (activity.frameIndex * 0.25), activity.redPaint);
            activity.drawCanvas.drawLine(0, (float) (activity.frameIndex * 0.5), (float) (activity.historyCapacity * 0.99), (float) (activity.frameIndex * 0.5), activity.redPaint);
            activity.drawCanvas.drawLine(0, (float) (activity.frameIndex * 0.75), (float) (activity.historyCapacity * 0.99), (float) (activity.frameIndex * 0.75), activity.redPaint);
            activity.drawCanvas.drawLine(0, (float) (activity.frameIndex * 0.99), (float) (activity.historyCapacity * 0.99), (float) (activity.frameIndex * 0.99), activity.redPaint);
        }

        if (activity.drawCanvas != null) {
            holder.unlockCanvasAndPost(activity.drawCanvas);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
