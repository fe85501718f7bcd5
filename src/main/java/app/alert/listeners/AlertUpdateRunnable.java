package app.alert.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Same call as the scroll listeners, made on controller.A, wrapped as a Runnable to run later.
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
        AlertController.c(controller.A, firstView, secondView);
    }
}
