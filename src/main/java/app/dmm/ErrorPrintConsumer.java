package app.dmm;

/**
 * Shared consumer that prints each Throwable's stack trace and swallows it.
 */
public final class ErrorPrintConsumer<T> implements h.a.p.e<Throwable> {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
