package app.dmm;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * History of the stable readings that ThresholdList reports: keeps the last maxSize of them and
 * hands the whole list to callback after each add, so a screen can redraw its history.
 */
public final class ThresholdHistoryList<T> {
    public final int maxSize;
    public final List<T> items;
    public Function1<? super List<?>, Unit> callback = ListObserver.INSTANCE;

    public ThresholdHistoryList() {
        this(null, 0, 3);
    }

    /** Same flags as ThresholdList: bit 0 creates the backing list, bit 1 forces maxSize to 6. */
    public ThresholdHistoryList(final List list, int maxSize, int flags) {
        this.items = (flags & 0x1) != 0x0 ? new ArrayList<>() : null;
        if ((flags & 0x2) != 0x0) {
            maxSize = 6;
        }
        this.maxSize = maxSize;
    }

    /** Appends t, drops the oldest entry beyond maxSize, then reports the list. */
    public final boolean add(final T t) {
        items.add(t);
        if (items.size() > maxSize) {
            items.remove(0);
        }
        callback.invoke(items);
        return true;
    }
}
