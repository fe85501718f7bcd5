/*
 * Stand-in (not the vendor's librk3288_gpio_jni.so / liba64_gpio_jni.so / libk12_gpio_jni.so) of the
 * native part of com.mireren.gpio.JniGpio, the GPIO of the brands that aren't K brands. Every call is
 * recorded in gpio.log ("open", "set FUNCTION VALUE", "close"): the last "set F V" line of F is what F
 * holds. Opening succeeds while the device folder exists.
 */
#include "devstub.h"

JNIEXPORT jint JNICALL Java_com_mireren_gpio_JniGpio_openGpio(JNIEnv *env, jobject self) {
    dev_log("gpio.log", "open");
    return dev_dir() ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_mireren_gpio_JniGpio_setFunAndValue(JNIEnv *env, jobject self, jint fun, jint value) {
    dev_log("gpio.log", "set %d %d", fun, value);
    return dev_dir() ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_mireren_gpio_JniGpio_closeGpio(JNIEnv *env, jobject self) {
    dev_log("gpio.log", "close");
}
