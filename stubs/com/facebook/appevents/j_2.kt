// Points the Facebook SDK's obfuscated app events logger name j at the served public class.
package com.facebook.appevents

typealias j_2 = InternalAppEventsLogger
