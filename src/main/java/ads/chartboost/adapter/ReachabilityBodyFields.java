/*
 * Holds a network reachability snapshot as an immutable value: two nullable Integer codes, a
 * detailed connection string and an int connection type. equals compares all four fields, hashCode
 * folds them in a fixed order, and toString renders the int type by name.
 */
package ads.chartboost.adapter;

import com.mbridge.msdk.foundation.d.a.b_2;
import java.util.Objects;
import pool.FormatCode;
import util.Logger;

public final class ReachabilityBodyFields {
    public final Integer cellularConnectionType;
    public final String detailedConnectionType;
    public final Integer connectionTypeFromActiveNetwork;
    /**
     * In toString, codes 1 to 8 name UNKNOWN through CELLULAR_5G; any other value prints as the
     * text null.
     */
    public final int openRTBConnectionType;

    public ReachabilityBodyFields(int i, String str, Integer num, Integer num2) {
        b_2.r(i, "openRTBConnectionType");
        this.cellularConnectionType = num;
        this.connectionTypeFromActiveNetwork = num2;
        this.detailedConnectionType = str;
        this.openRTBConnectionType = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReachabilityBodyFields)) {
            return false;
        }
        ReachabilityBodyFields reachabilityBodyFields = (ReachabilityBodyFields) obj;
        Integer num = reachabilityBodyFields.cellularConnectionType;
        // equals and hashCode call methods on detailedConnectionType, so that field must be
        // non-null when either is used; the two Integer fields may be null.
        if (!Objects.equals(this.cellularConnectionType, num)) {
            return false;
        }
        if (!Objects.equals(this.connectionTypeFromActiveNetwork, reachabilityBodyFields.connectionTypeFromActiveNetwork)) {
            return false;
        }
        if (!this.detailedConnectionType.equals(reachabilityBodyFields.detailedConnectionType)) {
            return false;
        }
        return this.openRTBConnectionType == reachabilityBodyFields.openRTBConnectionType;
    }

    @Override
    public final int hashCode() {
        // cellularConnectionType is hashed first and multiplied by 31, then
        // connectionTypeFromActiveNetwork is added and the sum multiplied by 31 again.
        // Logger.hashStep then folds in detailedConnectionType, and FormatCode.ordinal of the int
        // type is added last. With both Integers null, the first argument is 0.
        return FormatCode.ordinal(this.openRTBConnectionType) + Logger.hashStep((Objects.hashCode(this.connectionTypeFromActiveNetwork) + (Objects.hashCode(this.cellularConnectionType) * 31)) * 31, 31, this.detailedConnectionType);
    }

    @Override
    public final String toString() {
        String m;
        StringBuilder sb = new StringBuilder("ReachabilityBodyFields(cellularConnectionType=");
        sb.append(this.cellularConnectionType);
        sb.append(", connectionTypeFromActiveNetwork=");
        sb.append(this.connectionTypeFromActiveNetwork);
        sb.append(", detailedConnectionType=");
        sb.append(this.detailedConnectionType);
        sb.append(", openRTBConnectionType=");
        int i = this.openRTBConnectionType;
        // For example, 3 renders as WIFI and 8 as CELLULAR_5G.
        switch (i) {
            case 1:
                m = "UNKNOWN";
                break;
            case 2:
                m = "ETHERNET";
                break;
            case 3:
                m = "WIFI";
                break;
            case 4:
                m = "CELLULAR_UNKNOWN";
                break;
            case 5:
                m = "CELLULAR_2G";
                break;
            case 6:
                m = "CELLULAR_3G";
                break;
            case 7:
                m = "CELLULAR_4G";
                break;
            case 8:
                m = "CELLULAR_5G";
                break;
            default:
                // Out-of-range codes such as 0 or 9 render as the literal string null rather than
                // throwing.
                m = "null";
                break;
        }
        sb.append(m);
        sb.append(')');
        return sb.toString();
    }
}
