/*
 * Stand-in (not the vendor's libHDVideoJni.so) of the native part of com.mireren.service.HdVideo, the HD
 * video input. Every command array is recorded in hdvideo.log ("ops" and its 24 slots). What the input
 * reports comes from the "KEY VALUE..." lines of hdvideo.txt: "support N", "fmt N", "quality N",
 * "fmtinfo FMT NAME D0 D1 D2 D3"; the power state set by the app is appended there as "power N".
 * Commands succeed (0) while the device folder exists; a value the file doesn't give is -1.
 */
#include "devstub.h"

#include <stdio.h>
#include <string.h>

enum { OPS = 0, FMT = 10, QUALITY = 11, POWER = 13 };
enum { SUPPORT_OP = 8, GET_FMT_OP = 11, SET_POWER_OP = 12, GET_POWER_OP = 13 };

static jint value(const char *key) {
    long long v;
    return dev_ints("hdvideo.txt", key, &v, 1) > 0 ? (jint) v : -1;
}

JNIEXPORT jint JNICALL Java_com_mireren_service_HdVideo_WltHdVideoOps(JNIEnv *env, jclass c, jintArray data) {
    jint d[24] = {0};
    char line[400] = "ops";
    int n = (*env)->GetArrayLength(env, data);
    if (n > 24) n = 24;
    (*env)->GetIntArrayRegion(env, data, 0, n, d);
    for (int i = 0; i < n; i++) sprintf(line + strlen(line), " %d", d[i]);
    dev_log("hdvideo.log", "%s", line);
    if (dev_dir() == NULL) return -1;
    switch (d[OPS]) {
        case SUPPORT_OP: return value("support");
        case GET_FMT_OP: d[FMT] = value("fmt"); d[QUALITY] = value("quality"); break;
        case SET_POWER_OP: dev_log("hdvideo.txt", "power %d", d[POWER]); break;
        case GET_POWER_OP: d[POWER] = value("power"); break;
    }
    (*env)->SetIntArrayRegion(env, data, 0, n, d);
    return 0;
}

JNIEXPORT jstring JNICALL Java_com_mireren_service_HdVideo_WltHdVideoGetFmtInfo(JNIEnv *env, jclass c, jint fmt, jintArray data) {
    char key[32], text[512], name[256];
    int v[4];
    snprintf(key, sizeof key, "fmtinfo %d", fmt);
    if (!dev_text("hdvideo.txt", key, text, sizeof text)
            || sscanf(text, "%255s %d %d %d %d", name, &v[0], &v[1], &v[2], &v[3]) != 5) return NULL;
    int n = (*env)->GetArrayLength(env, data);
    for (int i = 0; i < 4 && i < n; i++) (*env)->SetIntArrayRegion(env, data, i, 1, &v[i]);
    return (*env)->NewStringUTF(env, name);
}
