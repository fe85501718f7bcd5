package com.mireren.service;

/**
 * The format of the HD video input that HdVideo.GetFmtInfo reports: the format code, its name and
 * quality, and the four values that the native format query gives with it (in the order HdVideo
 * passes them: slots 0, 1, 3, 2).
 */
public class FmtInfo {
    public final int data0;
    public final int data1;
    public final int fmt;
    public final String name;
    public final int data3;
    public final int data2;
    public final int quality;

    public FmtInfo(int data0, int data1, int fmt, String name, int data3, int data2, int quality) {
        this.data0 = data0;
        this.data1 = data1;
        this.fmt = fmt;
        this.name = name;
        this.data3 = data3;
        this.data2 = data2;
        this.quality = quality;
    }
}
