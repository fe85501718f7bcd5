package app.dmm;

/**
 * Shared stateless consumer that discards every Integer it receives.
 */
public final class IgnoreIntegerConsumer<T> implements h.a.p.e<Integer> {
    public static final IgnoreIntegerConsumer INSTANCE = new IgnoreIntegerConsumer();

    @Override
    public final void accept(Integer it) {
    }
}
