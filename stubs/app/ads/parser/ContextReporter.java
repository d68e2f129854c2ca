// Stand-in for the myTarget SDK's internal ad context reporter (not served): only send(), which sends nothing.
package app.ads.parser;

import android.content.Context;

public class ContextReporter extends HttpSender {
}
