package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class wc (not served): only the members this app's code calls.
public class wc_2 {

}
