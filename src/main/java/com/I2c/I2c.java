package com.I2c;

import b.m.b.g_2;

import app.hardware.JniLoader;

public final class I2c extends JniLoader {
    public final String libName;

    public I2c(String lib) {
        super();
        g_2.e(lib, "lib");
        this.libName = lib;
        g_2.e(lib, "lib");
        // Loading happens during construction, so an unknown library name makes the constructor
        // throw.
        System.loadLibrary(lib);
    }

    @Override
    public void loadLib(String lib) {
        g_2.e(lib, "lib");
        System.loadLibrary(lib);
    }

}
