// Points the Facebook SDK's obfuscated exception name i at the served public class.
package com.facebook

typealias i_2 = FacebookException
