// Stand-in for com.amap.api.location.AMapLocationListener: receives the result of AMapLocationClient.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
