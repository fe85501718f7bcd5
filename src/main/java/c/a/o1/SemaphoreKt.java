package c.a.o1;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SemaphoreKt {
    public static final int a;

    static {
        // a is always 0; the results of the systemProp calls below are discarded.
        a = 0;
        SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
        SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    }
}
