/*
 * Reads the IAB TCF strings kept under the standard IABTCF_ keys in the default SharedPreferences
 * and turns them into a decision for the ads code. Each string is a row of '0' and '1' characters
 * indexed by purpose or vendor number, tested by hasConsentFor. applyConsentState picks one of
 * three callbacks using hasRequiredConsent and the two counts, and the counts re-read preferences
 * on every call.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import contracts.ConsentApplier;
import encoding.PrefsUtil;
import kotlin.collections.CollectionsKt;

import java.util.Collection;
import java.util.Iterator;

public final class ConsentUtils {
    /**
     * Requires consent for purposes 1, 3 and 4 and consent for vendor 755. Purposes 2, 7, 9 and 10
     * must each be covered either by purpose legitimate interest together with the vendor's
     * legitimate-interest bit, or by purpose consent. A missing key reads as an empty string,
     * which fails every check; for example, "1101111111" fails because position 3 is '0'.
     */
    public static boolean hasRequiredConsent(Activity activity) {
        SharedPreferences preferences = PrefsUtil.getDefaultPreferences(activity);
        String purposeConsents = preferences.getString("IABTCF_PurposeConsents", "");
        if (purposeConsents == null) {
            purposeConsents = "";
        }
        String vendorConsents = preferences.getString("IABTCF_VendorConsents", "");
        if (vendorConsents == null) {
            vendorConsents = "";
        }
        String vendorInterests = preferences.getString("IABTCF_VendorLegitimateInterests", "");
        if (vendorInterests == null) {
            vendorInterests = "";
        }
        String storedPurposeInterests = preferences.getString("IABTCF_PurposeLegitimateInterests", "");
        String purposeInterests = storedPurposeInterests != null ? storedPurposeInterests : "";
        boolean vendorConsented = hasConsentFor(755, vendorConsents);
        boolean vendorInterested = hasConsentFor(755, vendorInterests);
        Iterable iterable = (Iterable) CollectionsKt.listOf(new Integer[]{1, 3, 4});
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                if (!hasConsentFor(((Number) it.next()).intValue(), purposeConsents)) {
                    return false;
                }
            }
        }
        // Without vendor 755 consent the result is false, even when its legitimate-interest bit is
        // set.
        if (vendorConsented) {
            Iterable purposes = (Iterable) CollectionsKt.listOf(new Integer[]{2, 7, 9, 10});
            if (purposes instanceof Collection && ((Collection) purposes).isEmpty()) {
                return true;
            }
            for (Number number : (Iterable<Number>) purposes) {
                int purpose = number.intValue();
                if ((hasConsentFor(purpose, purposeInterests) && vendorInterested) || (hasConsentFor(purpose, purposeConsents) && vendorConsented)) {
                    continue;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    public static void applyConsentState(FragmentActivity activity, ConsentApplier applier, boolean showOptions) {
        if (hasRequiredConsent(activity)) {
            applier.onConsentFinished(showOptions);
        } else if (countPurposeConsents(activity) == 0 && countVendorConsents(activity) == 0) {
            applier.onConsentFailed();
        } else {
            applier.onConsentPartial(countPurposeConsents(activity), countVendorConsents(activity));
        }
    }

    /**
     * Whether the stored consent covers what the ads need; the same check as hasRequiredConsent.
     */
    public static boolean hasConsent(Activity activity) {
        return hasRequiredConsent(activity);
    }

    /**
     * Counts every character that is not '0', so "10110" gives 3. A missing key defaults to "0"
     * and counts as 0.
     */
    public static int countPurposeConsents(Activity activity) {
        String string = PrefsUtil.getDefaultPreferences(activity).getString("IABTCF_PurposeConsents", "0");
        if (string != null) {
            return string.replace("0", "").length();
        }
        return 0;
    }

    public static int countVendorConsents(Activity activity) {
        String string = PrefsUtil.getDefaultPreferences(activity).getString("IABTCF_VendorConsents", "0");
        if (string != null) {
            return string.replace("0", "").length();
        }
        return 0;
    }

    // Positions in the TCF bit string are 1-based.
    public static boolean hasConsentFor(int i, String str) {
        // A string shorter than i gives false rather than an index error. hasConsentFor(3, "11")
        // is false, and hasConsentFor(3, "1101") reads '0' and is also false.
        return str.length() >= i && str.charAt(i + (-1)) == '1';
    }

    public static void markConsentShown(FragmentActivity activity) {
        // apply() updates memory at once but writes to disk asynchronously.
        PrefsUtil.getDefaultPreferences(activity).edit().putBoolean("is_show_consent_msg_before", true).apply();
    }
}
