package app.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context and the result check that the app's Kotlin helpers call.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The application context: the running Application (the app's MyApplication), which
     * utilcode's holder finds.
     */
    public static Context getContext() {
        return Utils.getApp();
    }

    /**
     * Throws the exception of a failed kotlin.Result value; any other value passes.
     */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
