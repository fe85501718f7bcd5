/*
 * Keeps a list's up and down scroll indicators in step with its scroll position by handing the
 * stored indicator views to the shared AlertController routine on each scroll callback.
 */
package androidx.appcompat.app;

import android.view.View;
import android.widget.AbsListView;

/**
 * Passes the list with the up and down indicator views to AlertController.manageScrollIndicators on every scroll.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {

    public final View scrollIndicatorUp;
    public final View scrollIndicatorDown;

    public ListScrollListener(AlertController controller, View scrollIndicatorUp, View scrollIndicatorDown) {
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.scrollIndicatorDown = scrollIndicatorDown;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Ignored.
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The list passed in is the one that scrolled, so one instance serves whichever list it is
        // attached to.
        AlertController.manageScrollIndicators(absListView, scrollIndicatorUp, scrollIndicatorDown);
    }
}
