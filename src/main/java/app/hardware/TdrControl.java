package app.hardware;

/**
 * The instruments behind com.mireren.inter.Myclass: the colour bar, the cable tester (TDR) and the
 * link monitor (PHY).
 */
public interface TdrControl extends ColorBar {
    void debug(int debug);
    int init();
    int[] skew();
    int[] test();
    int[] testP4();
    void exit();
    String methodSet();
    int[] SkewP4();
    int phyInit();
    long[] getPhyPara(String para, int data);
}
