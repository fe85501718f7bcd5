package c.a.n1;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SeqNumber {
    // Looked up by name: "number"
    public static final AtomicLongFieldUpdater numberUpdater = AtomicLongFieldUpdater.newUpdater(SeqNumber.class, "number");
    /**
     * Must stay a volatile long, or newUpdater rejects it when SeqNumber is initialised.
     */
    private volatile long number = 1L;
}
