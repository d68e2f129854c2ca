package com.google.android.gms.internal.mlkit_vision_common;

// Stand-in for ML Kit's internal trace section zzlx (ML Kit not served): only the members this app's
// code calls. The stand-in traces nothing.
public final class zzlx implements AutoCloseable {
    private final String name;

    private zzlx(String name) {
        this.name = name;
    }

    /** Creates a trace section with the given name. */
    public static zzlx zze(String name) {
        return new zzlx(name);
    }

    /** Begins the section. */
    public void zzb() {
    }

    @Override
    public void close() {
    }
}
