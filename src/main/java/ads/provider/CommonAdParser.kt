package ads.provider

/**
 * Ad sources whose native ads need their own view setup. A loaded AdMob native ad is matched to one
 * of these by the mediation source id of its response.
 */
enum class CommonAdParser {
    /** Meta Audience Network, served through AdMob mediation. */
    META;

    companion object {
        /**
         * Every source in declaration order, here only META.
         */
        val all: List<CommonAdParser>
            get() = entries
    }
}
