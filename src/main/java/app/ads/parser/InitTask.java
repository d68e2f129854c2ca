/*
 * Runs one startup step, chosen by the int passed to the constructor, on whatever thread executes
 * it. Step 1 does the most work. It builds an SSL context that trusts two bundled CA certificates
 * plus the device CA store, and publishes it on OmSessionBuilder. It then initialises
 * context-dependent state and collects fingerprint data when off the main thread. It starts
 * MyTracker from manifest metadata and finally hands the tasks queued in TaskRunner.pendingTasks
 * to TaskRunner's executor. Static flags (OmSessionBuilder.certsInitialized,
 * MyTrackerUtils.initialized) make repeated runs skip the certificate and tracker parts once set.
 * Step 2 only reschedules step 3 on a fresh pool, and the remaining steps pass the context to
 * other routines.
 */
package app.ads.parser;

import encoding.ContextInitializer;
import encoding.DebugLog;
import encoding.MyTrackerUtils;
import encoding.OmSessionBuilder;

import certs.CertData;
import fingerprint.FingerprintFlags;
import logging.LogHelper;
import app.holder.CertLoader;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.inmobi.media.Rb_2;
import com.inmobi.media.u9_2;
import com.my.tracker.MyTracker;
import com.my.tracker.obfuscated.g0_2;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class InitTask implements Runnable {
  public final int taskId;
  public final Context context;
  public InitTask(Context context, int token) {
    this.taskId = token;
    this.context = context;
  }

  @Override
  public final void run() {
    // The id picks exactly one step; cases do not fall through, and any id outside 0 to 7 takes
    // the default branch.
    switch(this.taskId) {
      case 0:
        // Persists the bits set by PlatformFlags' static initialiser: 2 when HLS support is
        // available, 1 when Unity is found, so a host with both stores 3.
        TaggedHolder2 prefs = TaggedHolder2.getInstance(this.context);
        prefs.putPrefInt("sdk_flags", PlatformFlags.flags);
        break;
      case 1:
        Context appContext = this.context;
        // certsInitialized is set at the end whether or not building succeeded, so a failed
        // attempt is not retried by later runs and certData then stays null.
        if (!OmSessionBuilder.certsInitialized) {
          ArrayList certResIds = new ArrayList();
          certResIds.add(2131951629);
          certResIds.add(2131951630);
          CertData certData = null;

          CertificateFactory certificateFactory;
          try {
            certificateFactory = CertificateFactory.getInstance("X.509");
          } catch (CertificateException e) {
            Log.e("CertManager", "", e);
            certificateFactory = null;
          }

          // Every failure point below logs and leaves certData null instead of throwing, so the
          // rest of this case still runs.
          if (certificateFactory == null) {
            Log.e("CertManager", "Error make certData \u2013 certificateFactory is null");
          } else {
            KeyStore keyStore = null;

            try {
              KeyStore loadedStore = KeyStore.getInstance(KeyStore.getDefaultType());
              // Loading with a null stream yields an empty, initialised store; setCertificateEntry
              // throws on a store that was never loaded.
              loadedStore.load(null, null);
              keyStore = loadedStore;
            } catch (Throwable e) {
              Log.e("CertManager", "", e);
            }

            if (keyStore == null) {
              Log.e("CertManager", "Error make certData \u2013 keyStore is null");
            } else {
              CertLoader certLoader = new CertLoader(25, appContext, certificateFactory);
              Iterator resIdIterator = certResIds.iterator();

              while(resIdIterator.hasNext()) {
                ByteArrayInputStream stream = null;
                int certResId = (Integer)resIdIterator.next();

                try {
                  // A resource with empty text is skipped silently, and one that throws while
                  // being read is logged with its id; either way the loop moves on to the next id.
                  String certText = certLoader.readCertText(certResId);
                  if (!TextUtils.isEmpty(certText)) {
                    stream = CertLoader.openStream(certText);
                  }
                } catch (Exception e) {
                  Log.e("CertLoader", "unexpected error, certResId=" + certResId, e);
                }

                if (stream == null) {
                  continue;
                }

                Certificate certificate;
                try {
                  certificate = ((CertificateFactory)certLoader.factory).generateCertificate(stream);
                } catch (CertificateException e) {
                  Log.e("CertLoader", "", e);
                  continue;
                }

                if (certificate == null) {
                  continue;
                }

                String alias;
                // Bundled certificates get fixed aliases, for example id 2131951629 is stored as
                // russian_trusted_root_ca.
                if (certResId == 2131951629) {
                  alias = "root_ca";
                } else if (certResId == 2131951630) {
                  alias = "sub_ca";
                } else {
                  alias = "resid_" + certResId;
                }

                try {
                  keyStore.setCertificateEntry("russian_trusted_" + alias, certificate);
                } catch (KeyStoreException e) {
                  Log.e("CertManager", "", e);
                }
              }

              // The device CA certificates are copied in because the trust manager built below
              // trusts only what keyStore holds; if the CA store can't be opened, only the bundled
              // certificates end up trusted.
              ArrayList systemCerts = new ArrayList();

              try {
                KeyStore caStore = KeyStore.getInstance("AndroidCAStore");
                if (caStore != null) {
                  caStore.load(null, null);
                  Enumeration aliases = caStore.aliases();

                  while (aliases.hasMoreElements()) {
                    try {
                      // An entry that fails to load is logged and skipped without ending the
                      // enumeration.
                      X509Certificate caCert = (X509Certificate)caStore.getCertificate((String)aliases.nextElement());
                      if (caCert != null) {
                        systemCerts.add(caCert);
                      }
                    } catch (Throwable e) {
                      Log.e("CertLoader", "", e);
                    }
                  }
                }
              } catch (Throwable e) {
                Log.e("CertLoader", "", e);
              }

              Iterator systemCertIterator = systemCerts.iterator();

              while(systemCertIterator.hasNext()) {
                X509Certificate systemCert = (X509Certificate)systemCertIterator.next();

                try {
                  // Aliases are issuer names, so system certificates with the same issuer share
                  // one entry and the later one replaces the earlier.
                  keyStore.setCertificateEntry(systemCert.getIssuerDN().getName(), systemCert);
                } catch (KeyStoreException e) {
                  Log.e("CertManager", "", e);
                }
              }

              String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
              TrustManagerFactory trustManagerFactory;

              try {
                trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
                // Initialising with keyStore makes the trust managers accept chains anchored in
                // the certificates gathered above instead of the platform default set.
                trustManagerFactory.init(keyStore);
              } catch (Throwable e) {
                Log.e("CertManager", "", e);
                trustManagerFactory = null;
              }

              if (trustManagerFactory != null) {
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                int length = trustManagers.length;
                int index = 0;
                X509TrustManager x509TrustManager;

                // Linear search for the first X509TrustManager; it only confirms that one exists,
                // because the SSL context below receives the whole array.
                while(true) {
                  if (index >= length) {
                    x509TrustManager = null;
                    break;
                  }

                  TrustManager candidate = trustManagers[index];
                  if (candidate instanceof X509TrustManager) {
                    x509TrustManager = (X509TrustManager)candidate;
                    break;
                  }

                  ++index;
                }

                if (x509TrustManager == null) {
                  Log.e("CertManager", "Error make certData \u2013 x509TrustManager is null");
                } else {
                  SSLContext sslContext = null;

                  try {
                    SSLContext createdContext = SSLContext.getInstance("SSL");
                    // Only the trust side is customised; null key managers leave key selection to
                    // the installed provider's default.
                    createdContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
                    sslContext = createdContext;
                  } catch (Throwable e) {
                    Log.e("CertManager", "", e);
                  }

                  if (sslContext == null) {
                    Log.e("CertManager", "Error make certData – sslContext is null");
                  } else {
                    // Reached only when the factory, key store, trust factory, X509 trust manager
                    // and SSL context were all obtained.
                    certData = new CertData(27, sslContext, trustManagerFactory);
                  }
                }
              } else {
                Log.e("CertManager", "Error make certData – trustManagerFactory is null");
              }
            }
          }

          // Published even when null, so readers of OmSessionBuilder.certData have to cope with a
          // missing value.
          OmSessionBuilder.certData = certData;
          if (certData == null) {
            DebugLog.error(null, "DigitalGovCertsUtils: can't init digital gov certs – certData is null");
          }

          OmSessionBuilder.certsInitialized = true;
        }

        ContextInitializer.initialize(appContext);
        FingerprintDataProvider provider = FingerprintDataProvider.instance;
        // Reading the flag makes sure its holder class is initialised.
        AtomicBoolean fingerprintFlag = FingerprintFlags.enabled;
        // On the main thread collection is skipped entirely, not deferred; otherwise the four
        // collectors run in order with the same app context.
        if (TaskRunner.isMainThread()) {
          DebugLog.info(null, "FingerprintDataProvider: You must not call collectData method from main thread");
        } else {
          provider.deviceData.collect(appContext);
          provider.appData.collectData(appContext);
          provider.networkData.collect(appContext);
          provider.environmentData.collect(appContext);
        }

        // Runs at most once while MyTrackerUtils.initialized stays true: the flag is set after the
        // try even when the key is missing or initialisation throws.
        if (!MyTrackerUtils.initialized) {
          try {
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be filled;
            // with no meta-data block metaData is null, and the resulting exception is caught and
            // logged below.
            ApplicationInfo i = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128);
            String key = (String) i.metaData.get("com.my.target.myTrackerSdkKey");

            if (key != null) {
              // A failing cast of the application context to Application also lands in the catch
              // block.
              MyTracker.initTracker(key, (Application) appContext.getApplicationContext());
            } else {
              DebugLog.info(
                  null,
                  "MyTrackerUtils: myTracker SDK key is not provided"
              );
            }
          } catch (Throwable th) {
            StringBuilder sb = new StringBuilder();
            sb.append("MyTrackerUtils: Unable to initialize myTracker - ");
            LogHelper.logError(th, sb, null);
          }

          MyTrackerUtils.initialized = true;
        }

        // Submitting the queued tasks, clearing the list and marking the runner started all happen
        // under the list's lock, so the three steps stay together for any code that locks the same
        // list.
        ArrayList pendingTasks = TaskRunner.pendingTasks;
        synchronized (pendingTasks) {
          for (Runnable task : (ArrayList<Runnable>) pendingTasks) {
            TaskRunner.executor.execute(task);
          }
          TaskRunner.pendingTasks.clear();
          TaskRunner.started.set(true);
        }
        break;
      case 2:
        (new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())).execute(new InitTask(this.context, 3));
        break;
      case 3:
        Context context = this.context;
        R1.b_2 j = new R1.b_2(0);
        y7.e_2 pool = T1.e_2.a;
        T1.e_2.t(context, j, pool, false);
        break;
      case 4:
        g0_2.e(this.context);
        break;
      case 5:
        // On API 33 and above, this work runs only while the AppLocalesMetadataHolderService
        // component is not in enabled state 1; enabling it at the end makes later runs skip the
        // block.
        if (Build.VERSION.SDK_INT >= 33) {
          appContext = this.context;
          ComponentName holderService = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
          if (appContext.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
            R.h_2 locales;
            if (Build.VERSION.SDK_INT >= 33) {
              x.f_2 delegates = k.l.i;
              x.a_2 delegateIterator = new x.a_2(delegates);
              Object localeManager = null;

              // Takes the locale system service from the first delegate whose weak reference is
              // still live and whose Context field is set; cleared references and null contexts
              // are skipped.
              while (delegateIterator.hasNext()) {
                k.l delegate = (k.l)((WeakReference)delegateIterator.next()).get();
                if (delegate == null) {
                  continue;
                }

                Context delegateContext = ((k.v_2)delegate).m;
                if (delegateContext != null) {
                  localeManager = delegateContext.getSystemService("locale");
                  break;
                }
              }

              if (localeManager != null) {
                locales = new R.h_2(new R.i_2(k.k_2.a(localeManager)));
              } else {
                locales = R.h_2.b;
              }
            } else {
              locales = k.l.d;
              if (locales == null) {
                locales = R.h_2.b;
              }
            }

            // Only when the value held in locales is empty are the locales read by J.e_2.f handed
            // to the system locale service, and only if that service exists.
            if (locales.a.a.isEmpty()) {
              String storedLocales = J.e_2.f(appContext);
              Object localeService = appContext.getSystemService("locale");
              if (localeService != null) {
                k.k_2.b(localeService, k.j_2.a(storedLocales));
              }
            }

            // The last argument 1 is PackageManager.DONT_KILL_APP, so enabling the component does
            // not stop the running app.
            appContext.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
          }
        }

        // Set on every run of this case, including below API 33 where the block above is skipped.
        k.l.h = true;
        break;
      case 6:
        Rb_2.b(this.context);
        break;
      case 7:
        Rb_2.d(this.context);
        break;
      default:
        u9_2.a(this.context);
    }

  }
}
