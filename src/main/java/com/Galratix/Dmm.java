/*
 * Binds the native entry points of the dmm library, which is loaded once when the class
 * initialises; if loading fails, the class cannot be used. openDmmDev takes a device name and
 * returns an int, closeDmmDev takes an int descriptor, and the other calls take a device index
 * plus char-typed registers, modes and data.
 */
package com.Galratix;

public class Dmm {
    static {
        System.loadLibrary("dmm");
    }

    public static native int openDmmDev(String mdevName);

    public static native int closeDmmDev(int vdmmFd);

    public static native char[] ReadES51996(int vdIndex, char vReadDataS);

    public static native char WriteES51996(int vdIndex, char[] vWriteDataS);

    public static native char DMI2CByteRead(int vdIndex, char vRegIndex, char vReadModeC);

    public static native int DMI2CByteWrite(int vdIndex, char vRegIndex, char vWriteModeC, char vWriteDataC);

    public static native int openPower(int mIndex, int mPowerMode);

    public static native void MiscCtl(int vdIndex, char vCmd, char vIIC_DataC);

    public static native void BUZ150(int value);

    public static native char ReadPCA54GPIO(int vdIndex);

    public static native void InitPCA54GPIO(int vdIndex, char mCurGPIO);

    public static native void OutputPCA54GPIO(int vdIndex, char mCurGPIO);
}
