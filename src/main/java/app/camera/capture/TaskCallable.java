/*
 * Bundles several unrelated deferred jobs behind one Callable. kind picks the job, and target and
 * argument are cast to whatever that job needs, so a mismatched pairing fails with
 * ClassCastException only when call runs. The jobs size a preview surface, run a vision detector
 * inside a trace, delete or release cached crash reports, process one crash session, handle a
 * crash event, and read every stored video row. Any kind above 4 reads through the query argument,
 * and finalize releases that query only when kind is 5.
 */
package app.camera.capture;

import android.database.Cursor;
import android.util.Log;
import android.view.SurfaceHolder;

import app.ads.lambda.CrashContext;
import app.ads.lambda.DeferredAction;
import app.ads.parser.DataCollectionArbiter;
import app.ads.parser.ReportFileFilter;
import app.camera.size.PreviewSize;
import app.crash.CrashHandler;
import app.crash.CrashReportController;
import app.crash.data.CrashEvent;
import app.crash.store.ReportFileStore;
import app.crash.store.ReportPersistence;
import app.data.dao.VideoLocalDao;
import app.vision.base.BaseDetector;
import app.vision.detector.VisionDetector;
import app.vision.input.DetectionInput;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import com.veltelix.pirates.team.app.android.data.model.VideoLocal;
import com.google.android.gms.internal.mlkit_vision_common.zzlx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

// Runs one of several deferred jobs; kind selects the job, target and argument are its inputs.
public final class TaskCallable implements Callable<Object> {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The caller must choose target and argument types that match the casts in the branch kind
     * selects.
     */
    public TaskCallable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // Match the surface to the current preview size.
                    SurfaceHolder holder = (SurfaceHolder) argument;
                    PreviewSize size = ((CameraController) target).previewSize;
                    // Fixes the surface buffer to the preview dimensions, for example 1280 by 720,
                    // whatever size the view is laid out at.
                    holder.setFixedSize(size.width, size.height);
                    return null;
                }
            case 1:
                {
                    // Run the detector on the input inside a trace that is always closed.
                    DetectionInput input = (DetectionInput) target;
                    BaseDetector detector = (VisionDetector) argument;
                    zzlx trace = zzlx.zze("detectorTaskWithResource#run");
                    trace.zzb();
                    ArrayList list;
                    try {
                        list = detector.processor.detect(input);
                    } catch (Throwable e) {
                        try {
                            trace.close();
                        } catch (Throwable closeError) {
                            e.addSuppressed(closeError);
                        }
                        throw e;
                    }
                    // On the normal path the trace is closed exactly once, after detection and
                    // before the list is returned.
                    trace.close();
                    return list;
                }
            case 2:
                {
                    // Either drop the cached crash reports or release them for sending.
                    Boolean send = (Boolean) argument;
                    // Unboxing throws NullPointerException if argument is null.
                    boolean sendValue = send;
                    CrashContext context = (CrashContext) target;
                    Task task;
                    // Delete path: first the report files in the controller's directory that match
                    // the filter, then every file in the three persistence directories, then
                    // cachedReportsTask is completed and an already finished task is returned.
                    if (!sendValue) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
                        }
                        CrashReportController controller = (CrashReportController) context.owner;
                        ReportFileFilter filter = CrashReportController.REPORT_FILE_FILTER;
                        for (File file : (List<File>) ReportFileStore.toList(((File) controller.fileStore.directory).listFiles(filter))) {
                            file.delete();
                        }
                        CrashReportController reportController = (CrashReportController) context.owner;
                        ReportFileStore store = ((ReportPersistence) reportController.reports.persistence).fileStore;
                        ReportPersistence.deleteFiles(ReportFileStore.toList(((File) store.primaryDir).listFiles()));
                        ReportPersistence.deleteFiles(ReportFileStore.toList(((File) store.secondaryDir).listFiles()));
                        ReportPersistence.deleteFiles(ReportFileStore.toList(((File) store.tertiaryDir).listFiles()));
                        // trySetResult returns false instead of throwing when the source is
                        // already complete, so running this path twice is harmless.
                        reportController.cachedReportsTask.trySetResult(null);
                        task = Tasks.forResult(null);
                    } else {
                        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
                        }
                        boolean sendAgain = send;
                        DataCollectionArbiter arbiter = ((CrashReportController) context.owner).dataCollectionArbiter;
                        if (!sendAgain) {
                            throw new IllegalStateException("An invalid data collection token was used.");
                        }
                        ((TaskCompletionSource) arbiter.collectionSource).trySetResult(null);
                        ExecutorService executor = (ExecutorService) ((CrashReportController) context.owner).worker.executor;
                        DeferredAction action = new DeferredAction(this, executor, false, 13);
                        task = ((Task) context.task).onSuccessTask(executor, action);
                    }
                    return task;
                }
            case 3:
                {
                    // Returns null; this job is used only for what processSession does.
                    CrashReportController.processSession((CrashReportController) target, (String) argument, Boolean.FALSE);
                    return null;
                }
            case 4:
                // Returns whatever the handler produces for the event.
                return CrashHandler.handle((CrashHandler) target, (CrashEvent) argument);
            default:
                {
                    // Read every stored video row.
                    Cursor cursor = ((VideoLocalDao) target).database.query((RoomSQLiteQuery) argument, null);
                    ArrayList<VideoLocal> list;
                    try {
                        // getColumnIndexOrThrow fails at once with IllegalArgumentException if the
                        // query result lacks an id, path or date column.
                        int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int pathColumn = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                        // Sized from the row count up front; a query with no rows yields an empty
                        // list, not null.
                        list = new ArrayList<>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(idColumn);
                            String path = cursor.getString(pathColumn);
                            long date = cursor.getLong(dateColumn);
                            list.add(new VideoLocal(id, path, date));
                        }
                    } finally {
                        cursor.close();
                    }
                    return list;
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Only kind 5 releases the query argument here; every other kind falls through to
        // Object.finalize.
        switch (kind) {
            case 5:
                ((RoomSQLiteQuery) argument).release();
                return;
            default:
                super.finalize();
                return;
        }
    }

    /**
     * Constructor for the detector job: sets kind 1 with the input as target and the detector as
     * argument, matching the casts in case 1.
     */
    public TaskCallable(VisionDetector detector, DetectionInput input) {
        kind = 1;
        argument = detector;
        target = input;
    }
}
