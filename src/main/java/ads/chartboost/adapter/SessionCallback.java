/*
 * Declares start, end and error callbacks; the error callback carries an int code.
 */
package ads.chartboost.adapter;

public interface SessionCallback {
    void onSessionEnd();

    void onSessionError(int i);

    void onSessionStart();
}
