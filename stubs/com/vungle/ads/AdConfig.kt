// Stand-in for the Vungle SDK's ad options (com.vungle.ads.AdConfig, not served): only used as a type.
package com.vungle.ads

class AdConfig
