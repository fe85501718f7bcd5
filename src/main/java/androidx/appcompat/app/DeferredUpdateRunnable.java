package androidx.appcompat.app;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Same call as the scroll listeners, made on controller.mListView, wrapped as a Runnable to run later.
 */
public class DeferredUpdateRunnable implements Runnable {

    public final AlertController controller;
    public final View firstView;
    public final View secondView;

    public DeferredUpdateRunnable(AlertController controller, View firstView, View secondView) {
        this.controller = controller;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public void run() {
        AlertController.manageScrollIndicators(controller.mListView, firstView, secondView);
    }
}
