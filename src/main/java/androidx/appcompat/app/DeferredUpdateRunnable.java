package androidx.appcompat.app;

import android.view.View;

/**
 * Same call as the scroll listeners, made on controller.mListView, wrapped as a Runnable to run later.
 */
public class DeferredUpdateRunnable implements Runnable {

    public final AlertController controller;
    public final View scrollIndicatorUp;
    public final View scrollIndicatorDown;

    public DeferredUpdateRunnable(AlertController controller, View scrollIndicatorUp, View scrollIndicatorDown) {
        this.controller = controller;
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.scrollIndicatorDown = scrollIndicatorDown;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.mListView, scrollIndicatorUp, scrollIndicatorDown);
    }
}
