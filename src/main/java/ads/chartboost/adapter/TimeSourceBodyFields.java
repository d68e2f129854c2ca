/*
 * Immutable value made of three long readings named currentTimeMillis, nanoTime and uptimeMillis.
 * equals compares all three field by field, hashCode mixes all three, and toString prints them in
 * declaration order.
 */
package ads.chartboost.adapter;

public final class TimeSourceBodyFields {
    public final long currentTimeMillis;
    public final long nanoTime;
    public final long uptimeMillis;

    public TimeSourceBodyFields(long currentTimeMillis, long nanoTime, long uptimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.nanoTime = nanoTime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final int hashCode() {
        // Every field feeds the hash, so two objects that are equal under equals hash the same.
        return Long.hashCode(this.uptimeMillis) + O5.a_2.c(
                this.nanoTime, Long.hashCode(this.currentTimeMillis) * 31, 31);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-cut: an object always equals itself without the field checks.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof TimeSourceBodyFields)) {
            return false;
        }
        TimeSourceBodyFields other = (TimeSourceBodyFields) obj;
        if (this.currentTimeMillis != other.currentTimeMillis) {
            return false;
        }
        if (this.nanoTime != other.nanoTime) {
            return false;
        }
        if (this.uptimeMillis != other.uptimeMillis) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // For fields 1, 2 and 3 this yields "TimeSourceBodyFields(currentTimeMillis=1, nanoTime=2,
        // uptimeMillis=3)".
        StringBuilder sb = new StringBuilder("TimeSourceBodyFields(currentTimeMillis=");
        sb.append(this.currentTimeMillis);
        sb.append(", nanoTime=");
        sb.append(this.nanoTime);
        sb.append(", uptimeMillis=");
        return sb.append(this.uptimeMillis).append(')').toString();
    }
}
