// Stand-in for the Chartboost SDK's R8-merged exception class standing for kotlin's NoWhenBranchMatchedException
// (not served under this name): only the constructor the code calls, whose int picks the merged kind.
package errors

class NoWhenBranchException(@JvmField val kind: Int) : RuntimeException()
