// Stand-in for the myTarget SDK's internal HTTP requester (not served): only request(), which makes no network call
// and answers with an empty response.
package app.ads.parser;

import android.content.Context;

public class AdRequester {
    public Response request(Context context, String url, Object body, Object headers) {
        return new Response();
    }

    public static class Response {
        public Object body;
        public int code;
    }
}
