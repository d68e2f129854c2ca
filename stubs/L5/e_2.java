// Stand-in for Google datatransport's Transformer (com.google.android.datatransport.Transformer, not served): only the member this app's code implements.
package L5;

public interface e_2 {
    Object apply(Object input);
}
