package app.hardware;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * open takes a path, a baud rate as a string, a flags string and two ints, and returns a
 * FileDescriptor.
 */
public interface SerialDevice {
    FileDescriptor open(String path, String baudRate, String flags,int IP,int PK);
    FileInputStream getInputStream();
    void clean();
    void destroy();
}
