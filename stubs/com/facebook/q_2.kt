// Points the Facebook SDK's obfuscated service exception name q at the served public class.
package com.facebook

typealias q_2 = FacebookServiceException
