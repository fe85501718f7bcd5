package app.alert.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController;

/**
 * Forwards the clicked position to params.m, then calls dismiss on controller.b unless params.o is
 * true.
 */
public class AlertItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertController.b_2 params;
    public final AlertController controller;

    public AlertItemClickListener(AlertController.b_2 params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        params.m.onClick(controller.b, position);
        if (!params.o) {
            controller.b.dismiss();
        }
    }
}
