/*
 * A two-argument coroutine body bound to one AppSetProvider requests an App Set ID through the
 * Google Play services AppSet client and then stores provider.createAppSetId(context) in the
 * provider's AtomicReference holder. invoke builds a fresh instance for the same provider through
 * create and runs invokeSuspend with Unit. The body never returns the suspended marker, so each
 * run finishes in one call, ending with provider.job reset to null.
 */
package ads.chartboost.adapter;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

public final class AppSetIdFetcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppSetProvider provider;
    public AppSetIdFetcher(AppSetProvider appSetProvider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        provider = appSetProvider;
    }

    @Override
    public kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new AppSetIdFetcher(provider, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casting fails with ClassCastException unless the arguments are a CoroutineScope and a
        // Continuation.
        return ((AppSetIdFetcher) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed on resumption is rethrown here before any work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        AppSetProvider provider = this.provider;
        final Context applicationContext = provider.context;
        try {
            // A null settings throws here and falls to the outer catch, skipping the AppSet
            // request while the holder is still filled below.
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

                // The listener runs whenever the task succeeds, apart from the holder update
                // below.
                appSetIdInfo.addOnSuccessListener(new com.applovin.impl.sdk.ad.f_2(appSetIdCallback, 18));
            }
        }
        catch (Exception e2) {
            v0.a_2.n("Error requesting AppSetId: ", AppSetTags.tag, e2);
        }
        ((AtomicReference) provider.holder.getValue()).set(provider.createAppSetId(applicationContext));
        this.provider.job = null;
        return kotlin.Unit.INSTANCE;
    }
}
