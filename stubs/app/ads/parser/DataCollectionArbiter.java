package app.ads.parser;

import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for Crashlytics' internal DataCollectionArbiter (Crashlytics not served): only the member
// this app's code uses. collectionSource completes when data collection is allowed.
public class DataCollectionArbiter {
    public final Object collectionSource = new TaskCompletionSource<Void>();
}
