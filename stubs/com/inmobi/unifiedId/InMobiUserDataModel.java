package com.inmobi.unifiedId;

// Stand-in for the InMobi SDK's InMobiUserDataModel (not served by the InMobi jar on the class path): only what this app's code uses.
public class InMobiUserDataModel {
}
