/*
 * A shared, stateless RxJava error consumer that prints each received throwable's stack trace to
 * standard error.
 */
package app.dmm;

import io.reactivex.functions.Consumer;

public final class ErrorPrintConsumer implements Consumer<Throwable> {
    public static final ErrorPrintConsumer INSTANCE = new ErrorPrintConsumer();

    @Override
    public final void accept(Throwable it) {
        it.printStackTrace();
    }
}
