package adconfig

/** The loaders' name for the shared ad configuration holder. */
typealias AdConfigStore = AdConfigHolder
