package c.a.o1;

public final class c_2 {
    public static final int a;

    static {
        // a is always 0; the results of the V calls below are discarded.
        a = 0;
        b.a.a.a.t0.m.m1.c_2.V("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null);
        b.a.a.a.t0.m.m1.c_2.V("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null);
    }
}
