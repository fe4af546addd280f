/*
 * Runs the launch screen. onCreate resets a flag, starts a billing connection when no purchase
 * token is saved, sets up the mobile ads SDK, requests two interstitial ads and starts
 * ForegroundService. It then launches a coroutine that opens either the main screen or onboarding
 * and finishes this activity. The four public fields must be assigned before onCreate runs; each
 * read throws UninitializedPropertyAccessException while the field is still null. The screen
 * choice does not wait for the billing result or the ad loads started earlier.
 */
package com.belberex.notificationcenter.feature.splash;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.appcompat.widget.x_2;
import androidx.lifecycle.LifecycleOwnerKt;

import b4.a2_2;
import b4.a3_2;
import b4.b2_2;
import b4.e0_2;
import b4.i5_2;
import b4.t7_2;

import com.belberex.notificationcenter.ForegroundService;
import com.belberex.notificationcenter.R;
import com.belberex.notificationcenter.feature.MainActivity;
import com.belberex.notificationcenter.feature.onboarding.OnBoardingActivity;
import com.google.android.gms.dynamic.ObjectWrapper;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import app.splash.BaseSplashActivity;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.splash.AdInitListener;
import util.AdUtil;
import k7.BillingSetupListener;
import app.splash.FirstAdEventCallback;
import app.splash.FirstAdLoadCallback;
import util.FlagsUtil;
import util.NotificationAccessUtil;
import util.PaymentUtil;
import app.splash.SecondAdEventCallback;
import app.splash.SecondAdLoadCallback;

import m2.h_2;
import m2.i_2;

import kotlin.Unit;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import x0.d_2;

