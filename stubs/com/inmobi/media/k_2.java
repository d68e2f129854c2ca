package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class k (not served): only the members this app's code calls.
public class k_2 {

}
