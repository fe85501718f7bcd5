package app.hardware;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * open takes a path, a baud rate as a string, a flags string and two ints, and returns a
 * FileDescriptor.
 */
public interface SerialDevice {
    FileDescriptor open(String path, String baudRate, String flags,int IP,int PK);
    FileInputStream getInputStream();
    void clean();
    void destroy();
    void cleanRead();
    void cleanWrite();
    FileOutputStream getOutputStream();
    FileDescriptor getFd();
    int configTTY(int fd, int flowCtrl, int databits, int stopbits, int parity);
    void writeNotClose(byte[] bytes) throws IOException;
}
