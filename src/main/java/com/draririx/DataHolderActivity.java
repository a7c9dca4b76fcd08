/*
 * Application subclass whose onCreate registers an InitListener with the u2_2 instance and starts
 * its setup if no other caller has. It then seeds default ad settings into the default shared
 * preferences and synchronously fetches a remote JSON config that can overwrite them. Finally it
 * loads an interstitial when the resulting ad status contains true, and creates an
 * AppOpenActivity. The preferences and editor fields are shared with the nested FetchConfigTask,
 * which writes fetched values through the same editor.
 */
package com.draririx;

import a2.e_2;
import a2.j_2;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.gms.internal.ads.ku;
import com.google.android.gms.internal.ads.mk;
import com.google.android.gms.internal.ads.r30;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.z30;

import i2.r2_2;
import i2.r_2;
import i2.s2_2;
import i2.t2_2;
import i2.u2_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutionException;

import l2.a_2;
import l2.b_2;

import org.json.JSONException;
import org.json.JSONObject;

public class DataHolderActivity extends Application {
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;
	public String adStatus;
	public String interstitialAdId;
	public a_2 interstitialAd;
	/**
	 * Counts consecutive interstitial load failures; with the check below, one call makes at most
	 * four attempts, the first plus three retries.
	 */
	public int retryCount = 0;

	public final void loadInterstitial() {
		e_2 adRequest = new e_2(new e_2.a_2());
		a_2.b(this,
				this.interstitialAdId,
				adRequest,
				new b_2() {
					@Override
					public final void g(j_2 loadAdError) {
						interstitialAd = null;
						// Example: failures seen with retryCount 0, 1 and 2 each retry, while the
						// fourth failure sees 3, resets the count to 0 and stops.
						if (retryCount < 3) {
							retryCount++;
							loadInterstitial();
						} else {
							retryCount = 0;
						}
					}
					@Override
					public final void l(Object ad) {
						interstitialAd = (a_2) ad;
						// Success clears the count, so a later failure starts again with three
						// retries.
						retryCount = 0;
					}
				});
	}

	@Override
	public final void onCreate() {
		super.onCreate();

		InitListener onInitializationCompleteCallback =
				new InitListener();
		u2_2 mobileAds = u2_2.b();
		boolean startInitialization = false;

		// The state check runs under mobileAds.a so that only one caller gets startInitialization
		// true: if c is set the listener is just queued, if d is set a() is called, otherwise this
		// call sets c, queues the listener and does the setup below.
		synchronized(mobileAds.a) {
			if (mobileAds.c) {
				mobileAds.b.add(onInitializationCompleteCallback);
			} else if (mobileAds.d) {
				mobileAds.a();
			} else {
				mobileAds.c = true;
				mobileAds.b.add(onInitializationCompleteCallback);
				startInitialization = true;
			}
		}

		if (startInitialization) {
			// The setup itself runs outside the first lock, under mobileAds.e.
			synchronized(mobileAds.e) {
				try {
					mobileAds.e(this);
					mobileAds.f.u2(new t2_2(mobileAds));
					mobileAds.f.Q2(new ku());
				} catch (RemoteException e) {
					// A RemoteException from these two calls is logged, and the flag check and d
					// or executor path below still run.
					z30.h("MobileAdsSettingManager initialization failed", e);
				}
				mk.b(this);
				// The first flag pair sends an r2_2 task to r30.a, the second an s2_2 task to
				// r30.b; with neither pair true, d(this) runs right here on the main thread.
				if ((Boolean)xl.a.d()
						&& (Boolean)r_2.d.c.a(mk.F8)) {
					z30.b("Initializing on bg thread");
					r30.a.execute(new r2_2(mobileAds, this));
				} else if ((Boolean)xl.b.d()
						&& (Boolean)r_2.d.c.a(mk.F8)) {
					r30.b.execute(new s2_2(mobileAds, this));
				} else {
					z30.b("Initializing on calling thread");
					mobileAds.d(this);
				}
			}
		}
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.preferencesEditor = this.preferences.edit();
		this.adStatus = this.preferences.getString("ad_status", "unknown");
		// Defaults from resources are written only while no ad_status is stored, so values saved
		// by an earlier fetch or run are kept; package_name gets a fixed string instead of a
		// resource.
		if (this.adStatus.equals("unknown")) {
			this.preferencesEditor.putString("banner_ad", this.getResources()
					.getString(R.string.banner_ad_id));
			this.preferencesEditor.putString("interstitial_ad", this.getResources()
					.getString(R.string.interstitial_ad_id));
			this.preferencesEditor.putString("openapp_ad", this.getResources()
					.getString(R.string.open_app_ad_id));
			this.preferencesEditor.putString("native_ad", this.getResources()
					.getString(R.string.native_ad_id));
			this.preferencesEditor.putString("privacy_policy", this.getResources()
					.getString(R.string.privacy_policy));
			this.preferencesEditor.putString("ad_status", this.getResources()
					.getString(R.string.app_ad_status));
			this.preferencesEditor.putString("package_name", "androidx.multidex");
			// Without this commit, the FetchConfigTask constructor below would still read unknown
			// for ad_status.
			this.preferencesEditor.commit();
		}

		try {
			// get() blocks onCreate until the fetch finishes, with each network stage waiting up
			// to 3000 ms. On interruption or failure, adStatus keeps the stored value.
			this.adStatus = (String) new FetchConfigTask().execute(new String[] {
					""
			})
					.get();
		} catch (ExecutionException | InterruptedException e) {
			e.printStackTrace();
		}

		// contains rather than equals is used, so any status with true inside it loads the
		// interstitial.
		if (this.adStatus.contains("true")) {
			this.interstitialAdId = this.preferences.getString("interstitial_ad", "unknown");
			this.loadInterstitial();
		}
		// The instance is not stored; it stays reachable through the callbacks it registers with
		// this Application and the process lifecycle.
		new AppOpenActivity(this);
	}

