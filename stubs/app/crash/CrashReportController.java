package app.crash;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.ads.parser.DataCollectionArbiter;
import app.ads.parser.ReportFileFilter;
import app.crash.store.ReportFileStore;

// Stand-in for Crashlytics' internal CrashlyticsController (Crashlytics not served): only the members
// this app's code uses.
public class CrashReportController {
    public static final ReportFileFilter REPORT_FILE_FILTER = new ReportFileFilter();

    public final ReportFileStore fileStore = new ReportFileStore();
    public final Reports reports = new Reports();
    public final TaskCompletionSource<Void> cachedReportsTask = new TaskCompletionSource<>();
    public final DataCollectionArbiter dataCollectionArbiter = new DataCollectionArbiter();
    public final Worker worker = new Worker();

    /** Finishes a session's reports; the stand-in keeps no sessions. */
    public static void processSession(CrashReportController controller, String sessionId, Boolean withBackgroundWork) {
    }

    /** Holder of the report persistence (a ReportPersistence). */
    public static class Reports {
        public Object persistence;
    }

    /** Holder of the background executor (an ExecutorService). */
    public static class Worker {
        public Object executor;
    }
}