public final class SplashActivity extends BaseSplashActivity {
	/**
	 * Read only by the screen choice at the end, for the is_settings_visited key.
	 */
	public SharedPreferences prefs;
	public AdUtil adUtil;
	public FlagsUtil flagsUtil;
	public PaymentUtil paymentUtil;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		setTheme(R.style.Theme_NotificationCenter);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		FlagsUtil flagsUtil = this.flagsUtil;
		if (flagsUtil == null) {
			Intrinsics.throwUninitializedPropertyAccessException("flagsUtil");
			throw null;
		}
		// Reset on every onCreate, before any other work.
		flagsUtil.flag = false;
		PaymentUtil paymentUtil = this.paymentUtil;
		if (paymentUtil == null) {
			Intrinsics.throwUninitializedPropertyAccessException("paymentUtil");
			throw null;
		}
		// A null or empty stored token starts a billing connection; any other value skips straight
		// to the ad setup.
		String string = paymentUtil.prefs.getString("key_purchase_token", null);
		// The billing connection is only started while no purchase token is stored
		billingSetup:
		if (string == null || string.length() == 0) {
			final BillingSetupListener listener = new BillingSetupListener(paymentUtil);
			Context context = paymentUtil.context;
			d_2 updatesListener = d_2.u;
			if (context == null) {
				// Thrown before a client exists, so paymentUtil.billingClient keeps its previous
				// value.
				throw new IllegalArgumentException("Please provide a valid Context.");
			} else {
				com.android.billingclient.api.b_2 billingClient = new com.android.billingclient.api.b_2(null, true, context, updatesListener);
				paymentUtil.billingClient = billingClient;
				// When a() returns true, h_2.h is reported at once, the same result m2.g_2 reports
				// when the service connects.
				if (billingClient.a()) {
					f4.a_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
					m2.c_2 result = h_2.h;
					listener.a(result);
				} else {
					// As the log messages and m2.g_2 use the state: 0 is disconnected or failed, 1
					// is connecting, 2 is connected and 3 is closed.
					int state = billingClient.a;
					if (state == 1) {
						f4.a_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
						m2.c_2 result = h_2.d;
						listener.a(result);
					} else if (state == 3) {
						f4.a_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
						m2.c_2 result = h_2.i;
						listener.a(result);
					} else {
						// Set to 1 before binding, so a repeated call on this client during
						// binding takes the state == 1 branch and reports h_2.d instead of binding
						// twice.
						billingClient.a = 1;
						final x_2 broadcastManager = billingClient.d;
						final i_2 receiver = (i_2) broadcastManager.p;
						Context receiverContext = (Context) broadcastManager.o;
						IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
						// receiver.b records that the purchases-updated receiver is registered, so
						// registration happens at most once per receiver.
						if (!receiver.b) {
							receiverContext.registerReceiver((i_2) receiver.c.p, intentFilter);
							receiver.b = true;
						}
						f4.a_2.d("BillingClient", "Starting in-app billing setup.");
						// This connection sets state 2 and reports h_2.h when the service
						// connects, and sets state 0 when it disconnects.
						billingClient.g = new m2.g_2(billingClient, listener);
						Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
						intent.setPackage("com.android.vending");
						// Only the first resolved service is considered; a null or empty result
						// leaves resolveInfo null.
						ResolveInfo resolveInfo = null;
						List<ResolveInfo> queryIntentServices = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
						if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
							resolveInfo = queryIntentServices.get(0);
						}
						if (resolveInfo == null) {
							billingClient.a = 0;
							f4.a_2.d("BillingClient", "Billing service unavailable on device.");
							m2.c_2 result = h_2.c;
							listener.a(result);
						} else {
							ServiceInfo serviceInfo = resolveInfo.serviceInfo;
							if (serviceInfo == null) {
								billingClient.a = 0;
								f4.a_2.d("BillingClient", "Billing service unavailable on device.");
								m2.c_2 result = h_2.c;
								listener.a(result);
							} else {
								String packageName = serviceInfo.packageName;
								String name = serviceInfo.name;
								// The bind goes ahead only when the resolved service belongs to
								// com.android.vending and has a class name.
								if ("com.android.vending".equals(packageName) && name != null) {
									ComponentName componentName = new ComponentName(packageName, name);
									Intent intent2 = new Intent(intent);
									intent2.setComponent(componentName);
									intent2.putExtra("playBillingLibraryVersion", billingClient.b);
									// Flag 1 is Context.BIND_AUTO_CREATE. A true return only means
									// the bind was accepted; the listener hears the outcome later
									// from the connection.
									if (billingClient.e.bindService(intent2, billingClient.g, 1)) {
										f4.a_2.d("BillingClient", "Service was bonded successfully.");
										// Leaves the labelled billing block so that none of the
										// failure steps below run.
										break billingSetup;
									}
									f4.a_2.e("BillingClient", "Connection to Billing service is blocked.");
								} else {
									f4.a_2.e("BillingClient", "The device doesn't have valid Play Store.");
								}
								// Reached when the package check fails or bindService returns
								// false. Resetting to 0 lets a later attempt start over, and the
								// listener gets h_2.c, as on the unresolved paths above.
								billingClient.a = 0;
								f4.a_2.d("BillingClient", "Billing service unavailable on device.");
								m2.c_2 result = h_2.c;
								listener.a(result);
							}
						}
					}
				}
			}
		}
		AdUtil adUtil = this.adUtil;
		if (adUtil == null) {
			Intrinsics.throwUninitializedPropertyAccessException("adUtil");
			throw null;
		}
		// Both ad slots and the counter are cleared on every launch before the two loads below,
		// each of which is handed adUtil.
		adUtil.secondAd = null;
		adUtil.firstAd = null;
		adUtil.counter = 0;
		// Mobile Ads SDK initialization
		b2_2 settingManager = b2_2.a();
		Context context = adUtil.context;
		AdInitListener initListener = AdInitListener.INSTANCE;
		// Synchronizing on settingManager.b lets only one thread at a time run the checks below.
		synchronized (settingManager.b) {
			// There are three cases. With d already set, only the listener is added. With e_4 set,
			// only c() runs. Otherwise d is set, the listener is added and the full setup below
			// runs.
			if (settingManager.d) {
				b2_2.a().a.add(initListener);
			} else if (settingManager.e_4) {
				settingManager.c();
			} else {
				settingManager.d = true;
				b2_2.a().a.add(initListener);
				if (context == null) {
					throw new IllegalArgumentException("Context cannot be null.");
				}
				// A RemoteException from any setup step is logged and not rethrown, so onCreate
				// continues to the ad loads even when setup failed.
				try {
					if (t6.d_2.p == null) {
						t6.d_2.p = new t6.d_2(5);
					}
					t6.d_2.p.f(context, null);
					settingManager.d(context);
					settingManager.c.d0(new a2_2(settingManager));
					settingManager.c.L(new i5_2());
					settingManager.c.b();
					settingManager.c.s0(null, ObjectWrapper.wrap(null));
					Objects.requireNonNull(settingManager.f);
					Objects.requireNonNull(settingManager.f);
					a3_2.a(context);
					// When the boolean read from e0_2.d.c is false and b() does not end in "0", a
					// message is logged and m2.k_2 is posted with the listener through t7_2.a.
					if (!e0_2.d.c.a(a3_2.e).booleanValue() && !settingManager.b().endsWith("0")) {
						e.i_2.A("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
						settingManager.g = new t6.d_2(settingManager);
						t7_2.a.post(new m2.k_2(settingManager, initListener));
					}
				} catch (RemoteException exception) {
					e.i_2.H("MobileAdsSettingManager initialization failed", exception);
				}
			}
		}
		AdRequest.Builder firstRequestBuilder = new AdRequest.Builder();
		// The load is asynchronous, and its outcome goes to FirstAdLoadCallback.
		InterstitialAd.load(context, "ca-app-pub-0000000000000000/1111111111", new AdRequest(firstRequestBuilder), new FirstAdLoadCallback(adUtil));
		InterstitialAd firstAd = adUtil.firstAd;
		if (firstAd != null) {
			firstAd.setFullScreenContentCallback(new FirstAdEventCallback());
		}
		AdRequest.Builder secondRequestBuilder = new AdRequest.Builder();
		InterstitialAd.load(context, "ca-app-pub-0000000000000000/2222222222", new AdRequest(secondRequestBuilder), new SecondAdLoadCallback(adUtil));
		InterstitialAd secondAd = adUtil.secondAd;
		if (secondAd != null) {
			secondAd.setFullScreenContentCallback(new SecondAdEventCallback());
		}
		// From API 26 (O), a service started here must be started with startForegroundService and
		// must then call startForeground itself; older releases use startService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(new Intent(this, ForegroundService.class));
		} else {
			startService(new Intent(this, ForegroundService.class));
		}

		// Opens the main screen when notification access is granted and settings were visited, otherwise onboarding
		final class OpenNextScreen extends SuspendLambda implements Function2<Object, Object, Object> {
			/**
			 * Builds a new instance on the given continuation and runs invokeSuspend directly with
			 * Unit, returning Unit; the scope argument is not used.
			 */
			@Override
			public Object invoke(Object scope, Object continuation) {
				Continuation completion = (Continuation) continuation;
				OpenNextScreen task = new OpenNextScreen(completion);
				Unit unit = Unit.INSTANCE;
				task.invokeSuspend(unit);
				return unit;
			}

			@Override
			public final Object invokeSuspend(Object result) {
				// Rethrows if the incoming result holds a failure; otherwise the value is ignored.
				ResultKt.throwOnFailure(result);
				if (NotificationAccessUtil.isGranted(SplashActivity.this)) {
					SharedPreferences preferences = SplashActivity.this.prefs;
					if (preferences == null) {
						Intrinsics.throwUninitializedPropertyAccessException("prefs");
						throw null;
					}
					// The default of true means a missing key counts as visited. With access
					// granted and no stored value, the main screen opens, while a stored false
					// sends the user to onboarding.
					if (preferences.getBoolean("is_settings_visited", true)) {
						SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
						// Finishing removes the splash screen from the back stack, and returning
						// keeps the onboarding path below from also running.
						SplashActivity.this.finish();
						return Unit.INSTANCE;
					}
				}
				// Reached when access is not granted, whatever the preference holds, or when the
				// preference is false.
				SplashActivity.this.startActivity(new Intent(SplashActivity.this, OnBoardingActivity.class));
				SplashActivity.this.finish();
				return Unit.INSTANCE;
			}

			public OpenNextScreen(Continuation<? super OpenNextScreen> continuation) {
				// The 2 is the arity passed to SuspendLambda, matching Function2.
				super(2, (Continuation) continuation);
			}

			@Override
			public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
				// Each start gets a fresh instance, and the value argument is not used.
				return (Continuation<Unit>) (Continuation) new OpenNextScreen((Continuation) continuation);
			}
		}
		// lifecycleScope cancels the coroutine when the activity is destroyed. The lambda starts
		// with a null continuation, and the coroutine machinery supplies one through create.
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenNextScreen(null));
	}
}
