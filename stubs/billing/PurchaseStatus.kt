// Stand-in for the store's billing service that the premium screen asks for the purchase status (no billing
// library is served and no purchase can be made here): it always answers that nothing was bought.
package billing

object PurchaseStatus {
    /** Not purchased: the premium screen offers "purchase now" (status 5 would offer "restore"). */
    const val NOT_PURCHASED = 0

    fun query(): Int = NOT_PURCHASED
}
