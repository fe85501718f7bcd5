/*
 * A shared RxJava consumer that accepts integer emissions and discards each one unused.
 */
package app.dmm;

import io.reactivex.functions.Consumer;

public final class IgnoreIntegerConsumer implements Consumer<Integer> {
    public static final IgnoreIntegerConsumer INSTANCE = new IgnoreIntegerConsumer();

    @Override
    public final void accept(Integer it) {
    }
}
