/*
 * Pings one tracking URL; it is meant to be handed to EventDispatcher, which runs each ping on its
 * single background thread.
 */
package app.ads.parser;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Pings one tracking URL with a GET request; the response body is not read. Failures are only
 * logged.
 */
public final class TrackingEvent implements Runnable
{
    public final String url;
    public final Context context;

    public TrackingEvent(String url, Context context)
    {
        this.url = url;
        this.context = context;
    }

    @Override
    public void run()
    {
        HttpURLConnection connection = null;
        try
        {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Each limit is 10 seconds, so a stalled ping stops after at most that long per phase.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setInstanceFollowRedirects(true);
            // Sends the request and waits for the status line, which is enough for the ping to
            // count.
            connection.getResponseCode();
        }
        catch (Exception exception)
        {
            // Also catches a URL that is not HTTP or HTTPS, where the cast fails.
            Log.d("TrackingEvent", "tracking request failed: " + exception.getMessage());
        }
        finally
        {
            if (connection != null)
            {
                // Runs after a failure too, so the connection is never left open.
                connection.disconnect();
            }
        }
    }
}
