package androidx.appcompat.app;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * On every scroll change, hands the scrolled view with the up and down indicator views to
 * AlertController.manageScrollIndicators.
 */
public class ScrollAnchorListener implements NestedScrollView.OnScrollChangeListener {

    public final View scrollIndicatorUp;
    public final View scrollIndicatorDown;

    public ScrollAnchorListener(AlertController alert, View scrollIndicatorUp, View scrollIndicatorDown) {
        this.scrollIndicatorUp = scrollIndicatorUp;
        this.scrollIndicatorDown = scrollIndicatorDown;
    }

    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        AlertController.manageScrollIndicators(nestedScrollView, scrollIndicatorUp, scrollIndicatorDown);
    }
}
