/*
 * Drives one measurement session per ad. startAndLoadSession builds the ad session with its ad
 * events and media events, wraps them, then starts the session and signals load when measurement
 * is enabled. The player callbacks forward volume, start, pause, resume, progress, buffer, state
 * and completion signals to the current session's media events, logging rather than throwing on
 * failure. Quartile flags on the session wrapper stop a quartile from being signalled again until
 * the next video start. release detaches the view observer's pre-draw listener and drops the
 * observer holder.
 */
package ads.chartboost.adapter

import logging.Logger
import org.json.JSONObject
import pool.FormatCode

internal class OmSessionController(
    private val openMeasurementManager: OmManager,
    private val openMeasurementSessionBuilder: OmSessionBuilder
) {

    /**
     * Set from outside this class; release reads it to cancel the holder's job and unhook the
     * pre-draw listener.
     */
    var observerHolder: ViewObserverHolder? = null

    /**
     * Replaced by startAndLoadSession, which finishes the previous session first. It stays null
     * when building fails, and every signal method then only writes a debug line.
     */
    internal var session: OmSessionWrapper? = null

    /**
     * Repeated calls do nothing once observerHolder is null. Clearing the weak reference and the
     * tracked view leaves the holder with no hold on the view.
     */
    internal fun release() {
        observerHolder?.let { holder ->
            holder.job?.cancel()
            holder.job = null
            // Detach the pre-draw listener while the observer is still usable
            val observer = holder.observerRef.get()
            // Skipped when the weak reference was already cleared or the observer is no longer
            // alive; the holder is cleaned up either way.
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(holder.preDrawListener)
            }
            holder.observerRef.clear()
            holder.trackedView = null
        }
        observerHolder = null
    }

    /**
     * The same pattern recurs in every signal method: exceptions from the media events are logged
     * and do not reach the caller, and a null session only produces a debug message.
     */
    fun onVolumeChanged(volumeToSet: Float) {
        session?.also { session ->
            try {
                session.mediaEventsFor("signalMediaVolumeChange volume: $volumeToSet")
                    ?.volumeChange(volumeToSet)
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyVolumeChanged missing om tracker"
        )
    }

    /**
     * The three quartile flags are cleared so a restarted video can report each quartile again.
     * They are reset even if the start signal then fails.
     */
    fun onVideoStarted(duration: Float, volume: Float) {
        session?.also { session ->
            session.firstQuartileSent = false
            session.midpointSent = false
            session.thirdQuartileSent = false
            try {
                session.mediaEventsFor("signalMediaStart duration: $duration and volume $volume")
                    ?.start(duration, volume)
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(OmTag.TAG, "onImpressionNotifyVideoStarted missing om tracker")
    }

    /**
     * Also catches what startAndLoadSession throws outside its own try block, for example from
     * prepare or omSdkJs.
     */
    fun startSession(mtype: Int, adFormat: AdFormat, creative: List<String>?) {
        try {
            startAndLoadSession(mtype, adFormat, creative)
        } catch (e: Exception) {
            Logger.logException("OMSDK Session error: ", OmTag.TAG, e)
        }
    }

    fun onVideoPaused() {
        session?.also { session ->
            try {
                // When mediaEventsFor returns null the apply block is skipped and nothing is
                // published.
                session.mediaEventsFor("signalMediaPause")?.apply {
                    // Any exception from this check or from publishing is caught and logged below.
                    OmValidator.checkEventsAllowed(adSession)
                    adSession.statePublisher.publishEvent("pause", null)
                }
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(OmTag.TAG, "onImpressionNotifyVideoPaused missing om tracker")
    }

    fun onVideoProgress(quartile: Int) {
        session?.also { session ->
            when (QuartileMapping.mapping[FormatCode.ordinal(quartile)]) {
                1 ->
                    try {
                        if (!session.firstQuartileSent) {
                            OmValidator.logDebug(OmLogTag.TAG, "Signal media first quartile")
                            session.mediaEventsFor("signalMediaFirstQuartile")?.apply {
                                OmValidator.checkEventsAllowed(adSession)
                                adSession.statePublisher.publishEvent("firstQuartile", null)
                            }
                            // The flag is set only when nothing above threw, so a failed attempt
                            // lets a later progress call retry. It is also set when mediaEventsFor
                            // returned null and no event was published.
                            session.firstQuartileSent = true
                        }
                    } catch (e: Exception) {
                        Logger.logError("Error: ", OmLogTag.TAG, e)
                    }
                2 ->
                    try {
                        if (!session.midpointSent) {
                            OmValidator.logDebug(OmLogTag.TAG, "Signal media midpoint")
                            session.mediaEventsFor("signalMediaMidpoint")?.apply {
                                OmValidator.checkEventsAllowed(adSession)
                                adSession.statePublisher.publishEvent("midpoint", null)
                            }
                            session.midpointSent = true
                        }
                    } catch (e: Exception) {
                        Logger.logError("Error: ", OmLogTag.TAG, e)
                    }
                3 ->
                    try {
                        if (!session.thirdQuartileSent) {
                            OmValidator.logDebug(OmLogTag.TAG, "Signal media third quartile")
                            session.mediaEventsFor("signalMediaThirdQuartile")
                                ?.apply {
                                    OmValidator.checkEventsAllowed(adSession)
                                    adSession.statePublisher.publishEvent("thirdQuartile", null)
                                }
                            session.thirdQuartileSent = true
                        }
                    } catch (e: Exception) {
                        Logger.logError("Error: ", OmLogTag.TAG, e)
                    }
                else -> {
                    // ignore the other cases
                }
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyVideoProgress missing om tracker"
        )
    }

    fun onStateChanged(state: PlayerState) {
        session?.also { session ->
            try {
                session.mediaEventsFor("signalMediaStateChange state: " + state.name)
                    ?.apply {
                        OmValidator.checkEventsAllowed(adSession)
                        val json = JSONObject()
                        // This is the only signal sent with a JSON payload: the state is stored
                        // under the "state" key and published as playerStateChange.
                        OmJsonUtils.put(json, "state", state)
                        adSession.statePublisher.publishEvent("playerStateChange", json)
                    }
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyStateChanged missing om tracker"
        )
    }

    fun onBufferChanged(isBuffering: Boolean) {
        session?.also { session ->
            if (isBuffering) {
                try {
                    session.mediaEventsFor("signalMediaBufferStart")?.apply {
                        OmValidator.checkEventsAllowed(adSession)
                        adSession.statePublisher.publishEvent("bufferStart", null)
                    }
                } catch (e: Exception) {
                    Logger.logError("Error: ", OmLogTag.TAG, e)
                }
            } else {
                try {
                    session.mediaEventsFor("signalMediaBufferFinish")?.apply {
                        OmValidator.checkEventsAllowed(adSession)
                        adSession.statePublisher.publishEvent("bufferFinish", null)
                    }
                } catch (e: Exception) {
                    Logger.logError("Error: ", OmLogTag.TAG, e)
                }
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyVideoBuffer missing om tracker"
        )
    }

    fun onVideoComplete() {
        session?.also { session ->
            try {
                session.mediaEventsFor("signalMediaComplete")?.apply {
                    OmValidator.checkEventsAllowed(adSession)
                    adSession.statePublisher.publishEvent("complete", null)
                }
                // Set only if no exception was thrown, including when mediaEventsFor returned
                // null.
                session.completeSent = true
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyVideoComplete missing om tracker"
        )
    }

    fun onVideoResumed() {
        session?.also { session ->
            try {
                session.mediaEventsFor("signalMediaResume")?.apply {
                    OmValidator.checkEventsAllowed(adSession)
                    adSession.statePublisher.publishEvent("resume", null)
                }
            } catch (e: Exception) {
                Logger.logError("Error: ", OmLogTag.TAG, e)
            }
        } ?: OmValidator.logDebug(
            OmTag.TAG,
            "onImpressionNotifyVideoResumed missing om tracker"
        )
    }

    /**
     * The SDK is prepared and the old session finished and cleared before anything is built. A
     * failed build therefore leaves session null instead of pointing at the finished session.
     */
    fun startAndLoadSession(mtype: Int, adFormat: AdFormat, creative: List<String>?) {
        openMeasurementManager.prepare()
        session?.finish()
        session = null
        val partner = OmManager.partner()
        val jsString: String = openMeasurementManager.omSdkJs()
        // Missing config or session data defaults to test mode off and no extra scripts.
        val easTestMode = openMeasurementManager.sdkConfig.get()?.sessionData?.easTestMode ?: false
        val scripts: List<String> =
            openMeasurementManager.sdkConfig.get()?.sessionData?.scripts ?: emptyList()
        var sessionBundle: SessionBundle? = null
        try {
            val sessionConfiguration = openMeasurementSessionBuilder.createConfiguration(mtype)
            val sessionContext =
                openMeasurementSessionBuilder.createContext(partner, jsString, creative, easTestMode, scripts, mtype, adFormat)
            // This activation check and the null checks throw into the catch below. That catch
            // only logs, so sessionBundle stays null and no session is created.
            if (!OmValidator.sdkState.isActivated) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            OmValidator.checkNotNull(sessionConfiguration, "AdSessionConfiguration is null")
            OmValidator.checkNotNull(sessionContext, "AdSessionContext is null")
            // Build the ad session together with its ad and media events
            val adSession = OmAdSession(sessionConfiguration, sessionContext)
            adSession.registerAdView(adFormat)
            // An ad session may own only one ad events object. It is created and attached to the
            // state publisher before the media events are built from the same ad session.
            if (adSession.statePublisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            OmValidator.checkCanCreateEvents(adSession)
            val adEvents = OmEvents(adSession)
            adSession.statePublisher.adEvents = adEvents
            val mediaEvents = openMeasurementSessionBuilder.createMediaEvents(mtype, adSession)
            val bundle = SessionBundle()
            bundle.adSession = adSession
            bundle.adEvents = adEvents
            bundle.mediaEvents = mediaEvents
            sessionBundle = bundle
        } catch (e: Exception) {
            Logger.logError("OMSDK create session exception: ", OmSessionLogTag.TAG, e)
        }
        // isOmEnabled is read once and stored on the wrapper, and both the start and load steps
        // below use that stored value.
        sessionBundle?.let { bundle ->
            val enableOm = openMeasurementManager.isOmEnabled()

            session = OmSessionWrapper(bundle, enableOm)
        }
        // Both steps run only when OM is enabled, and start comes before loaded. Each step logs
        // its own failure, so a failed start still attempts the load signal.
        session?.let { session ->
            val omEnabled = session.omEnabled
            if (!omEnabled) {
                OmValidator.logWarning(OmLogTag.TAG, "OMSDK start session OM is disabled by the cb config!")
            } else {
                try {
                    session.bundle.adSession?.let { adSession ->
                        adSession.start()
                        OmValidator.logDebug(
                            OmLogTag.TAG,
                            "Omid session started successfully! Version: 1.4.9-Chartboost"
                        )
                    } ?: OmValidator.logDebug(OmLogTag.TAG, "Omid start session is null!")
                } catch (e: Exception) {
                    Logger.logError("Error: ", OmLogTag.TAG, e)
                }
            }
            if (!omEnabled) {
                OmValidator.logWarning(OmLogTag.TAG, "OMSDK signal load OM is disabled by the cb config!")
            } else {
                try {
                    session.bundle.adEvents?.let { adEvents ->
                        adEvents.loaded()
                        OmValidator.logDebug(OmLogTag.TAG, "Signal om ad event loaded!")
                    } ?: OmValidator.logDebug(OmLogTag.TAG, "Omid load event is null!")
                } catch (e: Exception) {
                    Logger.logError("Error: ", OmLogTag.TAG, e)
                }
            }
        } ?: OmValidator.logDebug(OmTag.TAG, "startAndLoadSession missing tracker")
    }
}
