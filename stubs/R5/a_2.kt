// Stand-in for the report type that the transport's protobuf encoder writes (obfuscated R5.a, from
// Firebase datatransport, not served): only what this app's code names.
package R5

open class a_2
