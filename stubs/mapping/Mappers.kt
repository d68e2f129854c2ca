// Stand-ins for the Chartboost SDK's internal response mappers and result handlers (not served): only the members
// this code names.
package mapping

import android.content.Context

class ProviderMapper {
    companion object {
        @JvmField
        val INSTANCE = ProviderMapper()
    }
}

class SettingsMapper {
    companion object {
        @JvmField
        val INSTANCE = SettingsMapper()
    }
}

class ConfigMapper {
    companion object {
        @JvmField
        val INSTANCE = ConfigMapper()
    }
}

class ResultHandlers private constructor() {
    companion object {
        @JvmField
        val PROVIDER = ResultHandlers()

        @JvmField
        val CONFIG = ResultHandlers()
    }
}

class SettingsHandler(@JvmField val context: Context, @JvmField val kind: Int)
