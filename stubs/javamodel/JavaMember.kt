// Stand-in for an internal class of kotlin-reflect (not served): only the members this app's code calls.
package javamodel

/** A member of a Java class. */
interface JavaMember
