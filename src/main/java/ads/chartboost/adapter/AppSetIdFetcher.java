package ads.chartboost.adapter;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks Play services for the App Set ID, then always stores a created id in the provider's holder.
 */
public final class AppSetIdFetcher extends yb.i_2 implements Fb.c_2 {
    public final AppSetProvider provider;
    public AppSetIdFetcher(AppSetProvider appSetProvider, wb.f_2 continuation) {
        super(2, continuation);
        provider = appSetProvider;
    }

    @Override
    public wb.f_2 create(Object obj, wb.f_2 continuation) {
        return new AppSetIdFetcher(provider, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((AppSetIdFetcher) create((Xc.C_2) obj, (wb.f_2) obj2)).invokeSuspend(sb.x_2.a);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        xb.a_2 coroutineSingletons = xb.a_2.COROUTINE_SUSPENDED;
        Z8.B6_2.c(obj);
        AppSetProvider provider = this.provider;
        final Context applicationContext = provider.context;
        try {
            provider.settings.getClass();
            Task appSetIdInfo;
            try {
                appSetIdInfo = AppSet.getClient(applicationContext).getAppSetIdInfo();
            } catch (Exception e) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: " + e);
                appSetIdInfo = null;
            }
            if (appSetIdInfo != null) {

                jd.h_2 appSetIdCallback = new jd.h_2(provider, 13);

                // The result arrives later through the success listener, and this method does not
                // wait for it.
                appSetIdInfo.addOnSuccessListener(new com.applovin.impl.sdk.ad.f_2(appSetIdCallback, 18));
            }
        }
        catch (Exception e2) {
            // Other failures are only logged, and execution continues to fill the holder.
            v0.a_2.n("Error requesting AppSetId: ", AppSetTags.tag, e2);
        }
        ((AtomicReference) provider.holder.getValue()).set(provider.createAppSetId(applicationContext));
        // job is cleared only after the holder has been set, on every path that reaches here.
        this.provider.job = null;
        return sb.x_2.a;
    }
}
