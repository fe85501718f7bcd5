/*
 * Handles an error from an RxJava stream: it prints the throwable's stack trace, clicks the time
 * button to turn the time display off if it is shown, and then calls NewerActivity.onReadError.
 */
package app.dmm;

import com.mireren.wanyongbiao.NewerActivity;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final NewerActivity activity;

    public ErrorConsumer(NewerActivity newerActivity) {
        this.activity = newerActivity;
    }


    @Override
    public final void accept(Object object) {
        ((Throwable) object).printStackTrace();
        if (this.activity.showTime) {
            this.activity.getBinding().timeButton.performClick();
        }
        NewerActivity.onReadError(this.activity);
    }
}
