// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package t5;

/** Builds the InMobi ad objects the adapters load. */
public class AdFactory {
}
