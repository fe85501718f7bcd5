/*
 * Turns a tap on an alert's list row into a callback on the dialog, and closes the dialog
 * afterwards except in single-choice mode.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards the clicked position to params.mOnClickListener, then calls dismiss on
 * controller.mDialog unless params.mIsSingleChoice is true.
 */
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.AlertParams params;
    public final AlertController controller;

    public AlertItemClickListener(AlertController.AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The callback receives the dialog and the row position, not the view or id;
        // mOnClickListener must be non-null here.
        params.mOnClickListener.onClick(controller.mDialog, position);
        if (!params.mIsSingleChoice) {
            // Dismissal comes after the callback, so the callback runs while the dialog is still
            // open.
            controller.mDialog.dismiss();
        }
    }
}
