package app.dmm;

import com.mireren.wanyongbiao.MainActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends the buffered readings to the record file (filepath + mDirPath + "/" + recordFileName),
 * one line each. The buffer is taken and emptied under its lock, and one writer writes at a time,
 * so writers queued together neither lose nor repeat a line.
 */
public class DataFileWriter implements Runnable {
    public final MainActivity activity;

    public DataFileWriter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        synchronized (activity.savedEntryList) {
            synchronized (activity.entryList) {
                activity.savedEntryList.addAll(activity.entryList);
                activity.entryList.clear();
            }
            if (activity.savedEntryList.isEmpty()) {
                return;
            }
            File dir = new File(activity.filepath + activity.mDirPath);
            dir.mkdirs();
            try (FileWriter writer = new FileWriter(new File(dir, activity.recordFileName), true)) {
                for (TimedLogEntry entry : activity.savedEntryList) {
                    writer.write(entry + "\r\n");
                }
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.savedEntryList.clear();
        }
    }
}
