package com.inmobi.media;

// Stand-in for the InMobi SDK's internal class qb (not served): only the members this app's code calls.
public class qb {

}
