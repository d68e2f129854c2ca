package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class T1 (not served): only the members this app's code calls.
public class T1_2 {

}
