/*
 * Loads the named native library when constructed and again on each loadLib call, keeping the
 * constructor's name.
 */
package com.I2c;

import app.hardware.JniLoader;

public final class I2c extends JniLoader {
    public final String libName;

    public I2c(String lib) {
        super();
        this.libName = lib;
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }

}
