package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class J1 (not served): only the members this app's code calls.
public class J1_2 {

}
