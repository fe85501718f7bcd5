/*
 * Pairs each PCM sample width in bytes per frame with the matching Android AudioFormat encoding
 * constant; both values can be reassigned at runtime through the setters.
 */
package com.mireren.audiorecorder;

import android.media.AudioFormat;

public enum PCMFormat {
	PCM_8BIT(1, AudioFormat.ENCODING_PCM_8BIT), PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

	private int bytesPerFrame;
	private int audioFormat;

	PCMFormat(int bytesPerFrame, int audioFormat) {
		this.bytesPerFrame = bytesPerFrame;
		this.audioFormat = audioFormat;
	}

	public int getAudioFormat() {
		return audioFormat;
	}

	public int getBytesPerFrame() {
		return bytesPerFrame;
	}

	public void setAudioFormat(int audioFormat) {
		this.audioFormat = audioFormat;
	}

	public void setBytesPerFrame(int bytesPerFrame) {
		this.bytesPerFrame = bytesPerFrame;
	}
}
