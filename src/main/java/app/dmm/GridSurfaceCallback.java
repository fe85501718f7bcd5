/*
 * Draws a red grid once, when the surface is first created, after storing the surface size and
 * zero-line offset in public fields of the activity. The canvas is locked, cleared to transparent,
 * drawn on and then posted. Vertical lines fall every 40 px, and horizontal lines sit at 0, 25,
 * 50, 75 and 99 percent of the height. Resizes and destruction are ignored, so the grid and stored
 * sizes stay as they were at creation.
 */
package app.dmm;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.SurfaceHolder;

import com.mireren.wanyongbiao.MainActivity;

public class GridSurfaceCallback implements SurfaceHolder.Callback {
    public final MainActivity activity;

    public GridSurfaceCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface width goes into chartWidth and the height into chartHeight. chartOffset, the
        // chart's zero line, is half the height, e.g. 400 px gives 200.
        activity.chartWidth = activity.surfaceView.getWidth();
        activity.chartHeight = activity.surfaceView.getHeight();
        activity.chartOffset = activity.chartHeight / 2;
        Log.d("surface", "WxH: " + activity.chartWidth + " " + activity.chartHeight);

        // The locked canvas is kept on the activity, not in a local variable.
        activity.canvas = holder.lockCanvas();

        synchronized (holder) {
            activity.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            // vertical grid lines every 40 px
            int x = 0;
            while (x < activity.chartWidth) {

                // A width of 400 gives lines at x = 0, 40, ..., 360, ten in all; each stops at 99
                // percent of the height, level with the bottom horizontal line.
                activity.canvas.drawLine(x, 0, x, (float) (activity.chartHeight * 0.99), activity.redPaint);
                x += 40;
            }

            // horizontal lines at the top, quarters and bottom
            activity.canvas.drawLine(0, 0, (float) (activity.chartWidth * 0.99), 0, activity.redPaint);
            activity.canvas.drawLine(0, (float) (activity.chartHeight * 0.25), (float) (activity.chartWidth * 0.99), (float) (activity.chartHeight * 0.25), activity.redPaint);
            activity.canvas.drawLine(0, (float) (activity.chartHeight * 0.5), (float) (activity.chartWidth * 0.99), (float) (activity.chartHeight * 0.5), activity.redPaint);
            activity.canvas.drawLine(0, (float) (activity.chartHeight * 0.75), (float) (activity.chartWidth * 0.99), (float) (activity.chartHeight * 0.75), activity.redPaint);
            activity.canvas.drawLine(0, (float) (activity.chartHeight * 0.99), (float) (activity.chartWidth * 0.99), (float) (activity.chartHeight * 0.99), activity.redPaint);
        }

        // Posting hands the drawn frame to the surface and releases the lock taken by lockCanvas.
        if (activity.canvas != null) {
            holder.unlockCanvasAndPost(activity.canvas);
        }
    }

    /**
     * Nothing is recomputed here, so chartWidth, chartHeight and chartOffset keep their creation
     * values after a size change.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
