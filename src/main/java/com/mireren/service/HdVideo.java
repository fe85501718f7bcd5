/*
 * Static bridge to the native library HDVideoJni that drives a video source and its PTZ and OSD
 * commands. Each operation writes an opcode into slot 0 of one shared 24-int array, writes its
 * arguments into fixed slots, and hands the whole array to WltHdVideoOps, which also writes
 * results back into it. Create must come first: it clears the destroyed flag and the stored init
 * type. InitVideoSource then stores a nonzero type, which format queries need before they return
 * data. Destroy sets the flag, and most calls then return -1 without reaching native code until
 * Create runs again.
 */
package com.mireren.service;

import android.util.Log;

import java.util.concurrent.Semaphore;

public class HdVideo {
	private static String TAG = "Hdvideo";
	public static String VERSION = "V1.1.20160112";

	/**
	 * Slot positions inside HdVideoData; the six PTZ parameters use slots 3 to 8 (indexParameter
	 * plus 0 to 5), ending just before the output-enable slot at 9.
	 */
	private static final int indexOps = 0;
	private static final int indexInit_type = 1;
	private static final int indexCmd = 2;
	private static final int indexParameter = 3;
	private static final int indexVideo_output_enable = 9;
	private static final int indexFmt = 10;
	private static final int indexQuality = 11;
	private static final int indexDebug = 12;
	private static final int indexVideoPower = 13;
	/**
	 * Opcodes written to slot indexOps so the native side knows which operation the array
	 * describes.
	 */
	private static final int kWhatWltHdVideoCreate = 1;
	private static final int kWhatWltHdVideoDestroy = 2;
	private static final int kWhatWltHdVideoInit = 3;
	private static final int kWhatWltHdVideoPtzSetCmd = 4;
	private static final int kWhatWltHdVideoPtzSetPara = 5;
	private static final int kWhatWltHdVideoPtzSetCmdWithPara = 6;
	private static final int kWhatWltHdVideoOutputEnable = 7;
	private static final int kWhatWltHdVideoSupport = 8;
	private static final int kWhatWltHdVideoDebug = 9;
	private static final int kWhatWltHdVideoTest = 10;
	private static final int kWhatWltHdVideoGetFmt = 11;
	private static final int kWhatWltHdVideoSetPower = 12;
	private static final int kWhatWltHdVideoGetPower = 13;
	private static Semaphore mSemaphore = new Semaphore(1);
	/**
	 * Set by Destroy and cleared only by Create; while true, the guarded methods skip the native
	 * call and return -1.
	 */
	private static boolean mDestroyFlag = false;
	/**
	 * One array shared by every call, with no per-instance copy; an operation overwrites only the
	 * slots it uses, so values from earlier calls stay in the rest.
	 */
	private static int[] HdVideoData = new int[24];

	public static final int AHD = 208;
	public static final int TVI = 210;
	public static final int CVI = 209;
	public static final int SDI = 211;
	public static final int HDMI = 212;

	public static final int PTZ_STOP = 0;

	public static final int PTZ_SET = 1;
	public static final int PTZ_UP = 2;
	public static final int PTZ_DOWN = 3;
	public static final int PTZ_LEFT = 4;
	public static final int PTZ_RIGHT = 5;
	public static final int PTZ_OSD = 6;
	public static final int PTZ_IRIS_OPEN = 7;
	public static final int PTZ_IRIS_CLOSE = 8;
	public static final int PTZ_FOCUS_NEAR = 9;
	public static final int PTZ_FOCUS_FAR = 10;
	public static final int PTZ_ZOOM_WIDE = 11;
	public static final int PTZ_ZOOM_TELE = 12;
	public static final int PTZ_SCAN_SR = 13;
	public static final int PTZ_SCAN_ST = 14;
	public static final int PTZ_SET_PRESET = 15;
	public static final int PTZ_GO_PRESET = 16;
	public static final int PTZ_LENS_STOP = 20;

	public static final int PTZ_IRIS_OPEN_L = 30;
	public static final int PTZ_IRIS_CLOSE_L = 31;
	public static final int PTZ_FOCUS_NEAR_L = 32;
	public static final int PTZ_FOCUS_FAR_L = 33;
	public static final int PTZ_ZOOM_WIDE_L = 34;
	public static final int PTZ_ZOOM_TELE_L = 35;

	public static final int OSD_OPEN = 241;
	public static final int OSD_CLOSE = 242;
	public static final int OSD_ENTER = 243;
	public static final int OSD_UP = 244;
	public static final int OSD_DOWN = 245;
	public static final int OSD_LEFT = 246;
	public static final int OSD_RIGHT = 247;

	static {
		// Runs when the class is first used, so a missing library fails at the first access to any
		// HdVideo member.
		System.loadLibrary("HDVideoJni");
	}

	/**
	 * Has no destroyed check, so it also re-creates after Destroy; init type is reset to 0, which
	 * makes GetFmt and GetFmtInfo refuse until InitVideoSource is called again.
	 */
	public static int Create() {
		mDestroyFlag = false;
		HdVideoData[indexOps] = kWhatWltHdVideoCreate;
		HdVideoData[indexInit_type] = 0;
		return WltHdVideoOps(HdVideoData);
	}

