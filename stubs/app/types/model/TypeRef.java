// Stand-in for an internal class of the Kotlin reflection library (kotlin-reflect internals, not served): only the members this app's code calls.
package app.types.model;

import app.types.descriptors.ClassifierInfo;

public interface TypeRef {
    Constructor getConstructor();

    interface Constructor {
        ClassifierInfo getDeclarationDescriptor();
    }
}
