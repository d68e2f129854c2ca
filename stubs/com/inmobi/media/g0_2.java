package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class g0 (not served): only the members this app's code calls.
public class g0_2 {

}
