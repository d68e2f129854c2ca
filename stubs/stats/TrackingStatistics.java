// Stand-in for the myTarget SDK's internal tracking statistics (not served): only the members this app's code uses.
// Tracking urls are kept by event type; nothing is sent.
package stats;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TrackingStatistics {
    private final LinkedHashMap<String, ArrayList<String>> urlsByType = new LinkedHashMap<>();

    public void add(String type, String url) {
        ArrayList<String> urls = urlsByType.get(type);
        if (urls == null) {
            urls = new ArrayList<>();
            urlsByType.put(type, urls);
        }
        urls.add(url);
    }

    public List<String> getStats(String type) {
        ArrayList<String> urls = urlsByType.get(type);
        return urls == null ? new ArrayList<>() : new ArrayList<>(urls);
    }

    public boolean isEmpty() {
        return urlsByType.isEmpty();
    }

    /** Adds every url of other; duration is the video length the timed points of other refer to. */
    public void merge(TrackingStatistics other, float duration) {
        for (Map.Entry<String, ArrayList<String>> entry : other.urlsByType.entrySet()) {
            for (String url : entry.getValue()) {
                add(entry.getKey(), url);
            }
        }
    }
}
