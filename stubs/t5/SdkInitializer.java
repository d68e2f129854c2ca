// Stand-in for an internal class of InMobi's AdMob mediation adapter (not served): only the members this app's code calls.
package t5;

/** Initializes the InMobi SDK for the adapters. */
public class SdkInitializer {
}
