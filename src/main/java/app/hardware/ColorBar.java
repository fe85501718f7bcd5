package app.hardware;

/**
 * The colour-bar output, as SoundPlayer loads it for JniEnums.ColorBar: open gives the handle that
 * the other calls take.
 */
public interface ColorBar {
    int openColorBar();
    void setColorBar(int fd, int type);
    void closeColorBar(int fd);
    int getChipType(int fd);
}