	public static int Debug(boolean Enable) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoDebug;
			// true is sent as 1 and false as 0.
			HdVideoData[indexDebug] = Enable == true ? 1 : 0;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		} else {
			return -1;
		}
	}

	public static int Destroy() {
		if (!mDestroyFlag && Lock()) {
			// The flag is set before the native call, so a second Destroy returns -1 at once.
			mDestroyFlag = true;
			HdVideoData[indexOps] = kWhatWltHdVideoDestroy;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}

		return -1;
	}

	/**
	 * Returns {format, quality} as read back from slots 10 and 11 after the native call fills
	 * them, or null when no source type is stored; it does not check the destroyed flag.
	 */
	private static int[] GetFmt() {
		if (HdVideoData[indexInit_type] == 0) {
			return null;
		}
		HdVideoData[indexOps] = kWhatWltHdVideoGetFmt;
		WltHdVideoOps(HdVideoData);
		int[] tmp = new int[2];
		tmp[0] = HdVideoData[indexFmt];
		tmp[1] = HdVideoData[indexQuality];
		return tmp;
	}

	/**
	 * Returns a FmtInfo of zeros with the log tag as its name when destroyed, null when no source
	 * type is set, and otherwise the result of two native calls: the first fills format and
	 * quality, the second takes that format and fills a 4-int array plus a name.
	 */
	public static FmtInfo GetFmtInfo() {
		if (mDestroyFlag == true) {
			return new FmtInfo(0, 0, 0, TAG, 0, 0, 0);
		}
		int data[] = new int[4];
		String nameString;
		if (!Lock())
			return null;
		if (HdVideoData[indexInit_type] == 0) {
			Log.e(TAG, "U have not init ");
			UnLock();
			return null;
		}
		HdVideoData[indexOps] = kWhatWltHdVideoGetFmt;
		WltHdVideoOps(HdVideoData);
		nameString = WltHdVideoGetFmtInfo(HdVideoData[indexFmt], data);
		Log.e(TAG, "nameString=" + nameString + "fmt=" + HdVideoData[indexFmt]);
		UnLock();
		Log.e(TAG, "nameString=" + data[1] + " " + HdVideoData[indexFmt] + " " + nameString + " " + data[3] + " "
				+ data[2] + " " + HdVideoData[indexQuality]);
		// data[3] is passed before data[2] in the constructor arguments.
		return new FmtInfo(data[0], data[1], HdVideoData[indexFmt], nameString, data[3], data[2],
				HdVideoData[indexQuality]);
	}

	/**
	 * The power state comes from slot 13 after the native call has written it.
	 */
	private static int GetHdVideoPower() {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoGetPower;
			WltHdVideoOps(HdVideoData);
			UnLock();
			return HdVideoData[indexVideoPower];
		}
		return -1;
	}

	public static int InitVideoSource(int type) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoInit;
			// The type stays stored even if the native call returns an error, so later format
			// queries still proceed.
			HdVideoData[indexInit_type] = type;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}
		return -1;
	}

	/**
	 * Unlike the public methods, this one does not call Lock.
	 */
	private static int IsSupport() {
		if (mDestroyFlag) {
			return -1;
		}
		HdVideoData[indexOps] = kWhatWltHdVideoSupport;
		return (WltHdVideoOps(HdVideoData));
	}

	/**
	 * Always returns true, so the guards in the public methods depend only on mDestroyFlag.
	 */
	private static boolean Lock() {
		return true;
	}

	public static int PtzCmdAction(int ptzCmd) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoPtzSetCmd;
			HdVideoData[indexCmd] = ptzCmd;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}
		return -1;
	}

	/**
	 * Sends a command and all six parameters in one native call.
	 */
	public static int PtzCmdActionWithParameter(int ptzCmd, int para1, int para2, int para3, int para4, int para5,
			int para6) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoPtzSetCmdWithPara;
			HdVideoData[indexCmd] = ptzCmd;
			HdVideoData[indexParameter] = para1;
			HdVideoData[indexParameter + 1] = para2;
			HdVideoData[indexParameter + 2] = para3;
			HdVideoData[indexParameter + 3] = para4;
			HdVideoData[indexParameter + 4] = para5;
			HdVideoData[indexParameter + 5] = para6;
			System.out.println("PtzCmdActionWithParameter");
			int value = WltHdVideoOps(HdVideoData);
			UnLock();
			return value;
		}
		return -1;
	}

	/**
	 * Writes only the six parameters; slot 2 still holds whatever command was last written.
	 */
	public static int PtzCmdParameter(int para1, int para2, int para3, int para4, int para5, int para6) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoPtzSetPara;
			HdVideoData[indexParameter] = para1;
			HdVideoData[indexParameter + 1] = para2;
			HdVideoData[indexParameter + 2] = para3;
			HdVideoData[indexParameter + 3] = para4;
			HdVideoData[indexParameter + 4] = para5;
			HdVideoData[indexParameter + 5] = para6;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}
		return -1;
	}

	public static int SetHdVideoPowerOFF() {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoSetPower;
			// Slot 13 carries the requested state on the way in; GetHdVideoPower reads the same
			// slot back.
			HdVideoData[indexVideoPower] = 0;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}
		return -1;
	}

	public static int SetHdVideoPowerON() {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoSetPower;
			HdVideoData[indexVideoPower] = 1;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}
		return -1;
	}

	private static boolean UnLock() {
		return true;
	}

	public static int VideoOutputEnable(boolean Enable) {
		if (!mDestroyFlag && Lock()) {
			HdVideoData[indexOps] = kWhatWltHdVideoOutputEnable;
			// Enable is sent as 1 or 0 in slot 9.
			HdVideoData[indexVideo_output_enable] = Enable == true ? 1 : 0;
			int value = (WltHdVideoOps(HdVideoData));
			UnLock();
			return value;
		}

		return -1;
	}

	/**
	 * Takes the shared array and may write results into it, since format, quality and power are
	 * read back from it afterwards.
	 */
	private static native int WltHdVideoOps(int data[]);

	/**
	 * Returns a name for the given format and fills data with four further values.
	 */
	private static native String WltHdVideoGetFmtInfo(int fmt, int data[]);
}
