package app.dmm;

import com.mireren.wanyongbiao.MainActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows the history that ThresholdHistoryList hands on: the list's rows are replaced wholesale,
 * then redrawn.
 */
public class ListUpdateCallback implements Function1<List<?>, Unit> {
    public final MainActivity activity;

    public ListUpdateCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<?> items) {
        activity.stringsList.clear();
        activity.stringsList.addAll(items);
        activity.vlayoutItem.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
