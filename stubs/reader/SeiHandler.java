// Stand-in for Media3's SeiReader internals (its outputs are private in the served Media3): only the outputs array
// this app's code reads.
package reader;

import androidx.media3.extractor.TrackOutput;

public class SeiHandler {
    public TrackOutput[] outputs;

    public SeiHandler(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
