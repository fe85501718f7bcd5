/*
 * Loads the named native library when constructed and again on each loadLib call, keeps the
 * constructor's name, and has a static volatile instance field that threads see consistently.
 */
package com.mireren;

import app.hardware.JniLoader;
import app.common.headview.hardware.HardwareCallback;

public final class ColorBarOut extends JniLoader implements HardwareCallback {
    public static volatile ColorBarOut instance;
    public final String libName;

    public ColorBarOut(String lib) {
        super();
        this.libName = lib;
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }

}
