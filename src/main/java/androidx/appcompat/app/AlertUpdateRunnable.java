package androidx.appcompat.app;

import android.view.View;

/**
 * Same call as the scroll listeners, made on controller.mScrollView, wrapped as a Runnable to run later.
 */
public class AlertUpdateRunnable implements Runnable {

    public final AlertController controller;
    public final View scrollIndicatorUp;
    public final View scrollIndicatorDown;

    public AlertUpdateRunnable(AlertController controller, View scrollIndicatorUp, View scrollIndicatorDown) {
        this.controller = controller;
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.scrollIndicatorDown = scrollIndicatorDown;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.mScrollView, scrollIndicatorUp, scrollIndicatorDown);
    }
}
