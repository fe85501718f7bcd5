/*
 * Stand-in (not the vendor's libdmm.so) of the native part of com.Galratix.Dmm: the new meter chip
 * (an ES51996 behind /dev/dmm, its I2C registers and a PCA9554 GPIO expander), kept in the device folder:
 *   i2c-a0.txt, i2c-a2.txt  registers of the chip at I2C address 0xA0 / 0xA2 ("REG BYTE..." hex lines;
 *                           0xAA at register 0 makes it the new meter); the app's writes are appended
 *   es51996.txt             the ES51996's frames in its own byte format, one a line, served in order,
 *                           the last one held; a change to the file starts again at its first frame
 *   dmm.log                 what the app sends to the meter, one call a line
 * The handle is a count of opens; every call works on the folder. Without the folder there is no meter:
 * openDmmDev gives -1, reads give 0.
 */
#include "devstub.h"

#include <stdio.h>

#define LOG "dmm.log"

static int opens, gpio_out;
static dev_sig es_sig;
static int es_index;

static const char *chip(int addr, char *buf) {
    sprintf(buf, "i2c-%02x.txt", addr & 0xFF);
    return buf;
}

JNIEXPORT jint JNICALL Java_com_Galratix_Dmm_openDmmDev(JNIEnv *env, jclass c, jstring name) {
    if (dev_dir() == NULL) return -1;
    const char *s = (*env)->GetStringUTFChars(env, name, NULL);
    dev_log(LOG, "openDmmDev %s %d", s, ++opens);
    (*env)->ReleaseStringUTFChars(env, name, s);
    return opens;
}

JNIEXPORT jint JNICALL Java_com_Galratix_Dmm_closeDmmDev(JNIEnv *env, jclass c, jint h) {
    dev_log(LOG, "closeDmmDev %d", h);
    return dev_dir() ? 0 : -1;
}

JNIEXPORT jcharArray JNICALL Java_com_Galratix_Dmm_ReadES51996(JNIEnv *env, jclass c, jint h, jchar buzzer) {
    unsigned char b[256];
    if (dev_changed(&es_sig, "es51996.txt")) es_index = 0;
    int count, n = dev_frame("es51996.txt", es_index, b, sizeof b, &count);
    if (n < 0) return NULL;
    if (es_index < count - 1) es_index++;
    jcharArray a = (*env)->NewCharArray(env, n);
    for (int i = 0; i < n; i++) {
        jchar x = b[i];
        (*env)->SetCharArrayRegion(env, a, i, 1, &x);
    }
    return a;
}

JNIEXPORT jchar JNICALL Java_com_Galratix_Dmm_WriteES51996(JNIEnv *env, jclass c, jint h, jcharArray regs) {
    unsigned char b[64];
    char hex[200];
    int n = (*env)->GetArrayLength(env, regs);
    if (n > 64) n = 64;
    for (int i = 0; i < n; i++) {
        jchar x;
        (*env)->GetCharArrayRegion(env, regs, i, 1, &x);
        b[i] = (unsigned char) x;
    }
    dev_log(LOG, "WriteES51996 %s", dev_hex(hex, b, n));
    return 0;
}

JNIEXPORT jchar JNICALL Java_com_Galratix_Dmm_DMI2CByteRead(JNIEnv *env, jclass c, jint h, jchar addr, jchar reg) {
    char name[32];
    int v = dev_reg_read(chip(addr, name), reg);
    return (jchar) (v < 0 ? 0 : v);
}

JNIEXPORT jint JNICALL Java_com_Galratix_Dmm_DMI2CByteWrite(JNIEnv *env, jclass c, jint h, jchar addr, jchar reg, jchar value) {
    char name[32];
    dev_log(LOG, "DMI2CByteWrite %02X %02X %02X", addr & 0xFF, reg & 0xFF, value & 0xFF);
    return dev_reg_write(chip(addr, name), reg, value);
}

JNIEXPORT jint JNICALL Java_com_Galratix_Dmm_openPower(JNIEnv *env, jclass c, jint h, jint mode) {
    dev_log(LOG, "openPower %d", mode);
    return dev_dir() ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_Galratix_Dmm_MiscCtl(JNIEnv *env, jclass c, jint h, jchar cmd, jchar data) {
    dev_log(LOG, "MiscCtl %02X %02X", cmd & 0xFF, data & 0xFF);
}

JNIEXPORT void JNICALL Java_com_Galratix_Dmm_BUZ150(JNIEnv *env, jclass c, jint h) {
    dev_log(LOG, "BUZ150");
}

/* The expander's input port: its output pins as last set, and pin 7, the ES51996's data-ready line,
 * high while es51996.txt holds a frame. */
JNIEXPORT jchar JNICALL Java_com_Galratix_Dmm_ReadPCA54GPIO(JNIEnv *env, jclass c, jint h) {
    unsigned char b[256];
    return (jchar) ((gpio_out & 0x7F) | (dev_frame("es51996.txt", 0, b, sizeof b, NULL) >= 0 ? 0x80 : 0));
}

JNIEXPORT void JNICALL Java_com_Galratix_Dmm_InitPCA54GPIO(JNIEnv *env, jclass c, jint h, jchar dir) {
    dev_log(LOG, "InitPCA54GPIO %02X", dir & 0xFF);
}

JNIEXPORT void JNICALL Java_com_Galratix_Dmm_OutputPCA54GPIO(JNIEnv *env, jclass c, jint h, jchar value) {
    gpio_out = value & 0xFF;
    dev_log(LOG, "OutputPCA54GPIO %02X", gpio_out);
}
