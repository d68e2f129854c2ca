package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class ma (not served): only the members this app's code calls.
public class ma_2 {

}
