/*
 * Exposes the functions of one native library, loaded when the object is built, through the
 * TdrControl interface. Each override forwards to an external function: the TDR group (init, skew,
 * test, exit, debug), the color bar group and the PHY parameter group. Callers get the single
 * shared object from getInstance, which builds it under a class lock the first time. The color bar
 * calls form a sequence: openColorBar returns an fd that setColorBar, getChipType and
 * closeColorBar then take.
 */
package com.mireren.inter

import android.util.Log
import androidx.annotation.Keep
import app.hardware.JniLoader
import app.hardware.TdrControl

@Keep
class Myclass(  val lib:String):JniLoader(), TdrControl {
    /**
     * These external functions bind to native symbols built from the package, class and method
     * names, so renaming or moving the class breaks the binding.
     */
    external fun wlt_tdrInit()  :Int
    external fun wlt_tdrSkew()  :IntArray
    external fun wlt_tdrTest()  :IntArray
    external fun wlt_tdrTestP4()  :IntArray
    external fun wlt_tdrExit()
    external fun wlt_tdrMethodSet()  :String
    external fun wlt_tdrDebug(debug: Int)
    external fun wlt_tdrSkewP4()  :IntArray
    external  fun wlt_setColorBar(fd: Int, type: Int)
    external  fun wlt_openColorBar() : Int
    external  fun wlt_getChipType(fd : Int): Int
    external  fun wlt_closeColorBar(fd : Int)
    private  external  fun wlt_phyInit(): Int
    private  external  fun wlt_isSupport():Int
    private  external  fun wlt_getPhyPara(para: String, data: Int): LongArray

    /**
     * Declared above the init block, so it is set before loadLib logs with it; Kotlin runs
     * property initializers and init blocks in source order.
     */
    val TAG:String= Myclass::class.java.simpleName

    override fun loadLib(lib:String) {
        Log.e(TAG, "com.mireren.inter LoadLib   lib = [" + lib + "]")
        System.loadLibrary(lib)
    }
    init {
        loadLib(lib)
    }

    companion object {
        @Volatile
        var instance: Myclass? = null

        /**
         * Only the lib of the first call is used; later calls return the existing object and
         * ignore their argument.
         */
        fun getInstance(lib:String): Myclass {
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


    /**
     * The returned value is the fd that the other color bar methods expect.
     */
    override fun openColorBar():Int {
        val wltOpenColorBar:Int = wlt_openColorBar()
        Log.e(TAG, "openColorBar  "+wltOpenColorBar +" " )
        return wltOpenColorBar
    }
    override fun setColorBar(fd: Int, type: Int){
        Log.e(TAG, "setColorBar   fd = [" + fd + "], type = [" + type + "]")
        wlt_setColorBar(fd,type)
    }
    override fun closeColorBar(fd: Int){

        wlt_closeColorBar(fd)
    }
    override fun getChipType(fd: Int):Int {
        return   wlt_getChipType(fd)
    }
    override fun debug(debug: Int){
        wlt_tdrDebug(debug)
    }
    override fun
     init():Int{
        Log.e(TAG, "init   " )
        return    wlt_tdrInit()
    }

    override fun skew():IntArray{
        return   wlt_tdrSkew()
    }
    override fun test():IntArray{
        return   wlt_tdrTest()
    }

    override fun testP4():IntArray{
        return   wlt_tdrTestP4()
    }
    override fun exit(){
        wlt_tdrExit()
    }
    override fun methodSet():String{
        return   wlt_tdrMethodSet()
    }
    override fun SkewP4():IntArray{
      return  wlt_tdrSkewP4()
    }
    override fun phyInit(): Int {
        return   wlt_phyInit()
    }
    /**
     * Forwards para and data unchanged and returns the native LongArray as is.
     */
    override fun getPhyPara(para: String, data: Int): LongArray {
        return   wlt_getPhyPara(para,data)
    }



}
