package c.a.n1;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class e {
    // Looked up by name: "number"
    public static final AtomicLongFieldUpdater a = AtomicLongFieldUpdater.newUpdater(e.class, "number");
    /**
     * Must stay a volatile long, or newUpdater rejects it when e is initialised.
     */
    private volatile long number = 1L;
}
