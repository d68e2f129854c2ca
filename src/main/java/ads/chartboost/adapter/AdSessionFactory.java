/*
 * Builds measurement session objects from partner, script, verification and format inputs, logging
 * a warning and returning null when validation fails. buildAdSessionContext picks an HTML or a
 * native context by the int i. For a native context it first calls buildVerificationResources to
 * merge parsed verification models with caller-supplied resources. buildAdSessionVideoConfig turns
 * a format code into a creative type and event owner through EnumOrdinalMap. createMediaEvents
 * attaches one AdEvents object to a native session's tracker and must run before that session
 * starts.
 */
package ads.chartboost.adapter;

import errors.NoWhenBranchException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import pool.FormatCode;
import session.AdSessionContext;
import util.Logger;

public final class AdSessionFactory {
    public static AdSessionContext buildAdSessionContext(OmPartner omPartner, String str, List list, boolean z, List list2, int i, AdFormat adFormat) {
        AdSessionContext adSessionContext = null;
        // When i is 2, this builds an HTML context that carries the format but no script or
        // verification resources. Any other value builds a native context with both. An
        // IllegalArgumentException in either branch is logged, and null is returned.
        if (i == 2) {
            try {
                Logs.requireNonNull(omPartner, "Partner is null");
                adSessionContext = new AdSessionContext(omPartner, adFormat, null, null, ContextType.HTML);
            } catch (IllegalArgumentException e) {
                Logs.logWarning(OmSessionLogTag.tag, "buildHtmlContext error: " + e);
            }
        } else {
            try {
                // Resources are built before the null checks, so parsing and its warnings still
                // happen even when the partner or script is then rejected.
                List buildVerificationResources = buildVerificationResources(list, list2, z);
                Logs.requireNonNull(omPartner, "Partner is null");
                Logs.requireNonNull(str, "OM SDK JS script content is null");
                adSessionContext = new AdSessionContext(omPartner, null, str, buildVerificationResources, ContextType.NATIVE);
            } catch (IllegalArgumentException e2) {
                Logs.logWarning(OmSessionLogTag.tag, "buildNativeContext error: " + e2);
            }
        }
        return adSessionContext;
    }

    public static ArrayList buildVerificationResources(List list, List list2, boolean z) {
        Collection list3;
        ArrayList arrayList = new ArrayList();
        // When z is false, list2 is ignored and only list is returned.
        if (z) {
            try {
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
                for (Object obj : list2) {
                    VerificationModel verificationModel = (VerificationModel) obj;
                    String str = verificationModel.getUrl();
                    URL url = null;
                    try {
                        url = new URL(str);
                    } catch (Exception e) {
                        Logs.logWarning(OmSessionLogTag.tag, "buildVerificationResources invalid url: " + e);
                    }
                    URL url2 = url;
                    String str2 = verificationModel.getVendor();
                    String str3 = verificationModel.getParams();
                    Logs.requireNotEmpty(str2, "VendorKey is null or empty");
                    Logs.requireNonNull(url2, "ResourceURL is null");
                    Logs.requireNotEmpty(str3, "VerificationParameters is null or empty");
                    arrayList2.add(new VerificationResource(str2, url2, str3));
                }
                list3 = arrayList2;
            } catch (Exception e2) {
                Logger.logError("buildVerificationResources error: ", OmSessionLogTag.tag, e2);
                list3 = kotlin.collections.EmptyList.INSTANCE;
            }
            arrayList.addAll(list3);
        }
        // The caller-supplied list is always appended last, whatever z is and whether parsing
        // failed.
        arrayList.addAll(list);
        return arrayList;
    }

    public static AdSessionConfig buildAdSessionVideoConfig(int i) {
        AdSessionConfig adSessionConfig;
        try {
            int[] ordinalMap = EnumOrdinalMap.ordinalMap;
            // ordinalMap holds ordinal plus one. Ordinal 0 gives 1 (NATIVE_DISPLAY), 1 gives 2
            // (HTML_DISPLAY), 2 gives VIDEO, 3 gives AUDIO and 4 gives NATIVE_DISPLAY again. An
            // unfilled slot holds 0 and reaches the default branch.
            int i2 = ordinalMap[FormatCode.ordinal(i)];
            CreativeType creativeType = CreativeType.NATIVE_DISPLAY;
            switch (i2) {
                case 1:
                case 5:
                    break;
                case 2:
                    creativeType = CreativeType.HTML_DISPLAY;
                    break;
                case 3:
                    creativeType = CreativeType.VIDEO;
                    break;
                case 4:
                    creativeType = CreativeType.AUDIO;
                    break;
                default:
                    throw new NoWhenBranchException(0);
            }
            EventOwner owner = EventOwner.NATIVE;
            // Only mapped value 2, the HTML display case, gets owner NONE; every other mapped
            // format keeps NATIVE.
            switch (ordinalMap[FormatCode.ordinal(i)]) {
                case 1:
                case 3:
                case 4:
                case 5:
                    break;
                case 2:
                    owner = EventOwner.NONE;
                    break;
                default:
                    throw new NoWhenBranchException(0);
            }
            if (creativeType == CreativeType.DEFINED_BY_JAVASCRIPT) {
                throw new IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript");
            }
            adSessionConfig = new AdSessionConfig(creativeType, owner);
        } catch (IllegalArgumentException e) {
            Logs.logWarning(OmSessionLogTag.tag, "buildAdSessionVideoConfig error: " + e);
            adSessionConfig = null;
        }
        return adSessionConfig;
    }

    public static AdEvents createMediaEvents(int i, AdSessionImpl adSessionImpl) {
        // An i of 2 matches the HTML branch of buildAdSessionContext and yields no media events.
        // Otherwise the session must have a NATIVE owner, must not be started and must pass
        // requireNotFinished. Its tracker may receive AdEvents only once, and each of the three
        // state checks here throws IllegalStateException.
        if (i == 2) {
            return null;
        }
        EventOwner owner = (EventOwner) adSessionImpl.config.owner;
        if (EventOwner.NATIVE != owner) {
            throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
        } else if (!adSessionImpl.isStarted) {
            Logs.requireNotFinished(adSessionImpl);
            ImpressionTracker impressionTracker = adSessionImpl.tracker;
            if (impressionTracker.mediaEvents == null) {
                AdEvents adEvents = new AdEvents(adSessionImpl);
                impressionTracker.mediaEvents = adEvents;
                return adEvents;
            }
            throw new IllegalStateException("MediaEvents already exists for AdSession");
        } else {
            throw new IllegalStateException("AdSession is started");
        }
    }
}
