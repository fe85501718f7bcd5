package common.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage and logging helpers of the old meter screen.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * True when the storage holds the JOBS folder of the reports; the meter then saves its records
     * under JOBS/Report.
     */
    public static boolean hasJobsDir(Context context) {
        return new File(Environment.getExternalStorageDirectory(), "JOBS").isDirectory();
    }

    /** The bytes as upper-case hex digits, two a byte. */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            builder.append(String.format("%02X", b & 0xff));
        }
        return builder.toString();
    }
}
