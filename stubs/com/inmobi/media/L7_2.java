package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class L7 (not served): only the members this app's code calls.
public class L7_2 {

}
