/*
 * Immutable three-dimensional float point with value equality.
 */
package geometry;

public final class Point3F {
   public final float x;
   public final float y;
   public final float z;

   public Point3F(float x, float y, float z) {
      this.x = x;
      this.y = y;
      this.z = z;
   }

   @Override
   public final boolean equals(Object object) {
      if (object == this) {
         return true;
      } if (object instanceof Point3F) {
         Point3F other = (Point3F) object;
         // Comparing raw bits makes NaN equal to NaN and keeps 0.0 and -0.0 distinct, which
         // matches hashCode, since it mixes the same bits using the 1000003 multiplier.
         if (Float.floatToIntBits(this.x) == Float.floatToIntBits(other.x) && Float.floatToIntBits(this.y) == Float.floatToIntBits(other.y) && Float.floatToIntBits(this.z) == Float.floatToIntBits(other.z)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return ((Float.floatToIntBits(this.x) ^ 1000003) * 1000003 ^ Float.floatToIntBits(this.y)) * 1000003 ^ Float.floatToIntBits(this.z);
   }

   @Override
   public final String toString() {
      // The text label reads PointF3D, not the class name.
      return "PointF3D{x=" + this.x + ", y=" + this.y + ", z=" + this.z + "}";
   }
}
