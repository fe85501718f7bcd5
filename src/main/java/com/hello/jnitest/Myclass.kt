/*
 * Wraps a native serial-port library behind the SerialDevice interface. Construction loads the
 * named library through loadLib, so the external functions are bound before any call. open picks
 * one of three port paths from Build.BRAND, stores the descriptor from seriaOpen and wraps it in
 * input and output streams that the getters hand out. destroy closes those streams and then calls
 * native seriaClose with this object. getInstance builds one shared instance on first use, and the
 * lib given to later calls has no effect.
 */
package com.hello.jnitest

import android.os.Build
import android.util.Log
import app.hardware.JniLoader
import app.hardware.SerialDevice
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class Myclass(val lib: String) : JniLoader(), SerialDevice {


    val TAG = Myclass::class.java.simpleName

    /**
     * Holds this object so that destroy can pass it to the native seriaClose.
     */
    val clas: Myclass = this
    /**
     * Set only by open. The two streams are replaced only when seriaOpen returns a non-null
     * descriptor.
     */
    var mFd: FileDescriptor? = null
    var mFileInputStream: FileInputStream? = null
    var mFileOutputStream: FileOutputStream? = null

    override fun open(
        k2port: String,
        k3port: String,
        kmport: String,
        baud: Int,
        tty: Int
    ): FileDescriptor? {
        Log.e(
            TAG,
            "open 123  k2port = [${k2port}], k3port = [${k3port}], kmport = [${kmport}], baud = [${baud}], tty = [${tty}]"
        )
        when {
            // The brand checks run in order, so a brand containing both "K2" and "K3" uses k2port.
            // A brand with neither, such as "ABC", falls through to kmport.
            Build.BRAND.contains("K2") -> {
                //k2
                mFd = seriaOpen(k2port, baud)
            }
            Build.BRAND.contains("K3") -> {
                //k3
                mFd = seriaOpen(k3port, baud)
            }
            else -> {
                mFd = seriaOpen(kmport, baud)
            }
        }
        // Both streams wrap the same descriptor. When seriaOpen returns null they are left as they
        // were.
        mFd?.run {
            mFileInputStream = FileInputStream(this)
            mFileOutputStream = FileOutputStream(this)
        }

        return mFd
    }

    override fun clean() {
        seriaClear()
    }

    @Throws(IOException::class)
    override fun writeNotClose(bytes: ByteArray) {
        // Both calls use safe calls, so if open has not produced streams nothing is written and no
        // exception is raised.
        getOutputStream()?.flush()
        getOutputStream()?.write(bytes)
    }

    override fun cleanRead() {
        seriaClearRead();
    }

    override fun cleanWrite() {
        seriaClearWrite();
    }

    override fun getInputStream(): FileInputStream? {

        return mFileInputStream
    }

    override fun configTTY(
        fd: Int,
        flow_ctrl: Int,
        databits: Int,
        stopbits: Int,
        parity: Int
    ): Int {
        Log.e(TAG, "${TAG} skip")

        // Ignores every argument and always reports -1.
        return -1
    }

    override fun getOutputStream(): FileOutputStream? {
        return mFileOutputStream
    }

    override fun getFd(): FileDescriptor? {
        return mFd
    }

    override fun destroy() {
        // Streams are closed and dropped before the native close. Only Error subclasses are
        // caught, so an IOException from close() reaches the caller and skips seriaClose. mFd
        // keeps its old value.
        try {
            Log.e(TAG, "close class ${clas}")
            mFileInputStream?.close()
            mFileOutputStream?.close()
            mFileInputStream = null
            mFileOutputStream = null
            seriaClose(clas)
        } catch (error: Error) {
            error.printStackTrace()
        }
    }


    /**
     * These native functions resolve against the library loaded in init.
     */
    external fun seriaOpen(port: String, baud: Int): FileDescriptor?

    external fun seriaClose(myclass: Myclass)


    external fun wlt_getPhyPara(para: String, data: Int): LongArray


    override fun loadLib(lib: String) {
        Log.e(TAG, "jnitest LoadLib   lib = [${lib}]")

        System.loadLibrary(lib)
    }


    private external fun wlt_phyInit(): Int
    private external fun wlt_isSupport(): Int
    external fun seriaClear()
    external fun seriaClearRead()
    external fun seriaClearWrite()


    /**
     * Runs during construction, after the property initializers, so the native library is loaded
     * before any external call on the instance.
     */
    init {
        loadLib(lib)

    }

    companion object {
        @Volatile
        var instance: Myclass? = null

        fun getInstance(lib: String): Myclass {
            if (instance == null) {
                synchronized(Myclass::class) {
                    if (instance == null) {
                        instance = Myclass(lib)
                    }
                }
            }
            return instance!!
        }
    }

}
