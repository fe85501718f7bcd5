/*
 * Stand-in (not the vendor's code): shared part of the C stand-ins of the device's native libraries:
 * the device folder (DMM_DEVICE_DIR), its file formats, and the old meter behind the serial ports.
 * README.md, "Stand-ins and the device folder", describes the files.
 */
#define _GNU_SOURCE
#include "devstub.h"

#include <errno.h>
#include <limits.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/ioctl.h>
#include <sys/socket.h>
#include <sys/stat.h>
#include <unistd.h>

#define MAXTOK 256

static pthread_mutex_t log_lock = PTHREAD_MUTEX_INITIALIZER;

const char *dev_dir(void) {
    const char *d = getenv("DMM_DEVICE_DIR");
    struct stat st;
    if (d == NULL || *d == 0 || stat(d, &st) != 0 || !S_ISDIR(st.st_mode)) return NULL;
    return d;
}

static FILE *dev_open(const char *file, const char *mode) {
    char path[PATH_MAX];
    const char *d = dev_dir();
    if (d == NULL) return NULL;
    snprintf(path, sizeof path, "%s/%s", d, file);
    return fopen(path, mode);
}

void dev_log(const char *file, const char *fmt, ...) {
    pthread_mutex_lock(&log_lock);
    FILE *f = dev_open(file, "a+");
    if (f != NULL) {
        int last = fseek(f, -1, SEEK_END) == 0 ? fgetc(f) : '\n';
        fseek(f, 0, SEEK_END);
        if (last != '\n') fputc('\n', f);          /* the person's last line had no end */
        va_list ap;
        va_start(ap, fmt);
        vfprintf(f, fmt, ap);
        va_end(ap);
        fputc('\n', f);
        fclose(f);
    }
    pthread_mutex_unlock(&log_lock);
}

char *dev_hex(char *buf, const unsigned char *bytes, int n) {
    buf[0] = 0;
    for (int i = 0; i < n; i++) sprintf(buf + strlen(buf), i ? " %02X" : "%02X", bytes[i]);
    return buf;
}

/* Next line of f with its comment ('#' on) cut off, split into tokens at blanks and commas.
 * raw (if given) keeps the line without the comment. Gives the token count, -1 at the end. */
static int next_line(FILE *f, char *line, int size, char **tok, char *raw) {
    if (fgets(line, size, f) == NULL) return -1;
    char *hash = strchr(line, '#');
    if (hash) *hash = 0;
    line[strcspn(line, "\r\n")] = 0;
    if (raw) strcpy(raw, line);
    int n = 0;
    for (char *save = NULL, *t = strtok_r(line, " \t,", &save); t && n < MAXTOK; t = strtok_r(NULL, " \t,", &save))
        tok[n++] = t;
    return n;
}

static int hex_byte(const char *s) {
    char *end;
    long v = strtol(s, &end, 16);
    return (*end == 0 && v >= 0 && v <= 255) ? (int) v : -1;
}

int dev_reg_read(const char *file, int reg) {
    FILE *f = dev_open(file, "r");
    if (f == NULL) return -1;
    char line[4096], *tok[MAXTOK];
    int n, value = -1;
    while ((n = next_line(f, line, sizeof line, tok, NULL)) >= 0) {
        int start = n > 1 ? hex_byte(tok[0]) : -1;
        if (start < 0 || reg < start || reg - start + 1 >= n) continue;
        int v = hex_byte(tok[reg - start + 1]);
        if (v >= 0) value = v;
    }
    fclose(f);
    return value;
}

int dev_reg_write(const char *file, int reg, int value) {
    FILE *f = dev_open(file, "r");
    if (f == NULL) return -1;
    fclose(f);
    dev_log(file, "%02X %02X", reg & 0xFF, value & 0xFF);
    return 0;
}

int dev_frame(const char *file, int k, unsigned char *out, int max, int *count) {
    FILE *f = dev_open(file, "r");
    if (count) *count = 0;
    if (f == NULL) return -1;
    char line[4096], *tok[MAXTOK];
    int n, frames = 0, len = -1;
    while ((n = next_line(f, line, sizeof line, tok, NULL)) >= 0) {
        int i = 0;
        while (i < n && hex_byte(tok[i]) >= 0) i++;
        if (n == 0 || i < n) continue;              /* blank, or not all hex bytes: no frame */
        if (frames <= k) {                          /* frame k, or the last one before it */
            len = n < max ? n : max;
            for (i = 0; i < len; i++) out[i] = (unsigned char) hex_byte(tok[i]);
        }
        frames++;
    }
    fclose(f);
    if (count) *count = frames;
    return len;
}

int dev_changed(dev_sig *sig, const char *file) {
    char path[PATH_MAX];
    struct stat st;
    dev_sig now = {0};
    const char *d = dev_dir();
    if (d != NULL) {
        snprintf(path, sizeof path, "%s/%s", d, file);
        if (stat(path, &st) == 0) {
            now.exists = 1;
            now.ino = st.st_ino;
            now.size = st.st_size;
            now.sec = st.st_mtim.tv_sec;
            now.nsec = st.st_mtim.tv_nsec;
        }
    }
    now.taken = 1;
    int changed = memcmp(&now, sig, sizeof now) != 0;
    *sig = now;
    return changed;
}

/* The last line of file whose first words are the words of key: its tokens after the key (ints) or
 * the rest of its text (text). */
