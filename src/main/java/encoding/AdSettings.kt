package encoding

import app.utils.AdUtils

/** Whether the loaders use the networks' test units: on when the ad configuration's settings ask for test mode. */
object AdSettings {
    class TestConfig(val isEnabled: Boolean)

    /**
     * Each read gives a new TestConfig and never null. Missing settings count as test mode off.
     */
    @JvmStatic
    val testConfig: TestConfig?
        get() = TestConfig(AdUtils.settings?.isTestMode ?: false)
}
