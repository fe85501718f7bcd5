/*
 * Stand-in (not the vendor's libA10_seriaTool.so) of the native part of com.hello.jnitest.Myclass, the
 * serial port of K brands: the old meter of serial.txt (devstub.c, serial) behind seriaOpen, and the
 * link monitor of phy.txt (inter_Myclass.c) behind wlt_phyInit / wlt_isSupport / wlt_getPhyPara.
 */
#include "devstub.h"

#include <stdio.h>

JNIEXPORT jobject JNICALL Java_com_hello_jnitest_Myclass_seriaOpen(JNIEnv *env, jobject self, jstring port, jint baud) {
    char what[300];
    const char *p = (*env)->GetStringUTFChars(env, port, NULL);
    snprintf(what, sizeof what, "open %s %d", p, baud);
    (*env)->ReleaseStringUTFChars(env, port, p);
    return serial_open(env, what);
}

JNIEXPORT void JNICALL Java_com_hello_jnitest_Myclass_seriaClose(JNIEnv *env, jobject self, jobject port) {
    serial_log("close");
    serial_close();
}

JNIEXPORT void JNICALL Java_com_hello_jnitest_Myclass_seriaClear(JNIEnv *env, jobject self) {
    serial_clear();
}

JNIEXPORT void JNICALL Java_com_hello_jnitest_Myclass_seriaClearRead(JNIEnv *env, jobject self) {
    serial_clear();
}

/* What the app writes reaches the meter at once: nothing waits to be cleared. */
JNIEXPORT void JNICALL Java_com_hello_jnitest_Myclass_seriaClearWrite(JNIEnv *env, jobject self) {
}

JNIEXPORT jint JNICALL Java_com_hello_jnitest_Myclass_wlt_1phyInit(JNIEnv *env, jobject self) {
    return phy_init();
}

JNIEXPORT jint JNICALL Java_com_hello_jnitest_Myclass_wlt_1isSupport(JNIEnv *env, jobject self) {
    return phy_support();
}

JNIEXPORT jlongArray JNICALL Java_com_hello_jnitest_Myclass_wlt_1getPhyPara(JNIEnv *env, jobject self, jstring para, jint data) {
    return phy_para(env, para, data);
}
