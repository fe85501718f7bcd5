package app.dmm;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * A record file of the meter screen: opens name in folder dir (made when missing) for writing,
 * appending when append is set.
 */
public final class DataLogFile {
    public BufferedWriter writer;

    public DataLogFile(String dir, String name, boolean append) throws IOException {
        File folder = new File(dir);
        folder.mkdirs();
        writer = new BufferedWriter(new FileWriter(new File(folder, name), append));
    }
}
