/*
 * Base class for native-library wrappers. Its Factory picks a wrapper from a JniEnums value's
 * ordinal and, in several cases, from whether Build.BRAND contains "Wlt-K". getProperty and
 * setProperty return null and -1 here, so only subclasses that override them give real answers.
 * Callers reach the factory through the static Companion instance.
 */
package app.hardware;

import android.os.Build;
import android.util.Log;

import android_serialport_api.SerialPort;

import com.I2c.I2c;
import com.renrotix.newGpio;
import com.hello.jnitest.Myclass;
import com.mireren.ColorBarOut;
import com.mireren.androidxcommon.interfaces.JniEnums;
import com.mireren.gpio.JniGpio;
import com.mireren.inter.MyclassA64;
import com.mireren.service.property;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public abstract class JniLoader {
    private static String TAG = "JniClass";

    public static final Factory Companion = new Factory();


    public abstract void loadLib(String lib);

    // A property of the device; only the property wrapper has them.
    public String getProperty(String name) {
        return null;
    }

    public int setProperty(String name, String prop) {
        return -1;
    }

    public static final class Factory {

        public final JniLoader getInstance(@NotNull JniEnums jni) {
            String lib = jni.getLib();
            Log.e(TAG, "getInstance   jni = [" + jni + "]  lib = [" + lib + "] ");
            // The switch uses jni.ordinal(), so reordering the JniEnums constants changes which
            // wrapper each constant gets. Any ordinal above 7 throws NoWhenBranchMatchedException.
            switch (jni.ordinal()) {
                case 0:
                    // Cases 0, 1, 3 and 5 choose their implementation by whether Build.BRAND
                    // contains "Wlt-K".
                    if (Build.BRAND.contains("Wlt-K")) {
                        return Myclass.Companion.getInstance(lib);
                    }
                    break;
                case 1:
                    if (Build.BRAND.contains("Wlt-K")) {
                        // 单例, 双重检查加锁
                        if (ColorBarOut.instance == null) {
                            synchronized (ColorBarOut.class) {
                                // The second null check inside the lock stops two threads that
                                // both saw null from each building an instance.
                                if (ColorBarOut.instance == null) {
                                    ColorBarOut.instance = new ColorBarOut(lib);
                                }
                            }
                        }
                        return ColorBarOut.instance;
                    }
                    // 非 K 系列时按 case 2 处理
                case 2:
                // Case 6 shares case 2's wrapper from the inter package, not the jnitest Myclass
                // used by case 0.
                case 6:
                    return com.mireren.inter.Myclass.Companion.getInstance(lib);
                case 3:
                    if (Build.BRAND.contains("Wlt-K")) {
                        //k系列平台
                        return newGpio.Companion.getInstance(lib);
                    }
                    return JniGpio.Companion.getInstance(lib);
                case 4:
                    //I2c
                    return new I2c(lib);
                case 5:
                    if (Build.BRAND.contains("Wlt-K")) {
                        //k系列平台, 单例, 双重检查加锁
                        if (SerialPort.instance == null) {
                            synchronized (SerialPort.class) {
                                if (SerialPort.instance == null) {
                                    SerialPort.instance = new SerialPort(lib);
                                }
                            }
                        }
                        return SerialPort.instance;
                    }
                    break;
                case 7:
                    return new property(lib);
                default:
                    throw new NoWhenBranchMatchedException();
            }
             // Reached only from cases 0 and 5 on brands without "Wlt-K".
             return MyclassA64.Companion.getInstance(lib);
        }
    }



}
