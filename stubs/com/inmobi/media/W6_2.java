package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class W6 (not served): only the members this app's code calls.
public class W6_2 {

}
