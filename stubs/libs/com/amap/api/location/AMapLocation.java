// Stand-in for com.amap.api.location.AMapLocation: a located address (error code 0)
// or a failure (non-zero error code).
package com.amap.api.location;

public class AMapLocation {

    private int errorCode;
    private String province;
    private String city;
    private String district;

    /**
     * Unlike the AMap class, this stub has no error message or coordinates.
     */
    AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    AMapLocation(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
