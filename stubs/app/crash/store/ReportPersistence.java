package app.crash.store;

import java.io.File;
import java.util.List;

// Stand-in for Crashlytics' internal report persistence (Crashlytics not served): only the members this
// app's code uses.
public class ReportPersistence {
    public ReportFileStore fileStore = new ReportFileStore();

    /** Deletes each file; a file that cannot be deleted is skipped. */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
