package app.ads.parser;

public abstract class PlatformFlags {
  /**
   * Computed once when the class loads; 2 marks HLS support and 1 marks Unity, so both give 3.
   */
  public static int flags;

  static {
    if (HlsSupport.available) {
      flags |= 2;
    }

    // Bit 1 is set only when the Unity player class or its native library is present.
    detectUnity: {
      try {
        Class.forName("com.unity3d.player.UnityPlayerActivity");
      } catch (Throwable classMissing) {
        try {
          Runtime.getRuntime().loadLibrary("unity");
        } catch (Throwable libraryMissing) {
          break detectUnity;
        }
      }

      flags |= 1;
    }
  }
}
