package app.ads.parser;

import java.io.File;
import java.io.FilenameFilter;

// Stand-in for Crashlytics' internal filter of crash report files (Crashlytics not served): accepts the
// files whose names start with ".ae", the prefix Crashlytics uses for its app-exit report files.
public class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
