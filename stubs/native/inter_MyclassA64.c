/*
 * Stand-in (not the vendor's libwlt_uart_jni.so) of the native part of com.mireren.inter.MyclassA64, the
 * serial port of the other brands: the old meter of serial.txt (devstub.c, serial).
 */
#include "devstub.h"

#include <stdio.h>

JNIEXPORT jobject JNICALL Java_com_mireren_inter_MyclassA64_wlt_1opentty(JNIEnv *env, jobject self, jint baud, jint tty) {
    char what[100];
    snprintf(what, sizeof what, "open tty%d %d", tty, baud);
    return serial_open(env, what);
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_MyclassA64_wlt_1configtty(JNIEnv *env, jobject self, jint fd,
        jint flow, jint databits, jint stopbits, jint parity) {
    char what[100];
    snprintf(what, sizeof what, "config %d %d %d %d", flow, databits, stopbits, parity);
    serial_log(what);
    return dev_dir() ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_mireren_inter_MyclassA64_wlt_1cleartty(JNIEnv *env, jobject self) {
    serial_clear();
}

JNIEXPORT void JNICALL Java_com_mireren_inter_MyclassA64_wlt_1closetty(JNIEnv *env, jobject self) {
    serial_log("close");
    serial_close();
}
