package payload

import java.io.Serializable

/** A value carried by the ads layer (wrapped once, see encoding.NativeAdConfigJson.wrapPayload). */
interface Payload

/** A wrapped payload. */
class PlainPayload(val payload: Payload) : Payload

/** A wrapped payload that stays serializable. */
class SerializablePayload(val payload: Payload) : Payload, Serializable
