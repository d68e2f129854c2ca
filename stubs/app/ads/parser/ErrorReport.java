// Stand-in for the myTarget SDK's internal error report (not served): only the fields this app's code reads.
package app.ads.parser;

public class ErrorReport {
    public Object name;
    public Object message;
    public int slot;
    public Object url;
    public Object bannerId;
    public Object data;
}
