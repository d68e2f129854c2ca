/*
 * Callback that receives an event type together with its result.
 */
package app.ads.parser;

public interface AdResultCallback
{
    void onResult(EventType eventType, EventResult eventResult);
}
