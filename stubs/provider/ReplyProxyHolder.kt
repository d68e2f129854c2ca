// Stand-in for an unserved SDK's deferred computation holder (obfuscated, no public equivalent): only the member
// app.task.MultiTaskCallable calls. The stand-in computes nothing.
package provider

open class ReplyProxyHolder {
    open fun compute(): Any? = null
}
