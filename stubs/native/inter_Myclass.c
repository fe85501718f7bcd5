/*
 * Stand-in (not the vendor's libwlt_tdr_jni.so, libwlt_colorBar_jni.so, libwlt_phypara_jni.so) of the
 * native part of com.mireren.inter.Myclass: three instruments, each with a state file of "KEY VALUE..."
 * lines that a person writes (what the instrument reports) and a log of the app's calls:
 *   tdr.txt / tdr.log            cable tester: "skew", "test", "testp4", "skewp4" (numbers), "method" (text)
 *   colorbar.txt / colorbar.log  colour bar output: "chiptype" (number)
 *   phy.txt / phy.log            link monitor: "support" (number), "para NAME" (numbers)
 * Opening or starting an instrument succeeds while the device folder exists; a value the file doesn't
 * give comes back as -1, an empty array or null.
 */
#include "devstub.h"

#include <stdio.h>

static jint present(void) {
    return dev_dir() ? 0 : -1;
}

static jint value(const char *file, const char *key) {
    long long v;
    return dev_ints(file, key, &v, 1) > 0 ? (jint) v : -1;
}

static jintArray values(JNIEnv *env, const char *key) {
    long long v[256];
    dev_log("tdr.log", "%s", key);
    return dev_jints(env, v, dev_ints("tdr.txt", key, v, 256));
}

jint phy_init(void) {
    dev_log("phy.log", "init");
    return present();
}

jint phy_support(void) {
    return value("phy.txt", "support");
}

jlongArray phy_para(JNIEnv *env, jstring para, jint data) {
    char key[300];
    long long v[256];
    const char *p = (*env)->GetStringUTFChars(env, para, NULL);
    dev_log("phy.log", "para %s %d", p, data);
    snprintf(key, sizeof key, "para %s", p);
    (*env)->ReleaseStringUTFChars(env, para, p);
    return dev_jlongs(env, v, dev_ints("phy.txt", key, v, 256));
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrInit(JNIEnv *env, jobject self) {
    dev_log("tdr.log", "init");
    return present();
}

JNIEXPORT jintArray JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrSkew(JNIEnv *env, jobject self) {
    return values(env, "skew");
}

JNIEXPORT jintArray JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrTest(JNIEnv *env, jobject self) {
    return values(env, "test");
}

JNIEXPORT jintArray JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrTestP4(JNIEnv *env, jobject self) {
    return values(env, "testp4");
}

JNIEXPORT jintArray JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrSkewP4(JNIEnv *env, jobject self) {
    return values(env, "skewp4");
}

JNIEXPORT void JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrExit(JNIEnv *env, jobject self) {
    dev_log("tdr.log", "exit");
}

JNIEXPORT jstring JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrMethodSet(JNIEnv *env, jobject self) {
    char text[1024];
    dev_log("tdr.log", "method");
    return dev_text("tdr.txt", "method", text, sizeof text) ? (*env)->NewStringUTF(env, text) : NULL;
}

JNIEXPORT void JNICALL Java_com_mireren_inter_Myclass_wlt_1tdrDebug(JNIEnv *env, jobject self, jint debug) {
    dev_log("tdr.log", "debug %d", debug);
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_Myclass_wlt_1openColorBar(JNIEnv *env, jobject self) {
    dev_log("colorbar.log", "open");
    return dev_dir() ? 1 : -1;
}

JNIEXPORT void JNICALL Java_com_mireren_inter_Myclass_wlt_1setColorBar(JNIEnv *env, jobject self, jint fd, jint type) {
    dev_log("colorbar.log", "set %d %d", fd, type);
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_Myclass_wlt_1getChipType(JNIEnv *env, jobject self, jint fd) {
    return value("colorbar.txt", "chiptype");
}

JNIEXPORT void JNICALL Java_com_mireren_inter_Myclass_wlt_1closeColorBar(JNIEnv *env, jobject self, jint fd) {
    dev_log("colorbar.log", "close %d", fd);
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_Myclass_wlt_1phyInit(JNIEnv *env, jobject self) {
    return phy_init();
}

JNIEXPORT jint JNICALL Java_com_mireren_inter_Myclass_wlt_1isSupport(JNIEnv *env, jobject self) {
    return phy_support();
}

JNIEXPORT jlongArray JNICALL Java_com_mireren_inter_Myclass_wlt_1getPhyPara(JNIEnv *env, jobject self, jstring para, jint data) {
    return phy_para(env, para, data);
}
