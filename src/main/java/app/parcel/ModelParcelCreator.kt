/*
 * Rebuilds app, onboarding and media-library model objects from a Parcel. One creator class serves
 * every model, and the integer given at construction chooses which model an instance reads.
 * createFromParcel reads that model's fields straight off the parcel in a fixed order, so the
 * parcel must hold its values in exactly that order. Several branches hand the same parcel to
 * other CREATOR objects, which continue reading from the current position. newArray uses the same
 * integer-to-type mapping to size typed arrays.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import androidx.media3.common.DrmInitData
import androidx.media3.common.Metadata
import androidx.media3.common.StreamKey

import com.veltelix.pirates.team.app.android.data.model.GuidelineItem
import com.veltelix.pirates.team.app.android.data.model.Sound
import com.veltelix.pirates.team.app.android.data.model.Video
import com.veltelix.pirates.team.app.android.data.model.VideoAds
import com.veltelix.pirates.team.app.android.data.model.VideoLocal
import com.veltelix.pirates.team.app.android.data.model.battle.ImageMatcher
import com.veltelix.pirates.team.app.android.data.model.battle.ImagePair
import com.veltelix.pirates.team.app.android.data.model.battle.PuzzleConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatch
import com.veltelix.pirates.team.app.android.data.model.coloring.HairMatchConfig
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleChild
import com.veltelix.pirates.team.app.android.data.model.coloring.PuzzleNormal
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.flac.PictureFrame
import com.google.android.exoplayer2.metadata.flac.VorbisComment
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.metadata.id3.ChapterFrame
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.InternalFrame
import com.language_onboard.data.model.Language
import com.language_onboard.data.model.OnboardingConfig
import com.language_onboard.data.model.OnboardingItem

/**
 * Shared Parcelable.Creator; [type] selects which model is read from the parcel.
 */

class ModelParcelCreator<T : Any>(@JvmField val type: Int) : Parcelable.Creator<T> {

