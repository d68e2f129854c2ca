/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package app.ads.parser;

public interface ViewComponent {
}
