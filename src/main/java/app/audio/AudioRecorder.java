/*
 * Captures mono microphone PCM at 22050 Hz, can play it back live, and feeds it to an MP3 encoder
 * thread through a ring buffer. startRecording creates the AudioRecord, a ring buffer ten reads
 * large, the LAME encoder and an AudioEncodeThread whose handler receives the recorder's position
 * notifications. A capture thread then loops while recording is true, copying each read to the
 * ring buffer's tail and, with playback, to an AudioTrack. When recording turns false, that thread
 * releases both devices, sends ENCODER_CLOSE and waits for the encoder to finish.
 */
package app.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.buihha.audiorecorder.SimpleLame;
import com.mireren.audiorecorder.PCMFormat;

public class AudioRecorder {
    public static final String TAG = AudioRecorder.class.getSimpleName();
    public PCMFormat format = PCMFormat.PCM_16BIT;
    public AudioRecord audioRecord = null;
    public AudioTrack audioTrack = null;
    public boolean recording = false;
    public RingBuffer ringBuffer;
    public AudioEncodeThread encoder;
    public byte[] readBuffer;
    public int bufferSize;
    public int sampleRate = 22050;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;

    static {
        // The mp3lame native library is loaded only when Build.BRAND starts with "Wlt-K2"; other
        // brands skip this load.
        if (android.os.Build.BRAND.startsWith("Wlt-K2")) {
            System.out.println("版本为rk3288或a64");
            System.loadLibrary("mp3lame");
        }
    }

    public AudioRecorder() {
        super();
    }

    public void startRecording(final boolean playback) {
        // A second call while recording is true returns without starting another capture thread.
        if (recording) {
            return;
        }

        // Setup runs when audioRecord is null: on the first call, or after the capture thread has
        // released the recorder and set it to null.
        if (audioRecord == null) {
            int bytesPerFrame = format.getBytesPerFrame();
            int frameSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, format.getAudioFormat()) / bytesPerFrame;
            // frameSize counts frames, rounded up to a multiple of 160. Example: a minimum buffer
            // of 1776 bytes at 2 bytes per frame gives 888 frames, rounded to 960, so bufferSize
            // is 1920 bytes.
            if (frameSize % 160 != 0) {
                frameSize += (160 - frameSize % 160);
                Log.d(TAG, "Frame size: " + frameSize);
            }
            bufferSize = frameSize * bytesPerFrame;

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, format.getAudioFormat(), bufferSize);
            // Create a ring buffer
            ringBuffer = new RingBuffer(10 * bufferSize);
            // Create a buffer for reading
            readBuffer = new byte[bufferSize];

            int channelCount = 1;
            int quality = 7;
            SimpleLame.init(sampleRate, channelCount, sampleRate, 32, quality);

            encoder = new AudioEncodeThread(ringBuffer, bufferSize);
            encoder.start();
            // The encoder thread is started first because getHandler waits for its looper.
            // Notifications then reach the encoder every 160 frames.
            audioRecord.setRecordPositionUpdateListener(encoder, encoder.getHandler());
            audioRecord.setPositionNotificationPeriod(160);
        }

        // The playback track uses its own fixed 22050 Hz mono settings and its own minimum buffer
        // size, not sampleRate and channelConfig.
        if (playback && audioTrack == null) {
            int bytesPerFrame = format.getBytesPerFrame();
            int StreamType = AudioManager.STREAM_MUSIC;
            int samplingRate = 22050;

            int audioFormat = AudioFormat.ENCODING_PCM_16BIT; //录制PCM格式
            int mode = AudioTrack.MODE_STREAM;
            int m_out_buf_size = AudioTrack.getMinBufferSize(samplingRate, AudioFormat.CHANNEL_CONFIGURATION_MONO, audioFormat);

            Log.e(TAG, "samplingRate " + sampleRate);
            Log.e(TAG, "channelConfig: " + channelConfig);
            Log.e(TAG, "bytesPerFrame " + bytesPerFrame);
            Log.e(TAG, "m_out_buf_size: " + m_out_buf_size);
            Log.e(TAG, "getAudioFormat() " + format.getAudioFormat());
            Log.e(TAG, "getMinBufferSize " + AudioTrack.getMinBufferSize(sampleRate, channelConfig, format.getAudioFormat()));

            audioTrack = new AudioTrack(
                    StreamType,
                    samplingRate,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO,
                    audioFormat,
                    m_out_buf_size, mode);

        }

        audioRecord.startRecording();
        if (playback) {
            audioTrack.play();
        }

        // Set before the thread starts, so a second call or a stop right after this one sees it.
        recording = true;
        new Thread() {
            @Override
            public void run() {
                while (recording) {
                    int readSize = audioRecord.read(readBuffer, 0, bufferSize);
                    if (readSize > 0) {
                        // Write to ring buffer
                        int writable = ringBuffer.available(true);
                        // If the ring buffer has less room than readSize, only what fits is stored
                        // and the rest is dropped. When it is full, nothing is stored, but
                        // playback still gets the whole read.
                        if (writable != 0) {
                            if (readSize <= writable) {
                                writable = readSize;
                            }
                            for (int n = 0; n < writable; n++) {
                                ringBuffer.data[ringBuffer.tail++] = readBuffer[n];
                                if (ringBuffer.tail == ringBuffer.capacity) {
                                    ringBuffer.tail = 0;
                                }
                            }
                        }
                        if (playback) {
                            audioTrack.write(readBuffer, 0, readSize);
                        }
                    }
                }
                try {
                    System.out.println("停止录音");
                    // After the loop, the devices are released and set to null, so a later
                    // startRecording builds new ones along with a new encoder.
                    audioRecord.stop();
                    audioRecord.release();
                    audioRecord = null;
                    if (audioTrack != null) {
                        audioTrack.stop();
                        audioTrack.release();
                        audioTrack = null;
                    }

                    // The close message queues behind any pending notifications on the encoder's
                    // looper. join then blocks this capture thread until the encoder has drained,
                    // flushed and quit.
                    Message.obtain(encoder.getHandler(), AudioEncodeThread.EncodeHandler.ENCODER_CLOSE).sendToTarget();
                    Log.d(TAG, "waiting for encoding thread");
                    encoder.join();
                    Log.d(TAG, "done encoding thread");
                } catch (InterruptedException e) {
                    Log.d(TAG, "Faile to join encode thread");
                }

            }
        }.start();
    }

    }
