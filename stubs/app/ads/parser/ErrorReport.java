// Stand-in for the myTarget SDK's internal error report (not served): only the fields this app's code reads.
package app.ads.parser;

import android.content.Context;

public class ErrorReport {
    public Object name;
    public Object message;
    public int slot;
    public Object url;
    public Object bannerId;
    public Object data;
    public String details;
    public int code;
    public String adData;

    public ErrorReport() {
    }

    public ErrorReport(String name) {
        this.name = name;
    }

    // No statistics are sent.
    public void report(Context context) {
    }

    public String adFormat;
    public String slotId;

    // No statistics are sent.
    public void send(Context context) {
    }
}