	public final class FetchConfigTask extends AsyncTask {
		/**
		 * Starts as the stored ad_status and is replaced only after a 200 response parses, so any
		 * failure returns the stored value.
		 */
		public String adStatus;

		@Override
		protected final Object doInBackground(Object[] params) {
			try {
				URL url = new URL(getResources().getString(R.string.app_main_url));
				HttpURLConnection connection = (HttpURLConnection)url.openConnection();
				connection.setConnectTimeout(3000);
				connection.setReadTimeout(3000);
				// Any other status code is logged and leaves all preferences unchanged.
				if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
					BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					StringBuilder sb = new StringBuilder();

					String line;
					while((line = reader.readLine()) != null) {
						sb.append(line);
					}
					reader.close();

					// A missing key throws JSONException, caught below, before commit is reached,
					// so such a response saves nothing.
					JSONObject config = new JSONObject(String.valueOf(sb));
					preferencesEditor.putString("banner_ad", String.valueOf(config.get("banner_ad")));
					preferencesEditor.putString("interstitial_ad", String.valueOf(config.get("interstitial_ad")));
					preferencesEditor.putString("openapp_ad", String.valueOf(config.get("openapp_ad")));
					preferencesEditor.putString("ad_status", String.valueOf(config.get("ad_status")));
					preferencesEditor.putString("native_ad", String.valueOf(config.get("native_ad")));
					preferencesEditor.putString("privacy_policy", String.valueOf(config.get("privacy_policy")));
					preferencesEditor.putString("package_name", String.valueOf(config.get("package_name")));
					preferencesEditor.commit();
					this.adStatus = String.valueOf(config.get("ad_status"));
				} else {
					Log.e("DataHolderActivity", String.valueOf(connection.getResponseCode()));
				}
				connection.disconnect();
			} catch (IOException | JSONException e) {
				Log.e("DataHolderActivity", e.toString());
			}

			return this.adStatus;
		}

		public FetchConfigTask() {
			super();
			// This runs on the calling thread before execute, so it sees the ad_status seeded in
			// onCreate.
			this.adStatus = preferences.getString("ad_status", "unknown");
		}
	}
}
