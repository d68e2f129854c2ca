// Stand-in for the myTarget SDK's internal promo card layout (not served): only the value this app's code uses.
package app.ads.parser;

public enum CardLayout {
    DEFAULT
}
