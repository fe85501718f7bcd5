package com.mireren.gpio

import android.util.Log
import androidx.annotation.Keep
import app.hardware.ChipControl
import app.hardware.JniLoader

@Keep
class JniGpio(  val lib:String):JniLoader(), ChipControl {

    override fun loadLib(lib:String) {
        System.loadLibrary(lib)
    }

    /**
     * loadLib here must not read TAG, because TAG is declared below and is not yet set while this
     * block runs.
     */
    init {
        loadLib(lib)
    }

    private external  fun  openGpio():Int
    private external  fun  setFunAndValue(funnum :Int ,funval:Int):Int
    private external   fun closeGpio()



    override fun setFunValue(pin: Int, value: Int): Int {
        Log.d(TAG, "setFunValue   funnum = [" + pin + "], funval = [" + value + "]")
        // Opens lazily on first use. The flag is set only when openGpio succeeds, so a failed open
        // is tried again; open() alone never sets it.
        if (!isOpen ) {
            isOpen= open() >= 0
        }

        return  setFunAndValue(pin, value)
    }
    /**
     * Only logs; no native call is made.
     */
    override fun setgpio(cmd: Int, arg: Int) {
        Log.d(TAG, "skipp rk" )
    }

    override fun getValue(cmd: Int) {
        Log.d(TAG, "skipp rk" )
    }



    val TAG:String= JniGpio::class.java.simpleName




    override fun open(): Int {
        Log.d(TAG, "open   "  )
        return   openGpio()
    }


    override fun close() {
        isOpen=false;
        closeGpio()
    }





    companion object {
        @Volatile
        var instance: JniGpio? = null

        /**
         * Shared by all instances through the companion; only setFunValue sets it (on a successful
         * open) and only close clears it.
         */
        private var isOpen:Boolean=false

        /**
         * lib is used only by the first call; later calls return the existing instance whatever
         * name they pass.
         */
        fun getInstance(lib:String): JniGpio {
            if (instance == null) {
                synchronized(JniGpio::class) {
                    if (instance == null) {
                        instance = JniGpio(lib)
                    }
                }
            }
            return instance!!
        }



    }
}
