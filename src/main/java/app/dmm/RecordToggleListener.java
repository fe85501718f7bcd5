package app.dmm;

import android.view.View;

import com.mireren.wanyongbiao.MainActivity;
import com.mireren.wanyongbiao.R;

import java.util.Date;

/**
 * The record button: starts saving the readings to a new file named after the current time, or
 * stops it. The readings are written by DataFileWriter.
 */
public class RecordToggleListener implements View.OnClickListener {
    public final MainActivity activity;

    public RecordToggleListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.isSaveData = !activity.isSaveData;
        if (activity.isSaveData) {
            activity.recordDate = new Date();
            activity.recordFileName = activity.dateFormat.format(activity.recordDate) + ".txt";
            activity.fileEntry = new FileEntry(activity.recordFileName, activity.filepath + activity.mDirPath);
            activity.clickBtn.setText(R.string.stop_save_data);
        } else {
            activity.clickBtn.setText(R.string.start_save_data);
        }
    }
}
