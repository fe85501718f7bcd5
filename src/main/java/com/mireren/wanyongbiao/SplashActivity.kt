/*
 * Acts as a launch screen that prepares the device driver and then hands off to one of two
 * screens. On a background thread it may remount the system partition as writable and install a
 * kernel module and a native library from assets. It then opens the device through DmmController
 * and starts NewerActivity or MainActivity, depending on the value that call returns. When that
 * screen returns a result, the splash finishes itself.
 */
package com.mireren.wanyongbiao

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import app.device.DmmController
import app.hardware.ChipControl
import com.mireren.androidxcommon.interfaces.JniEnums
import app.hardware.JniLoader
import kotlin.concurrent.thread

class SplashActivity : AppCompatActivity() {
    var tag = SplashActivity::class.java.simpleName
    private val gpio by lazy { JniLoader.Companion.getInstance(JniEnums.Gpio) as ChipControl }
    private val kernelModuleName = "dmm.ko"
    private val libraryName = "libdmm.so"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        thread {
            // Brands containing "Wlt-K" skip both the remount and the install, but the device is
            // still opened.
            if (!Build.BRAND.contains("Wlt-K")) {
                mountSystemReadWrite()
                installDmmKoAndLibSo()
            }
            val dev: Int
            var intent: Intent
            //测试设备
            try {
                dev = DmmController.openDevice()
                // A return value of 160 selects NewerActivity, and any other value selects
                // MainActivity.
                intent = if (dev == 160) {
                    Intent(this, NewerActivity::class.java)
                } else {
                    Intent(this, MainActivity::class.java)
                }
                Log.e(tag, "onCreate: `" + dev.toString())
            } catch (e: InterruptedException) {
                e.printStackTrace()
                intent = Intent(this, MainActivity::class.java)
            }
            // Request code 101 is never checked, because onActivityResult finishes on any result.
            startActivityForResult(intent, 101)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Closes the splash as soon as the launched screen returns, whatever the request or result
        // code.
        finish()
    }

    /**
     * Chooses the remount command by brand, checking in order for a Wlt-K2 prefix, a Wlt-A prefix,
     * then any brand containing K3. For the first two brands the SDK level also shapes the
     * command. Brands that match none of these run nothing.
     */
    private fun mountSystemReadWrite() {
        val androidVersion = Build.VERSION.SDK_INT
        val model = Build.BRAND
        if (model.startsWith("Wlt-K2")) {
            // Lollipop and newer remount the named block device, while older releases remount by
            // mount point alone.
            val command = if (androidVersion >= Build.VERSION_CODES.LOLLIPOP) {
                "mount  -o rw,remount   /dev/block/platform/ff0f0000.dwmmc/by-name/system /system"
            } else {
                "mount  -o rw,remount    /system"
            }
            command.shell()
            return
        } else if (model.startsWith("Wlt-A")) {
            // Wlt-A makes the same split, but at Android N.
            val command = if (androidVersion >= Build.VERSION_CODES.N) {
                "mount -o rw,remount /dev/block/by-name/system /system"

            } else {
                "mount -o remount,rw /system /system"
            }
            command.shell()
            return
        } else if (model.contains("K3")) {
            val command = "mount  -o rw,remount  /dev/block/platform/fe330000.sdhci/by-name/system /system"
            command.shell()
        }
    }

    /**
     * Files are copied from assets to filesDir, moved into system paths, then made readable by all
     * and writable by root alone.
     * rmmod runs before insmod so the freshly copied module is the one loaded.
     */
    private fun installDmmKoAndLibSo() {
        // Both files are staged under filesDir first, because the mv commands below read them from
        // that path.
        val localDir = filesDir.absolutePath
        copyAssetFileToLocal(this, kernelModuleName, localDir, kernelModuleName)
        "busybox mv $localDir/$kernelModuleName  /system/vendor/modules/$kernelModuleName".shell()
        "chmod 0644  /system/vendor/modules/$kernelModuleName".shell()
        copyAssetFileToLocal(this, libraryName, localDir, libraryName)
        "busybox mv $localDir/$libraryName  /system/lib64/$libraryName".shell()
        "chmod 0644  /system/lib64/$libraryName".shell()
        "rmmod dmm".shell()
        "insmod /system/vendor/modules/$kernelModuleName".shell()
        "chmod 0666 /dev/dmm".shell()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val zero = 0
    }
}
