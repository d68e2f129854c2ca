package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class W7 (not served): only the members this app's code calls.
public class W7_2 {

}
