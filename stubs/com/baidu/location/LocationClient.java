// Stand-in for the Baidu location SDK's LocationClient: there is no positioning hardware or service, so start()
// reports ONE fix read from system properties (location.latitude, location.longitude, location.province,
// location.city, location.district, location.street; defaults: central Beijing) to the registered listeners,
// posted on the main looper.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable delivery = new Runnable() {
		@Override
		public void run() {
			pending = false;
			BDLocation location = readLocation();
			for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
				listener.onReceiveLocation(location);
			}
		}
	};
	private boolean started;
	private boolean pending;

	/**
	 * The context is ignored; no location service is bound.
	 */
	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void start() {
		if (!started) {
			started = true;
			deliver();
		}
	}

	/** Asks for a fix; one already on its way is not sent twice. Returns 0, or 6 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 6;
		}
		deliver();
		return 0;
	}

	public boolean isStarted() {
		return started;
	}

	public void stop() {
		started = false;
		pending = false;
		handler.removeCallbacks(delivery);
	}

	private void deliver() {
		if (!pending) {
			pending = true;
			handler.post(delivery);
		}
	}

	BDLocation readLocation() {
		BDLocation location = new BDLocation();
		location.setLatitude(Double.parseDouble(System.getProperty("location.latitude", "39.915")));
		location.setLongitude(Double.parseDouble(System.getProperty("location.longitude", "116.404")));
		if (option.needAddress) {
			location.setAddress(System.getProperty("location.province", "北京市"), System.getProperty("location.city", "北京市"),
					System.getProperty("location.district", "东城区"), System.getProperty("location.street", "东长安街"));
		}
		return location;
	}
}
