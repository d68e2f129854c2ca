// Stand-in for a Facebook app-events flush reason (internal, not public): only what this app's code
// passes around.
package com.facebook.appevents

class n_2
