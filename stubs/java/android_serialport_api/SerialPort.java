package android_serialport_api;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.hardware.JniLoader;
import app.hardware.SerialDevice;

/**
 * Stand-in (not the android-serialport-api library) of the serial port that JniLoader gives for
 * JniEnums.BNC on K brands: a singleton in {@link #instance}, built with the name of its native
 * library, and a {@link SerialDevice} like the serial ports of the other brands. Its native part is
 * stubs/native/SerialPort.c.
 */
public class SerialPort extends JniLoader implements SerialDevice {
    public static volatile SerialPort instance;

    private FileDescriptor mFd;
    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    public SerialPort(String lib) {
        loadLib(lib);
    }

    @Override
    public void loadLib(String lib) {
        System.loadLibrary(lib);
    }

    /** Opens the port at path at baudRate (the other arguments are the ports of other brands). */
    @Override
    public FileDescriptor open(String path, String k3port, String kmport, int baudRate, int tty) {
        mFd = open(path, baudRate, 0);
        if (mFd != null) {
            mFileInputStream = new FileInputStream(mFd);
            mFileOutputStream = new FileOutputStream(mFd);
        }
        return mFd;
    }

    @Override
    public FileInputStream getInputStream() {
        return mFileInputStream;
    }

    @Override
    public FileOutputStream getOutputStream() {
        return mFileOutputStream;
    }

    @Override
    public FileDescriptor getFd() {
        return mFd;
    }

    @Override
    public void clean() {
        clear();
    }

    @Override
    public void cleanRead() {
        clear();
    }

    /** What is written leaves at once: nothing waits to be dropped. */
    @Override
    public void cleanWrite() {
    }

    /** The line settings are fixed by open. */
    @Override
    public int configTTY(int fd, int flowCtrl, int databits, int stopbits, int parity) {
        return -1;
    }

    @Override
    public void writeNotClose(byte[] bytes) throws IOException {
        if (mFileOutputStream != null) {
            mFileOutputStream.write(bytes);
        }
    }

    @Override
    public void destroy() {
        try {
            if (mFileInputStream != null) {
                mFileInputStream.close();
            }
            if (mFileOutputStream != null) {
                mFileOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        mFileInputStream = null;
        mFileOutputStream = null;
        close();
    }

    private static native FileDescriptor open(String path, int baudrate, int flags);

    private native void clear();

    public native void close();
}
