/*
 * Declares the open, close, value-setting, GPIO and value-reading calls a chip implementation
 * provides.
 */
package app.hardware;

public interface ChipControl {
    int setFunValue(int what,int value);
    int open();
    void setgpio(int cmd, int arg);
    void close();
    void getValue(int cmd);
    
}
