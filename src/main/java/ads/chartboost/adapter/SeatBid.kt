package ads.chartboost.adapter

/**
 * A seat with its list of bids.
 *
 * @property seat the seat
 * @property bidList the bids of [seat]
 */
data class SeatbidModel(
    val seat: String,
    val bidList: List<Bids>,
)
