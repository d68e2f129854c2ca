package com.veltelix.ads.ads.utility

/** EventBus event: the full-screen native ad page was closed. */
class OnFullScreenAdDismiss
