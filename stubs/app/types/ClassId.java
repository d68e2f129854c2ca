// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served): only the members this app's code calls.
package app.types;

/**
 * Unlike kotlin-reflect's, these classes lack equals; equal names compare unequal.
 */
public class ClassId {
    private final Name packageFqName;
    private final Name relativeClassName;

    private final boolean local;

    public ClassId(String packageFqName, String relativeClassName) {
        this(packageFqName, relativeClassName, false);
    }

    public ClassId(String packageFqName, String relativeClassName, boolean local) {
        this.packageFqName = new Name(packageFqName);
        this.relativeClassName = new Name(relativeClassName);
        this.local = local;
    }

    public boolean isLocal() { return local; }

    public Name getPackageFqName() { return packageFqName; }
    public Name getRelativeClassName() { return relativeClassName; }

    public static class Name {
        private final String value;

        public Name(String value) { this.value = value; }

        public boolean isRoot() { return value.isEmpty(); }
        public String asString() { return value; }
        @Override public String toString() { return value; }
    }
}
