/*
 * Stand-in (the JNI glue, not LAME itself) of the native part of com.buihha.audiorecorder.SimpleLame
 * (stubs/java): hands each call on to Debian's libmp3lame (libmp3lame-dev). Built as libmp3lame.so, the
 * library that app.audio.AudioRecorder loads.
 */
#include <jni.h>
#include <lame/lame.h>

static lame_global_flags *lame;

JNIEXPORT void JNICALL Java_com_buihha_audiorecorder_SimpleLame_init(JNIEnv *env, jclass c, jint inSamplerate,
        jint outChannel, jint outSamplerate, jint outBitrate, jint quality) {
    if (lame != NULL) lame_close(lame);
    lame = lame_init();
    lame_set_in_samplerate(lame, inSamplerate);
    lame_set_num_channels(lame, outChannel);
    lame_set_out_samplerate(lame, outSamplerate);
    lame_set_brate(lame, outBitrate);
    lame_set_quality(lame, quality);
    lame_init_params(lame);
}

JNIEXPORT jint JNICALL Java_com_buihha_audiorecorder_SimpleLame_encode(JNIEnv *env, jclass c, jshortArray bufferLeft,
        jshortArray bufferRight, jint samples, jbyteArray mp3buf) {
    jshort *left = (*env)->GetShortArrayElements(env, bufferLeft, NULL);
    jshort *right = (*env)->GetShortArrayElements(env, bufferRight, NULL);
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int n = lame_encode_buffer(lame, left, right, samples, (unsigned char *) out, (*env)->GetArrayLength(env, mp3buf));
    (*env)->ReleaseShortArrayElements(env, bufferLeft, left, JNI_ABORT);
    (*env)->ReleaseShortArrayElements(env, bufferRight, right, JNI_ABORT);
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return n;
}

JNIEXPORT jint JNICALL Java_com_buihha_audiorecorder_SimpleLame_flush(JNIEnv *env, jclass c, jbyteArray mp3buf) {
    jbyte *out = (*env)->GetByteArrayElements(env, mp3buf, NULL);
    int n = lame_encode_flush(lame, (unsigned char *) out, (*env)->GetArrayLength(env, mp3buf));
    (*env)->ReleaseByteArrayElements(env, mp3buf, out, 0);
    return n;
}
