package com.inmobi.unifiedId;

// Stand-in for the InMobi SDK's InMobiUnifiedIdInterface (not served): the callback for unified ids.
public interface InMobiUnifiedIdInterface {
    void onFetchCompleted(org.json.JSONObject response, Error error);
}
