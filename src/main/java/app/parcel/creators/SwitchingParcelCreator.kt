/*
 * Rebuilds parcelled objects of several library types through one Parcelable.Creator, whose kind
 * is fixed at construction and picks the type. For most kinds, createFromParcel hands the parcel
 * to the target type's own parcel constructor. For the rest it reads the fields itself, so each
 * read sequence must match the order in which the object was written. Kind 10 converts a framework
 * MediaDescription into its compat form, and kinds 25 and 27 also relink handlers or a binder
 * callback. newArray uses the same numbering, so a kind added to one when must be added to the
 * other.
 */
package app.parcel.creators

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import androidx.media3.exoplayer.hls.HlsTrackMetadataEntry
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl

import com.veltelix.ads.ads.veltelix.NativeApp
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.internal.G_2
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.DeviceAuthMethodHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.InstagramAppLoginMethodHandler
import com.facebook.login.KatanaProxyLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.material.badge.BadgeState

import resultreceiver.IResultReceiverCallback
import resultreceiver.ResultReceiverProxy

import java.util.Locale

import app.collections.MapUtils

/**
 * One creator object serves exactly one type. Values 0 to 28 name specific types, and any other
 * value, negative ones included, falls through to ParcelImpl.
 */
class SwitchingParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Every branch except kind 10 dereferences parcel with !!, so a null parcel throws
     * NullPointerException there. The result is null only when kind 10 gets no framework
     * description.
     */
    override fun createFromParcel(parcel: Parcel?): Any? {
        when (this.kind) {
            0 -> return VorbisComment(parcel!!)
            1 -> return DownloadRequest(parcel!!)
            2 -> return StreamKey(parcel!!)
            // Requirements is rebuilt from a single int, the only value this kind reads.
            3 -> return Requirements(parcel!!.readInt())
            4 -> return NavBackStackEntryState(parcel!!)
            5 -> return HlsTrackMetadataEntry(parcel!!)
            6 -> return WrappedParcelable(parcel!!)
            // Reads three strings, one float, then three strings, in constructor parameter order;
            // one read out of place would shift every later value into the wrong argument.
            7 -> return NativeApp(parcel!!.readString(),
                    parcel.readString(),
                    parcel!!.readString(),
                    parcel.readFloat(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())

            8 -> {
                // The state is filled field by field rather than through a parcel constructor, so
                // the read sequence below is the whole contract with the writer. Plain ints and
                // strings use readInt and readString, and nullable values use readSerializable.
                val state: BadgeState.State = BadgeState.State(0)
                // Defaults, overwritten by the values read below.
                state.k = 255
                state.m = -2
                state.n = -2
                state.o = -2
                // v starts as true, but the later readSerializable can replace it with null.
                state.v = true
                state.b = parcel!!.readInt()
                // readSerializable keeps a written null as null, while a stored value of another
                // type makes the Int? cast throw ClassCastException.
                state.c = parcel!!.readSerializable() as Int?
                state.d = parcel!!.readSerializable() as Int?
                state.f = parcel!!.readSerializable() as Int?
                state.g = parcel!!.readSerializable() as Int?
                state.h = parcel!!.readSerializable() as Int?
                state.i = parcel!!.readSerializable() as Int?
                state.j = parcel!!.readSerializable() as Int?
                state.k = parcel!!.readInt()
                state.l = parcel!!.readString()
                state.m = parcel!!.readInt()
                state.n = parcel!!.readInt()
                state.o = parcel!!.readInt()
                state.q = parcel!!.readString()
                state.r = parcel!!.readString()
                state.s= parcel!!.readInt()
                state.u = parcel!!.readSerializable() as Int?
                state.w = parcel!!.readSerializable() as Int?
                state.x = parcel!!.readSerializable() as Int?
                state.y = parcel!!.readSerializable() as Int?
                state.z = parcel!!.readSerializable() as Int?
                state.A = parcel!!.readSerializable() as Int?
                state.B = parcel!!.readSerializable() as Int?
                state.E = parcel!!.readSerializable() as Int?
                state.C = parcel!!.readSerializable() as Int?
                state.D = parcel!!.readSerializable() as Int?
                state.v = parcel!!.readSerializable() as Boolean?
                state.p = parcel!!.readSerializable() as Locale?
                state.F = parcel!!.readSerializable() as Boolean?
                return state
            }

            9 -> return MediaItem(parcel!!)
            10 -> {
                // This kind does not read compat fields directly: it parses a framework
                // MediaDescription and converts it, and returns null when that parse yields null.
                val source = MediaDescription.CREATOR.createFromParcel(parcel) as MediaDescription?
                var result: MediaDescriptionCompat? = null
                if (source != null) {
                    // The values below are taken from source through the a_2 helpers and passed
                    // unchanged to the compat constructor, except extras, which are processed
                    // first.
                    val id = android.support.v4.media.a_2.g(source)
                    val title = android.support.v4.media.a_2.i(source)
                    val subtitle = android.support.v4.media.a_2.h(source)
                    val description = android.support.v4.media.a_2.c(source)
                    val icon = android.support.v4.media.a_2.e(source)
                    val iconUri = android.support.v4.media.a_2.f(source)
                    var extras: Bundle? = android.support.v4.media.a_2.d(source)
                    if (extras != null) {
                        // Extras go through b_2.a only when present, so a missing bundle stays
                        // null.
                        extras = android.support.v4.media.session.b_2.a(extras)
                    }
                    var mediaUriInExtras: Uri? = null
                    if (extras != null) {
                        // A media URI stored in extras takes precedence over the one obtained from
                        // source at the constructor call.
                        mediaUriInExtras = extras.getParcelable("android.support.v4.media.description.MEDIA_URI")
                    }
                    if (mediaUriInExtras != null) {
                        // A bundle holding the URI key, the null-bundle flag and nothing else
                        // (size 2) stands for no extras and becomes null. For example, {MEDIA_URI,
                        // NULL_BUNDLE_FLAG} gives null, while {MEDIA_URI, NULL_BUNDLE_FLAG, "x"}
                        // loses the two keys and keeps "x".
                        if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                            extras = null
                        } else {
                            // Both helper keys are stripped, leaving only the other entries.
                            // Removing the flag when it is absent has no effect.
                            extras.remove("android.support.v4.media.description.MEDIA_URI")
                            extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        }
                    }
                    // The last argument is the URI from extras when one was found, else
                    // b_2.a(source).
                    result = MediaDescriptionCompat(id, title, subtitle, description, icon, iconUri, extras, if (mediaUriInExtras != null) mediaUriInExtras else android.support.v4.media.b_2.a(source))
                    result.k = source
                }
                return result
            }

            11 -> return MediaMetadataCompat(parcel!!)
            // Reads an int followed by a float.
            12 -> return RatingCompat(parcel!!.readInt(), parcel.readFloat())
            13 -> return AccessToken(parcel!!)
            14 -> return AuthenticationToken(parcel!!)
            15 -> return AuthenticationTokenClaims(parcel!!)
            16 -> return AuthenticationTokenHeader(parcel!!)
            // Reads three ints, then four strings, in order. The last three constructor arguments
            // are fixed at null, null and false and take nothing from the parcel.
            17 -> return FacebookRequestError(parcel!!.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), null, null, false)
            18 -> return GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel!!)
            19 -> return Profile(parcel!!)
            20 -> return CustomTabLoginMethodHandler(parcel!!)
            21 -> return DeviceAuthMethodHandler(parcel!!)
            22 -> return GetTokenLoginMethodHandler(parcel!!)
            23 -> return InstagramAppLoginMethodHandler(parcel!!)
            24 -> return KatanaProxyLoginMethodHandler(parcel!!)
            25 -> {
                // The client is built empty and filled in the writer's order: handler array, int,
                // request, then two maps.
                val source = LoginClient()
                // c holds -1 only until the readInt further down replaces it.
                source.c = -1
                val parcelables = parcel!!.readParcelableArray(LoginMethodHandler::class.java.classLoader)
                // A missing array is treated as empty, so b ends up a zero-length array rather
                // than null.
                val array = parcelables ?: emptyArray<Parcelable>()
                val result = ArrayList<LoginMethodHandler>()
                for (parcelable in array) {
                    // Entries that are not LoginMethodHandler are dropped silently. Each kept
                    // handler gets c set to this client, so every handler in b points back to the
                    // client that holds it.
                    val handler = parcelable as? LoginMethodHandler
                    if (handler != null) {
                        handler.c = source
                    }
                    handler?.let { result.add(it) }
                }
                source.b = result.toTypedArray()
                source.c = parcel!!.readInt()
                source.i = parcel!!.readParcelable(LoginClient.Request::class.java.classLoader)
                // G_2.I is called twice in a row on the same parcel, once per map. A null result
                // stays null, and any other is copied through MapUtils.toLinkedHashMap.
                val map = G_2.I(parcel)
                source.j = if (map == null) null else MapUtils.toLinkedHashMap(map)
                val map1 = G_2.I(parcel)
                source.k = map1?.let { MapUtils.toLinkedHashMap(it) }
                return source
            }

            26 -> return WebViewLoginMethodHandler(parcel!!)
            27 -> {
                // The receiver is rebuilt around the binder read from the parcel, and a null
                // binder leaves b null.
                val source = ResultReceiver()
                val binder = parcel!!.readStrongBinder()
                var callback: IResultReceiverCallback? = null
                if (binder != null) {
                    // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
                    val localInterface = binder.queryLocalInterface(IResultReceiverCallback.DESCRIPTOR)
                    if (localInterface is IResultReceiverCallback) {
                        callback = localInterface
                    } else {
                        val proxy = ResultReceiverProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                source.b = callback
                return source
            }

            28 -> return DrmInitData(parcel!!)
            else -> return ParcelImpl(parcel!!)
        }
    }

    /**
     * Uses the same kind numbering as createFromParcel and returns an array of size nulls typed to
     * the matching class. Any kind outside 0 to 28 gets a ParcelImpl array.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (this.kind) {
            0 -> return arrayOfNulls<VorbisComment>(size)
            1 -> return arrayOfNulls<DownloadRequest>(size)
            2 -> return arrayOfNulls<StreamKey>(size)
            3 -> return arrayOfNulls<Requirements>(size)
            4 -> return arrayOfNulls<NavBackStackEntryState>(size)
            5 -> return arrayOfNulls<HlsTrackMetadataEntry>(size)
            6 -> return arrayOfNulls<WrappedParcelable>(size)
            7 -> return arrayOfNulls<NativeApp>(size)
            8 -> return arrayOfNulls<BadgeState.State>(size)
            9 -> return arrayOfNulls<MediaItem>(size)
            10 -> return arrayOfNulls<MediaDescriptionCompat>(size)
            11 -> return arrayOfNulls<MediaMetadataCompat>(size)
            12 -> return arrayOfNulls<RatingCompat>(size)
            13 -> return arrayOfNulls<AccessToken>(size)
            14 -> return arrayOfNulls<AuthenticationToken>(size)
            15 -> return arrayOfNulls<AuthenticationTokenClaims>(size)
            16 -> return arrayOfNulls<AuthenticationTokenHeader>(size)
            17 -> return arrayOfNulls<FacebookRequestError>(size)
            18 -> return arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size)
            19 -> return arrayOfNulls<Profile>(size)
            20 -> return arrayOfNulls<CustomTabLoginMethodHandler>(size)
            21 -> return arrayOfNulls<DeviceAuthMethodHandler>(size)
            22 -> return arrayOfNulls<GetTokenLoginMethodHandler>(size)
            23 -> return arrayOfNulls<InstagramAppLoginMethodHandler>(size)
            24 -> return arrayOfNulls<KatanaProxyLoginMethodHandler>(size)
            25 -> return arrayOfNulls<LoginClient>(size)
            26 -> return arrayOfNulls<WebViewLoginMethodHandler>(size)
            27 -> return arrayOfNulls<ResultReceiver>(size)
            28 -> return arrayOfNulls<DrmInitData>(size)
            else -> return arrayOfNulls<ParcelImpl>(size)
        }
    }
}
