// Stand-in for the extras builder of InMobi's AdMob mediation adapter (not served): only the members this app's
// code calls. The request parameters are the partner tag and the mediation extras' values.
package encoding;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

public final class ExtrasBuilder {
    public final HashMap<String, String> parameters = new HashMap<>();

    private ExtrasBuilder() {}

    public static ExtrasBuilder build(Context context, String partnerTag, Bundle mediationExtras) {
        ExtrasBuilder extras = new ExtrasBuilder();
        extras.parameters.put("tp", partnerTag);
        if (mediationExtras != null) {
            for (String key : mediationExtras.keySet()) {
                Object value = mediationExtras.get(key);
                if (value != null) extras.parameters.put(key, value.toString());
            }
        }
        return extras;
    }
}