    /**
     * Kotlin evaluates named arguments in the order they are written at the call site, so the
     * argument order in each branch is the read order, not the constructor's parameter order.
     * Every !! turns a null string into a NullPointerException, while bare readString calls accept
     * null. The result is cast unchecked to T, so T has to match the model that type selects.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T? {
        val p = parcel
        return when (type) {
            // The value comes from valueOf applied to the name string read from the parcel, and a
            // null name fails at the !!.
            0 -> { GuidelineItem.valueOf(p.readString()!!) }
            1 -> {
                // Booleans are stored as ints, and any nonzero value reads as true.
                Sound(
                    id = p.readString()!!,
                    name = p.readString()!!,
                    uri = p.readString()!!,
                    isMale = p.readInt() != 0,
                    isHuman = p.readInt() != 0,
                )
            }
            2 -> {
                // One int id is followed by nine strings, none of which may be null.
                Video(
                    id = p.readInt(),
                    status = p.readString()!!,
                    title = p.readString()!!,
                    content = p.readString()!!,
                    action = p.readString()!!,
                    isPro = p.readString()!!,
                    duration = p.readString()!!,
                    image = p.readString()!!,
                    count = p.readString()!!,
                    created = p.readString()!!,
                )
            }
            3 -> {
                // A leading int flags whether a nested Video follows. A flag of 0 gives null and
                // reads nothing more for it. Any other flag hands the parcel to Video.CREATOR
                // before adsId is read.
                VideoAds(
                    video = if (p.readInt() == 0) null else Video.CREATOR.createFromParcel(p),
                    adsId = p.readString()!!,
                )
            }
            4 -> {
                // title may be null, and duration is read as a long.
                VideoLocal(
                    id = p.readInt(),
                    title = p.readString(),
                    duration = p.readLong(),
                )
            }
            5 -> {
                // The pair count is read first, then that many records through ImagePair.CREATOR.
                // A count of 2 reads two pairs before topicId, and a count of 0 gives an empty
                // list.
                ImageMatcher(
                    categoryId = p.readString()!!,
                    name = p.readString()!!,
                    tutorialUri = p.readString()!!,
                    pairs = MutableList(p.readInt()) { ImagePair.CREATOR.createFromParcel(p) },
                    topicId = p.readString()!!,
                )
            }
            6 -> {
                ImagePair(
                    id = p.readString()!!,
                    groupId = p.readString()!!,
                    imageUrl = p.readString()!!,
                    text = p.readString()!!,
                )
            }
            7 -> {
                // description and rightAnswer may be null. complete is a count followed by that
                // many ints, with nonzero meaning true, so 3 then 1, 0, 1 gives [true, false,
                // true].
                PuzzleConfig(
                    puzzleId = p.readString()!!,
                    bunchId = p.readString()!!,
                    name = p.readString()!!,
                    description = p.readString(),
                    rightAnswer = p.readString(),
                    uriZip = p.readString()!!,
                    complete = MutableList(p.readInt()) { p.readInt() != 0 },
                )
            }
            8 -> {
                // Six HairMatchConfig records are read back to back, one per field in the order
                // listed, before the string list for wigs.
                HairMatch(
                    numberId = HairMatchConfig.CREATOR.createFromParcel(p),
                    config = HairMatchConfig.CREATOR.createFromParcel(p),
                    guideline = HairMatchConfig.CREATOR.createFromParcel(p),
                    output = HairMatchConfig.CREATOR.createFromParcel(p),
                    nameWigs = HairMatchConfig.CREATOR.createFromParcel(p),
                    nameBackground = HairMatchConfig.CREATOR.createFromParcel(p),
                    wigs = p.createStringArrayList(),
                )
            }
            // Both strings may be null.
            9 -> { HairMatchConfig(id = p.readString(), name = p.readString()) }
            10 -> { PuzzleChild(url = p.readString()!!, packageZipName = p.readString()) }
            11 -> {
                // thumbnail comes first, then three PuzzleChild records for reference, config and
                // output, then the pieces string list.
                PuzzleNormal(
                    thumbnail = p.readString()!!,
                    reference = PuzzleChild.CREATOR.createFromParcel(p),
                    config = PuzzleChild.CREATOR.createFromParcel(p),
                    output = PuzzleChild.CREATOR.createFromParcel(p),
                    pieces = p.createStringArrayList(),
                )
            }
            12 -> {
                // url is read before controlCode even though the constructor takes controlCode
                // first, so locals keep the parcel order.
                val url = p.readString()!!
                val controlCode = p.readInt()
                AppInfoTable(controlCode, url)
            }
            // These media types are built by their own Parcel constructors, which do the reading
            // themselves.
            13 -> { EventMessage(p) }
            14 -> { DrmInitData(p) }
            15 -> { Metadata(p) }
            16 -> { StreamKey(p) }
            17 -> { PictureFrame(p) }
            18 -> { VorbisComment(p) }
            19 -> { IcyHeaders(p) }
            20 -> { IcyInfo(p) }
            21 -> {
                // The language count and names are read into locals first, so they are consumed
                // before backgroundResId. Each name goes through Language.valueOf.
                val languageCount = p.readInt()
                val languages = MutableList(languageCount) { Language.valueOf(p.readString()!!) }
                // items is a count followed by that many OnboardingItem records, and the trailing
                // boolean is an int where nonzero means true.
                OnboardingConfig(
                    languages = languages,
                    backgroundResId = p.readInt(),
                    titleColorResId = p.readInt(),
                    items = MutableList(p.readInt()) { OnboardingItem.CREATOR.createFromParcel(p) },
                    googleId = p.readString()!!,
                    yourGoogleId = p.readString()!!,
                    defaultLangIndex = p.readInt(),
                    showPrivacyPolicy = p.readInt() != 0,
                )
            }
            22 -> {
                // Each nullable int is a flag int, followed by the value only when the flag is
                // nonzero. So 1, 42 yields 42, while 0 yields null and consumes one int.
                // titleColor is always present.
                OnboardingItem(
                    img = p.readString()!!,
                    title = if (p.readInt() == 0) null else p.readInt(),
                    button = if (p.readInt() == 0) null else p.readInt(),
                    buttonColor = if (p.readInt() == 0) null else p.readInt(),
                    titleColor = p.readInt(),
                )
            }
            // ID3 frame types are also read by their own constructors.
            23 -> { ApicFrame(p) }
            24 -> { BinaryFrame(p) }
            25 -> { ChapterFrame(p) }
            26 -> { ChapterTocFrame(p) }
            27 -> { CommentFrame(p) }
            // GeobFrame is the last numbered case. Any type outside 0 to 28, negative values
            // included, falls to the else branch and reads an InternalFrame.
            28 -> { GeobFrame(p) }
            else -> { InternalFrame(p) }
        } as T?
    }

    /**
     * Mirrors the mapping in createFromParcel, so the two when blocks must stay aligned. Each
     * branch returns a null-filled array of the concrete model class, cast unchecked to Array<T?>,
     * and a type outside 0 to 28 gives an InternalFrame array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<GuidelineItem>(size)
        1 -> arrayOfNulls<Sound>(size)
        2 -> arrayOfNulls<Video>(size)
        3 -> arrayOfNulls<VideoAds>(size)
        4 -> arrayOfNulls<VideoLocal>(size)
        5 -> arrayOfNulls<ImageMatcher>(size)
        6 -> arrayOfNulls<ImagePair>(size)
        7 -> arrayOfNulls<PuzzleConfig>(size)
        8 -> arrayOfNulls<HairMatch>(size)
        9 -> arrayOfNulls<HairMatchConfig>(size)
        10 -> arrayOfNulls<PuzzleChild>(size)
        11 -> arrayOfNulls<PuzzleNormal>(size)
        12 -> arrayOfNulls<AppInfoTable>(size)
        13 -> arrayOfNulls<EventMessage>(size)
        14 -> arrayOfNulls<DrmInitData>(size)
        15 -> arrayOfNulls<Metadata>(size)
        16 -> arrayOfNulls<StreamKey>(size)
        17 -> arrayOfNulls<PictureFrame>(size)
        18 -> arrayOfNulls<VorbisComment>(size)
        19 -> arrayOfNulls<IcyHeaders>(size)
        20 -> arrayOfNulls<IcyInfo>(size)
        21 -> arrayOfNulls<OnboardingConfig>(size)
        22 -> arrayOfNulls<OnboardingItem>(size)
        23 -> arrayOfNulls<ApicFrame>(size)
        24 -> arrayOfNulls<BinaryFrame>(size)
        25 -> arrayOfNulls<ChapterFrame>(size)
        26 -> arrayOfNulls<ChapterTocFrame>(size)
        27 -> arrayOfNulls<CommentFrame>(size)
        28 -> arrayOfNulls<GeobFrame>(size)
        else -> arrayOfNulls<InternalFrame>(size)
    } as Array<T?>

}
