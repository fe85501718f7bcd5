package androidx.appcompat.app;

import android.view.View;
import android.widget.AbsListView;

import androidx.appcompat.app.AlertController;

/**
 * Passes the list with the up and down indicator views to AlertController.manageScrollIndicators on every scroll.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {

    public final View firstView;
    public final View secondView;

    public ListScrollListener(AlertController controller, View scrollIndicatorUp, View scrollIndicatorDown) {
        this.firstView = scrollIndicatorUp;
        this.secondView = scrollIndicatorDown;
    }

    /**
     * Only position changes matter; a state change alone needs no update.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Ignored.
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AlertController.manageScrollIndicators(absListView, firstView, secondView);
    }
}