static int find_key(const char *file, const char *key, long long *out, int max, char *text, int size) {
    FILE *f = dev_open(file, "r");
    if (f == NULL) return -1;
    char keybuf[512], *kw[32], line[4096], raw[4096], *tok[MAXTOK];
    int nk = 0, n, found = -1;
    snprintf(keybuf, sizeof keybuf, "%s", key);
    for (char *save = NULL, *t = strtok_r(keybuf, " \t", &save); t && nk < 32; t = strtok_r(NULL, " \t", &save))
        kw[nk++] = t;
    while ((n = next_line(f, line, sizeof line, tok, raw)) >= 0) {
        int i = 0;
        while (i < nk && i < n && strcmp(tok[i], kw[i]) == 0) i++;
        if (nk == 0 || i < nk) continue;
        if (text) {                                 /* the rest of the raw line after the key words */
            char *p = raw;
            for (int w = 0; w < nk; w++) {
                p += strspn(p, " \t,");
                p += strlen(kw[w]);
            }
            p += strspn(p, " \t,");
            int len = (int) strlen(p);
            while (len > 0 && (p[len - 1] == ' ' || p[len - 1] == '\t')) len--;
            snprintf(text, size, "%.*s", len, p);
            found = len;
        } else {
            found = 0;
            for (int j = nk; j < n && found < max; j++) out[found++] = strtoll(tok[j], NULL, 0);
        }
    }
    fclose(f);
    return found;
}

int dev_ints(const char *file, const char *key, long long *out, int max) {
    return find_key(file, key, out, max, NULL, 0);
}

char *dev_text(const char *file, const char *key, char *buf, int size) {
    return find_key(file, key, NULL, 0, buf, size) >= 0 ? buf : NULL;
}

jintArray dev_jints(JNIEnv *env, const long long *v, int n) {
    if (n < 0) n = 0;
    jintArray a = (*env)->NewIntArray(env, n);
    for (int i = 0; i < n; i++) {
        jint x = (jint) v[i];
        (*env)->SetIntArrayRegion(env, a, i, 1, &x);
    }
    return a;
}

jlongArray dev_jlongs(JNIEnv *env, const long long *v, int n) {
    if (n < 0) n = 0;
    jlongArray a = (*env)->NewLongArray(env, n);
    for (int i = 0; i < n; i++) {
        jlong x = (jlong) v[i];
        (*env)->SetLongArrayRegion(env, a, i, 1, &x);
    }
    return a;
}

jobject dev_file_descriptor(JNIEnv *env, int fd) {
    jclass c = (*env)->FindClass(env, "java/io/FileDescriptor");
    jobject o = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "()V"));
    (*env)->SetIntField(env, o, (*env)->GetFieldID(env, c, "fd", "I"), fd);
    return o;
}

/*
 * The old meter on the serial line. The app gets one end of a socket pair as the port; the meter
 * writes the frames of serial.txt into the other end, one at a time: the next frame as soon as the
 * app has read the last one (the last frame of the file is held and sent again), the first frame
 * again when the file changes. Clearing the port drops what is waiting and sends that same frame
 * again, so no frame is lost to a clear. Bytes the app writes are recorded in serial.log ("tx ..").
 */
static pthread_mutex_t ser_lock = PTHREAD_MUTEX_INITIALIZER;
static pthread_t ser_thread;
static volatile int ser_running;
static int ser_meter = -1, ser_app = -1;    /* the meter's end, and our own handle on the app's end */
static int ser_index, ser_queued;
static dev_sig ser_sig;

static int waiting_for_app(void) {
    int n = 0;
    return ioctl(ser_app, FIONREAD, &n) == 0 ? n : -1;
}

static void ser_send(void) {
    unsigned char b[256];
    int count, n = dev_frame("serial.txt", ser_index, b, sizeof b, &count);
    if (ser_index >= count) ser_index = count > 0 ? count - 1 : 0;
    if (n > 0 && write(ser_meter, b, n) == n) ser_queued = 1;
}

static void *ser_feed(void *arg) {
    (void) arg;
    while (ser_running) {
        pthread_mutex_lock(&ser_lock);
        unsigned char b[256];
        char hex[800];
        ssize_t got = recv(ser_meter, b, sizeof b, MSG_DONTWAIT);
        if (got > 0) dev_log("serial.log", "tx %s", dev_hex(hex, b, (int) got));
        if (waiting_for_app() == 0) {
            if (dev_changed(&ser_sig, "serial.txt")) ser_index = 0;
            else if (ser_queued) ser_index++;       /* the app has read it */
            ser_queued = 0;
            ser_send();
        }
        pthread_mutex_unlock(&ser_lock);
        usleep(10000);
    }
    return NULL;
}

void serial_log(const char *what) {
    dev_log("serial.log", "%s", what);
}

void serial_close(void) {
    if (ser_running) {
        ser_running = 0;
        pthread_join(ser_thread, NULL);
        if (ser_queued && waiting_for_app() == 0) ser_index++;   /* the last frame sent was read */
        close(ser_meter);
        close(ser_app);
        ser_meter = ser_app = -1;
    }
}

jobject serial_open(JNIEnv *env, const char *what) {
    int sv[2];
    serial_close();                                 /* a port opened again: the old one goes quiet */
    if (dev_dir() == NULL || socketpair(AF_UNIX, SOCK_STREAM, 0, sv) != 0) return NULL;
    serial_log(what);
    ser_meter = sv[0];
    ser_app = dup(sv[1]);
    ser_queued = 0;
    ser_running = 1;
    pthread_create(&ser_thread, NULL, ser_feed, NULL);
    return dev_file_descriptor(env, sv[1]);
}

void serial_clear(void) {
    if (!ser_running) return;
    pthread_mutex_lock(&ser_lock);
    unsigned char b[256];
    int dropped = 0;
    ssize_t got;
    while ((got = recv(ser_app, b, sizeof b, MSG_DONTWAIT)) > 0) dropped += (int) got;
    if (dropped > 0) {
        if (dev_changed(&ser_sig, "serial.txt")) ser_index = 0;
        ser_send();
    }
    pthread_mutex_unlock(&ser_lock);
}
