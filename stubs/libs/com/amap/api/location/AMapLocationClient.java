// Stand-in for com.amap.api.location.AMapLocationClient: takes the device's newest last known
// position from LocationManager, turns it into an address with Geocoder and hands the result
// to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private Context context;
    private AMapLocationListener listener;
    private Handler handler = new Handler(Looper.getMainLooper());

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the AMap client, which locates through its own service, this stub looks up a position
     * only once, synchronously, when called. It uses the newest last known fix and Geocoder, and
     * posts a single result.
     */
    public void startLocation() {
        final AMapLocation location = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(location);
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12);
        }
        if (last == null) {
            return new AMapLocation(12);
        }
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty()) {
                return new AMapLocation(4);
            }
            Address address = addresses.get(0);
            String city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
            return new AMapLocation(address.getAdminArea(), city, address.getSubLocality());
        } catch (IOException e) {
            return new AMapLocation(4);
        }
    }
}
