/*
 * Redraws the measurement chart on the activity's surface in one pass each time run is invoked.
 * Each pass clears the canvas, draws a green grid and then traces the activity's point list in
 * red. It holds the surface holder's monitor for the whole pass and the point list's monitor while
 * reading points, so code that synchronizes on either object waits until drawing ends. The elapsed
 * time of each pass is logged under the "runtime" tag.
 */
package app.dmm;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.Log;

import com.mireren.wanyongbiao.MainActivity;

public class ChartDrawer implements Runnable {
    public final MainActivity activity;
    public ChartDrawer(MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        double startTime = System.currentTimeMillis();
        synchronized (this.activity.surfaceHolder) {
            // lockCanvas returns null when the surface is not ready; in that case nothing is
            // drawn, posted or logged.
            Canvas lockCanvas = this.activity.surfaceHolder.lockCanvas();
            if (lockCanvas != null) {
                try {
                    // Drawing colour 0 in CLEAR mode wipes the previous frame to transparent
                    // pixels before anything new is drawn.
                    lockCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    // vertical grid lines every 70 px
                    int x = 0;
                    while (true) {
                        if (x >= this.activity.chartWidth) {
                            break;
                        }
                        float lineX = x;
                        // Vertical lines end at 99% of the height, where the bottom horizontal
                        // line is drawn.
                        lockCanvas.drawLine(lineX, 0, lineX, (float)(0.99d * this.activity.chartHeight), this.activity.greenPaint);
                        x += 70;
                    }
                    // horizontal grid lines at 0, 1/4, 1/2, 3/4 and the bottom
                    lockCanvas.drawLine(0, 0, (float)(this.activity.chartWidth * 0.99d), 0.0f, this.activity.greenPaint);
                    float quarterY = (float)(this.activity.chartHeight * 0.25d);
                    lockCanvas.drawLine(0, quarterY, (float)(this.activity.chartWidth * 0.99d), quarterY, this.activity.greenPaint);
                    float halfY = (float)(this.activity.chartHeight * 0.5d);
                    lockCanvas.drawLine(0, halfY, (float)(this.activity.chartWidth * 0.99d), halfY, this.activity.greenPaint);
                    float threeQuarterY = (float)(this.activity.chartHeight * 0.75d);
                    lockCanvas.drawLine(0, threeQuarterY, (float)(this.activity.chartWidth * 0.99d), threeQuarterY, this.activity.greenPaint);
                    float bottomY = (float)(this.activity.chartHeight * 0.99d);
                    lockCanvas.drawLine(0, bottomY, (float)(this.activity.chartWidth * 0.99d), bottomY, this.activity.greenPaint);
                    synchronized (this.activity.pointList) {
                        // each point is 2 px apart; a point without a successor is drawn alone
                        for (int i = 1; i < this.activity.pointList.size(); i++) {
                            Float previous = this.activity.pointList.get(i - 1).value;
                            Float current = this.activity.pointList.get(i).value;
                            // Null values are gaps: the last value before a gap gets a single dot,
                            // and a pair whose first value is null draws nothing. A list with
                            // fewer than two points draws nothing at all.
                            if (previous != null && current == null) {
                                float previousIndex = (float) (i - 1);
                                // y = chartOffset - value/scalemax * chartHeight/2. With chartOffset
                                // 200, chartHeight 400 and scalemax 10, a value of 5 gives 200 -
                                // 100 = 100.
                                lockCanvas.drawPoint(2.0f * previousIndex, this.activity.chartOffset - ((previous / this.activity.scalemax) * ((float) this.activity.chartHeight) / 2.0f), this.activity.redPaint);
                            } else if (!(previous == null || current == null)) {
                                float previousIndex = (float) (i - 1);
                                float startX = 2.0f * previousIndex;
                                float startY = this.activity.chartOffset - ((previous / this.activity.scalemax) * ((float) this.activity.chartHeight) / 2.0f);
                                // Point i sits at x = 2 * i, so the fifth point (index 4) is drawn
                                // at x = 8.
                                lockCanvas.drawLine(startX, startY, (float) (i * 2), this.activity.chartOffset - ((current / this.activity.scalemax) * ((float) this.activity.chartHeight) / 2.0f), this.activity.redPaint);
                            }
                        }
                    }
                }
                catch(Exception e) {
                    // An Exception thrown while drawing is only printed, and control falls through
                    // to the unlock below.
                    e.printStackTrace();
                }
                // The unlock is outside the try, so a locked canvas is posted and released even
                // after an Exception.
                this.activity.surfaceHolder.unlockCanvasAndPost(lockCanvas);
                Log.d("runtime", String.valueOf(System.currentTimeMillis() - startTime));
            }
        }
    }
}
