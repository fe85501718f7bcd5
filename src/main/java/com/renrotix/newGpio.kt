package com.renrotix

import android.util.Log
import app.hardware.ChipControl
import app.hardware.JniLoader

class newGpio(val lib: String) : JniLoader(), ChipControl {
    val TAG = newGpio::class.java.simpleName
    override fun open(): Int {
        Log.d(TAG, "open   ")
        return openGpio()
    }

    override fun close() {
        isOpen = false
        closeGpio()

    }

    override fun getValue(cmd: Int) {
        getFunValue(cmd)
    }

    external fun openGpio(): Int
    external fun setGpio(cmd: Int, arg: Int)
    external fun closeGpio()

    external fun setFunAndValue(funNum: Int, funValue: Int): Int

    external fun getFunValue(cmd: Int)

    external fun getId(): String?

    override fun setgpio(cmd: Int, arg: Int) {
        setGpio(cmd, arg)
    }

    private var id: String? = null
    override fun setFunValue(funnum: Int, funval: Int): Int {
        if (!isOpen) {
            isOpen = open() >= 0
        }
        val i = setFunAndValue(funnum, funval)
        Log.d(
            TAG,
            "setFunValue   funnum = [${funnum}], funval = [${funval}],result = [${i}]"
        )
        return i
    }

    /**
     * Loading the native library in the constructor means every external function can resolve
     * before its first call.
     */
    init {
        loadLib(lib)
    }

    override fun loadLib(lib: String) {
        Log.e(TAG, "loadLib   lib = [${lib}]")
        System.loadLibrary(lib)


    }

    companion object {
        @Volatile
        var instance: newGpio? = null
        /**
         * Kept in the companion, so the flag is shared by every instance. setFunValue opens the
         * device only while it is false and sets it when the open succeeds; close() clears it so
         * the next setFunValue reopens the device.
         */
        private var isOpen = false
        /**
         * This is double-checked locking on the volatile instance. lib only matters on the first
         * call; later calls return the existing object whatever lib they pass.
         */
        fun getInstance(lib: String): newGpio {
            if (instance == null) {
                synchronized(newGpio::class) {
                    if (instance == null) {
                        instance = newGpio(lib)
                    }
                }
            }
            return instance!!
        }
    }
}
