package com.buihha.audiorecorder;

/**
 * Stand-in (not the published class) of the MP3 encoder that app.audio uses: its static native
 * methods, whose native part (stubs/native/SimpleLame.c, built as libmp3lame.so, the library that
 * AudioRecorder loads) hands each call on to Debian's libmp3lame.
 */
public class SimpleLame {
    public static native void init(int inSamplerate, int outChannel, int outSamplerate, int outBitrate, int quality);

    public static native int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf);

    public static native int flush(byte[] mp3buf);
}
