/*
 * Stand-in (not the vendor's library) of the native part of com.renrotix.newGpio, the GPIO of K brands.
 * Every call is recorded in gpio.log ("open", "set FUNCTION VALUE", "gpio CMD ARG", "get CMD", "close"):
 * the last "set F V" line of F is what F holds. Opening succeeds while the device folder exists; the id
 * is the "id" line of gpio.txt.
 */
#include "devstub.h"

JNIEXPORT jint JNICALL Java_com_renrotix_newGpio_openGpio(JNIEnv *env, jobject self) {
    dev_log("gpio.log", "open");
    return dev_dir() ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_renrotix_newGpio_setFunAndValue(JNIEnv *env, jobject self, jint fun, jint value) {
    dev_log("gpio.log", "set %d %d", fun, value);
    return dev_dir() ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_setGpio(JNIEnv *env, jobject self, jint cmd, jint arg) {
    dev_log("gpio.log", "gpio %d %d", cmd, arg);
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_getFunValue(JNIEnv *env, jobject self, jint cmd) {
    dev_log("gpio.log", "get %d", cmd);
}

JNIEXPORT void JNICALL Java_com_renrotix_newGpio_closeGpio(JNIEnv *env, jobject self) {
    dev_log("gpio.log", "close");
}

JNIEXPORT jstring JNICALL Java_com_renrotix_newGpio_getId(JNIEnv *env, jobject self) {
    char id[256];
    return dev_text("gpio.txt", "id", id, sizeof id) ? (*env)->NewStringUTF(env, id) : NULL;
}
