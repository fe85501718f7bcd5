/*
 * Passes any click on the view it is attached to on to the exit button's click listener, whichever
 * view was clicked.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class ClickForwarder implements View.OnClickListener {
    public final HeadView headView;

    public ClickForwarder(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        headView.exitBtn.callOnClick();
    }
}
