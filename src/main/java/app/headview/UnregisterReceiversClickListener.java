/*
 * Calls the header's unregisterReceivers on any click, whichever view was clicked.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class UnregisterReceiversClickListener implements View.OnClickListener {
    public final HeadView headView;

    public UnregisterReceiversClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        headView.unregisterReceivers();
    }
}
