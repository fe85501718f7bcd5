package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class MenuClickListener implements View.OnClickListener {
    public final HeadView headView;

    public MenuClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // Does nothing while no listener is set. Otherwise it reports a title click, whichever
        // view was clicked.
        if (headView.listener != null) {
            headView.listener.onTitleClick();
        }
    }
}
