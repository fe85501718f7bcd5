/*
 * Native property bridge: getProperty and setProperty pass straight through to two JNI functions,
 * and construction prepares access before loading the native library named by lib. The init block
 * runs a silent root command that gives the app's uid ownership of one block device with mode
 * 0600, loads the library, and then calls loadLib, which repeats both steps.
 */
package com.mireren.service

import android.os.Process
import app.hardware.JniLoader
import app.system.CommonUtils

class property (val lib: String): JniLoader() {
    var TAG = property::class.java.simpleName
    external fun WltGetProperty(name: String?): String?
    external fun WltSetProperty(name: String?, prop: String?): Int

    override fun getProperty(name: String?): String? {
        return WltGetProperty(name)
    }

    override fun setProperty(name: String?, prop: String?): Int {
        return WltSetProperty(name, prop)
    }

    init {
        try {
            // 块设备的读写权限只交给本应用, 然后加载库
            CommonUtils.execRootCmdSilent("chown ${Process.myUid()} /dev/block/mmcblk0p9 && chmod 0600 /dev/block/mmcblk0p9")
            System.loadLibrary("$lib")
        } catch (e: UnsatisfiedLinkError) {
            System.err.println("加载库错误")
        }
        loadLib(lib)
    }

    override fun loadLib(lib: String) {
        try {
            CommonUtils.execRootCmdSilent("chown ${Process.myUid()} /dev/block/mmcblk0p9 && chmod 0600 /dev/block/mmcblk0p9")
            System.loadLibrary(lib)
        } catch (e: UnsatisfiedLinkError) {
            // A load failure is only written to stderr and construction still completes; the
            // external functions then throw UnsatisfiedLinkError when called.
            System.err.println("加载库错误")
        }
    }
}
