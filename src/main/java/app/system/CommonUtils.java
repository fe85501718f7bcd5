/*
 * Runs shell commands through a root shell and collects their output, and reads an activity's
 * screen size in pixels. Both command methods pick the shell program the same way and start it as
 * a process. They write the command and then an exit line to the process's standard input, and
 * read one of its output streams until it closes. Only after that do they wait for the process to
 * end. A nested holder class keeps one shared instance.
 */
package app.system;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class CommonUtils {
  public static final  int ZERO = 0;

  public String execRootCmd(String cmd){
    String result = "";
    DataOutputStream dos = null;
    BufferedReader reader = null;
    // The program named deadbeef is started when a file exists at /system/xbin/deadbeef; otherwise
    // su is started.
    String cmds = new File("/system/xbin/deadbeef").exists() ? "deadbeef" :"su";
    Log.e("CommonUtils","execRootCmd: "+cmds);
    try {
      Process p = Runtime.getRuntime().exec(cmds);//经过Root处理的android系统即有su命令
      dos = new DataOutputStream(p.getOutputStream());
      reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
      Log.e("CommonUtils", cmd);
      dos.writeBytes(cmd + "\n");
      dos.flush();
      // Sending exit after the command makes the shell end, which closes its output stream so the
      // read loop below can finish.
      dos.writeBytes("exit\n");
      dos.flush();
      String line = null;
      // Lines are joined with no separator, so output lines "a" then "b" return "ab". On any
      // exception the text read so far is returned, or "" if nothing was read.
      while ((line = reader.readLine()) != null) {
        Log.d("result" , line);
        result += line;
      }
      p.waitFor();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (dos != null) {
        try {
          dos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (reader != null){
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return result;
  }
  /**
   * Uses the same launch sequence as execRootCmd, but only the error stream is read, and only to
   * the log; standard output is not read. The method returns true whatever happens, including when
   * the process cannot be started.
   */
  public static boolean execRootCmdSilent(String cmd) {
    String cmds = new File("/system/xbin/deadbeef").exists() ? "deadbeef" :"su";
    Log.e("CommonUtils","execRootCmdSilent: "+cmd);
    DataOutputStream dos = null;
    try {
      Process p = Runtime.getRuntime().exec(cmds);
      dos = new DataOutputStream(p.getOutputStream());
      BufferedReader errorReader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
      dos.writeBytes(cmd + "\n");
      dos.flush();
      dos.writeBytes("exit\n");
      dos.flush();
      String line = null;
      while ((line = errorReader.readLine()) != null) {
        Log.d("result  error" , line);
      }
      errorReader.close();
      p.waitFor();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (dos != null) {
        try {
          dos.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return true;
  }


  /**
   * Returns width first, then height, in pixels of the default display, as reported by the
   * activity's window manager.
   */
  public static  int[] getScreenSize(Activity activity){
    DisplayMetrics outMetrics =new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
    return new int[]{outMetrics.widthPixels,outMetrics.heightPixels};
  }

  private static Pattern pattern = Pattern.compile("(2[5][0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                                                   "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                                                   "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})\\." +
                                                   "(25[0-5]|2[0-4]\\d|1\\d{2}|\\d{1,2})");

  /**
   * Holds one CommonUtils, built when this holder class is first used.
   */
  public static class InstanceHolder{
    public static final CommonUtils INSTANCE = new CommonUtils();
  }

}
