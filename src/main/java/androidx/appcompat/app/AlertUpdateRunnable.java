package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Same call as the scroll listeners, made on controller.mScrollView, wrapped as a Runnable to run later.
 */
public class AlertUpdateRunnable implements Runnable {

    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public AlertUpdateRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.mScrollView, firstView, secondView);
    }
}
