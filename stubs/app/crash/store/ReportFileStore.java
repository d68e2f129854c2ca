package app.crash.store;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// Stand-in for Crashlytics' internal report file store (Crashlytics not served): only the members this
// app's code uses. Each directory field holds a File.
public class ReportFileStore {
    public Object directory;
    public Object primaryDir;
    public Object secondaryDir;
    public Object tertiaryDir;

    /** The files as a list; a null array (unreadable directory) gives an empty list. */
    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
