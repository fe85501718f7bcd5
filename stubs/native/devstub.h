/*
 * Stand-in (not the vendor's code): shared part of the C stand-ins of the device's native libraries.
 * The devices are files in the folder that the environment variable DMM_DEVICE_DIR names (README.md,
 * "Stand-ins and the device folder"): a person writes what a device holds or answers there, and the
 * stand-ins record there what the app writes. A device is present when the folder exists.
 */
#ifndef DEVSTUB_H
#define DEVSTUB_H

#include <jni.h>

/* The device folder, or NULL when DMM_DEVICE_DIR is unset or names no folder. */
const char *dev_dir(void);

/* Appends one line to a file of the device folder (nothing without a folder). */
void dev_log(const char *file, const char *fmt, ...) __attribute__((format(printf, 2, 3)));

/* Bytes as "AA BB CC" into buf. */
char *dev_hex(char *buf, const unsigned char *bytes, int n);

/* A register file: lines "REG BYTE [BYTE...]" in hex, the bytes for REG, REG+1, ...; later lines win.
 * dev_reg_read gives the byte of reg, or -1 when the file or the register is absent;
 * dev_reg_write appends "REG BYTE" when the file exists (0), else -1. */
int dev_reg_read(const char *file, int reg);
int dev_reg_write(const char *file, int reg, int value);

/* A frame file: one frame a line, hex bytes. Frame k (the last one when k is past the end) into out;
 * gives its byte count, or -1 when the file holds no frame. *count (if given) = number of frames. */
int dev_frame(const char *file, int k, unsigned char *out, int max, int *count);

/* Whether the file changed (or came or went) since the signature in *sig was taken; takes it anew. */
typedef struct { long long ino, size, sec, nsec; int exists; int taken; } dev_sig;
int dev_changed(dev_sig *sig, const char *file);

/* A state file of "KEY VALUE..." lines (the last line of a key wins; a key may be several words).
 * dev_ints: the numbers after the key (decimal, or hex with 0x) into out, their count, or -1 without
 * such a line; dev_text: the rest of the line after the key, or NULL. */
int dev_ints(const char *file, const char *key, long long *out, int max);
char *dev_text(const char *file, const char *key, char *buf, int size);

/* Java values. */
jintArray dev_jints(JNIEnv *env, const long long *v, int n);
jlongArray dev_jlongs(JNIEnv *env, const long long *v, int n);
jobject dev_file_descriptor(JNIEnv *env, int fd);

/* The old meter behind every serial port: serial.txt served over a socket pair (see serial in devstub.c). */
jobject serial_open(JNIEnv *env, const char *what);
void serial_clear(void);
void serial_close(void);
void serial_log(const char *what);

/* The link monitor of phy.txt (inter_Myclass.c), also behind com.hello.jnitest.Myclass. */
jint phy_init(void);
jint phy_support(void);
jlongArray phy_para(JNIEnv *env, jstring para, jint data);

#endif
