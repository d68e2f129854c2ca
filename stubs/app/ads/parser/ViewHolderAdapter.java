// Stand-in for the myTarget SDK's internal native ad view listener (not served): only the callbacks this app's code
// implements.
package app.ads.parser;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface ViewHolderAdapter {
    void onDisplayed(Context context);

    void onClicked();

    ModelLoader<Uri, ParcelFileDescriptor> buildLoader(MultiModelLoaderFactory registry);
}
