package app.hardware;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * open takes the port of the K2 brand, that of the K3 brand and that of the others, the baud rate
 * and the tty number, and returns a FileDescriptor.
 */
public interface SerialDevice {
    FileDescriptor open(String k2port, String k3port, String kmport, int baud, int tty);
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
