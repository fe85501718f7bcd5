/*
 * Stand-in of the native part of the stand-in android_serialport_api.SerialPort (stubs/java), the serial
 * port that JniLoader gives for JniEnums.BNC on K brands: the old meter of serial.txt (devstub.c, serial).
 */
#include "devstub.h"

#include <stdio.h>

JNIEXPORT jobject JNICALL Java_android_1serialport_1api_SerialPort_open(JNIEnv *env, jclass c, jstring path, jint baud, jint flags) {
    char what[300];
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    snprintf(what, sizeof what, "open %s %d", p, baud);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return serial_open(env, what);
}

JNIEXPORT void JNICALL Java_android_1serialport_1api_SerialPort_clear(JNIEnv *env, jobject self) {
    serial_clear();
}

JNIEXPORT void JNICALL Java_android_1serialport_1api_SerialPort_close(JNIEnv *env, jobject self) {
    serial_log("close");
    serial_close();
}
