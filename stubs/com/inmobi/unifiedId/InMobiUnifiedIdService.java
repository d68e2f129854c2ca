package com.inmobi.unifiedId;

// Stand-in for the InMobi SDK's InMobiUnifiedIdService (not served): only the members this app's code calls.
public class InMobiUnifiedIdService {
    /** Pushes user data to the unified-id service; the stand-in has no service and drops it. */
    public static void a(InMobiUserDataModel userData) {
    }

    /** Fetches unified ids; the stand-in has no service, so the callback gets no ids and an error. */
    public static void b(InMobiUnifiedIdInterface callback) {
        callback.onFetchCompleted(null, new Error("InMobi unified id service not available"));
    }
}
