// Stand-in for OkHttp's CertificatePinner as OkHttp's own code sees it (its chain cleaner is internal to
// OkHttp, not served as public API): only the members this app's code calls.
package http

import okhttp3.internal.tls.CertificateChainCleaner

class CertificatePinner(val certificateChainCleaner: CertificateChainCleaner?)
