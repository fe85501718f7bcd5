/*
 * Stand-in (not the vendor's libwlt_property.so) of the native part of com.mireren.service.property:
 * the device's properties are the "NAME VALUE" lines of property.txt (the last line of a name wins);
 * setting one appends its line. Without the device folder nothing is set and every property is null.
 */
#include "devstub.h"

JNIEXPORT jstring JNICALL Java_com_mireren_service_property_WltGetProperty(JNIEnv *env, jobject self, jstring name) {
    char value[1024];
    if (name == NULL) return NULL;
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    char *v = dev_text("property.txt", n, value, sizeof value);
    (*env)->ReleaseStringUTFChars(env, name, n);
    return v ? (*env)->NewStringUTF(env, v) : NULL;
}

JNIEXPORT jint JNICALL Java_com_mireren_service_property_WltSetProperty(JNIEnv *env, jobject self, jstring name, jstring prop) {
    if (name == NULL || dev_dir() == NULL) return -1;
    const char *n = (*env)->GetStringUTFChars(env, name, NULL);
    const char *p = prop ? (*env)->GetStringUTFChars(env, prop, NULL) : "";
    dev_log("property.txt", "%s %s", n, p);
    (*env)->ReleaseStringUTFChars(env, name, n);
    if (prop) (*env)->ReleaseStringUTFChars(env, prop, p);
    return 0;
}
