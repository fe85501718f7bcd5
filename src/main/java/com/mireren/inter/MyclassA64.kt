/*
 * Drives a serial port through a native library and exposes it as a SerialDevice. open asks the
 * native code for a FileDescriptor and, when one comes back, wraps it in input and output streams
 * that getInputStream, getOutputStream and writeNotClose use. destroy closes those streams, nulls
 * them and then closes the native tty. clean, configTTY and the native calls need the library
 * loaded in init, and getInstance hands out a single object built under a class lock on first use.
 */
package com.mireren.inter

import android.util.Log
import app.hardware.JniLoader
import app.hardware.SerialDevice
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class MyclassA64(lib: String) : JniLoader(), SerialDevice {

    /**
     * Set before the init block below, so loadLib can log with it.
     */
    val TAG: String = MyclassA64::class.java.simpleName

    init {
        loadLib(lib)
    }

    /**
     * May return null; open checks for that before building streams.
     */
    private external fun wlt_opentty(baud: Int, tty: Int): FileDescriptor?
    private external fun wlt_configtty(
        fd: Int,
        flow_ctrl: Int,
        databits: Int,
        stopbits: Int,
        parity: Int
    ): Int

    private external fun wlt_cleartty()
    private external fun wlt_closetty()
   override fun loadLib(lib: String) {
        Log.e(TAG, "LoadLib   lib = [" + lib + "]")
        System.loadLibrary(lib)
    }


    companion object {
        @Volatile
        var instance: MyclassA64? = null

        /**
         * The lib of the first call wins; later arguments are ignored.
         */
        fun getInstance(lib: String): MyclassA64 {
            if (instance == null) {
                synchronized(MyclassA64::class) {
                    if (instance == null) {
                        instance = MyclassA64(lib)
                    }
                }
            }
            return instance!!
        }


    }


    override fun clean() {
        wlt_cleartty()
    }

    /**
     * Does nothing but log; this device clears both directions through clean instead.
     */
    override fun cleanWrite() {
        Log.e(TAG, TAG + " skip")
    }

    override fun cleanRead() {
        Log.e(TAG, TAG + " skip")
    }

    var mFileInputStream: FileInputStream? = null
    override fun getInputStream(): FileInputStream? {
        return mFileInputStream
    }


    var mFileOutputStream: FileOutputStream? = null
    override fun getOutputStream(): FileOutputStream? {
        return mFileOutputStream
    }


    var mFd: FileDescriptor? = null
    override fun getFd(): FileDescriptor? {
        return mFd

    }


    /**
     * Only baud and tty reach the native call; the three port names are just logged.
     */
    override fun open(
        k2port: String,
        k3port: String,
        kmport: String,
        baud: Int,
        tty: Int
    ): FileDescriptor? {

        Log.e(
            TAG,
            "open   k2port = [" + k2port + "], k3port = [" + k3port + "], kmport = [" + kmport + "], baud = [" + baud + "], tty = [" + tty + "]"
        )
        mFd = wlt_opentty(baud, tty)
        // Both streams share the one descriptor; on null the stream fields are left unchanged.
        if (mFd != null) {
            mFileInputStream = FileInputStream(mFd)
            mFileOutputStream = FileOutputStream(mFd)
        }

        return mFd

    }

    override fun destroy() {
        // Streams are closed before the native tty is closed. The catch takes only Error
        // subclasses, so an IOException from close goes to the caller, and the later steps do not
        // run.
        try {
            mFileInputStream?.close()
            mFileOutputStream?.close()

            mFileInputStream = null
            mFileOutputStream = null
            wlt_closetty()
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    override fun configTTY(fd: Int, flow_ctrl: Int, databits: Int, stopbits: Int, parity: Int): Int {
       return  wlt_configtty(fd,flow_ctrl,databits,stopbits,parity)
    }

    /**
     * Writes through the stream built by open; if open never got a descriptor the call does
     * nothing, and the stream stays open afterwards.
     */
    @Throws(IOException::class)
    override fun writeNotClose(bytes: ByteArray) {
        getOutputStream()?.flush()
        getOutputStream()?.write(bytes)
    }
}
