/*
 * Empty type for scroll-stop listeners; the recycler view casts it to ScrollStopHandler to invoke
 * it.
 */
package app.ads.parser;

public interface ScrollStopListener {

}
