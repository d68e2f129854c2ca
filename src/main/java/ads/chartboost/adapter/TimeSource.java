/*
 * Supplies a current time as a long; the unit depends on the implementation.
 */
package ads.chartboost.adapter;

public interface TimeSource {
    long currentTime();
}
