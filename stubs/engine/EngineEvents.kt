// Stand-in for the second embedded ExoPlayer copy's internal queue-update callback (obfuscated, no
// public equivalent): only the member this app's code reads.
package engine

import collector.EngineEventCollector

class EngineEvents(val collector: EngineEventCollector)
