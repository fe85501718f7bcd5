/*
 * Holds a file's name and path; toString renders both in a quoted key-value form with isDir fixed
 * to false.
 */
package app.dmm;

public class FileEntry {
    public String filePath;
    public String fileName;

    public FileEntry(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public String toString() {
        return "{'filePath: " + filePath + "' , 'fileName: " + fileName + "' , 'isDir: " + false + "'}";
    }
}
