/*
 * Turns an AMap location result into a display string: null input gives null, error code 0 gives a
 * prefix plus province, city and district joined directly, and any other code gives a failure
 * text.
 */
package raldevio.sinvar.teach.utils;

import com.amap.api.location.AMapLocation;

public class APSUtil {
	
	public static final int MSG_LOCATION_START = 0;
	public static final int MSG_LOCATION_FINISH = 1;
	public static final int MSG_LOCATION_STOP = 2;

	synchronized public static String getLocationStr(AMapLocation location) {
		if(null == location) {
			return null;
		}
		StringBuffer sb = new StringBuffer();
		//errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
		if(location.getErrorCode() == 0) {
			sb.append("当前位置:"+location.getProvince()+location.getCity()+location.getDistrict());
		} else {
			sb.append("定位失败");
		}
		return sb.toString();
	}

}
