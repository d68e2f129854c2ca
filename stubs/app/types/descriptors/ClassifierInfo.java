// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served): only the members this app's code calls.
package app.types.descriptors;

import java.util.Collection;

import app.types.model.TypeRef;

public interface ClassifierInfo {
    TypeConstructor getTypeConstructor();
    ClassifierInfo getOriginal();

    interface TypeConstructor {
        Collection<TypeRef> getSupertypes();
    }
}
