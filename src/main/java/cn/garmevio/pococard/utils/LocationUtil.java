/*
 * Reverse-geocodes a latitude and longitude into a short place label with the platform Geocoder,
 * asking for one result. A country code outside CN, HK, MO and TW gives "国外". Macau, Hong Kong and
 * Taiwan get fixed names from the admin area. Other places get the city name with a trailing 市, 地区
 * or 自治州 removed.
 */
package cn.garmevio.pococard.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;

public class LocationUtil {

	public static String getLocationAddress(Context context, double latitude, double longitude) {
		Geocoder geoCoder = new Geocoder(context);
		String place = "";
		// The exact point 0,0 counts as no location and returns "" without a lookup.
		if (latitude == 0.0 && longitude == 0.0) {
			return "";
		}
		try {
			List<Address> addresses = geoCoder.getFromLocation(latitude, longitude, 1);
			if (addresses != null && addresses.size() > 0 ) {
				Address address = addresses.get(0);
				String countryCode = address.getCountryCode();
				String adminArea = address.getAdminArea();
				// A null country code skips this test, so the admin-area checks decide.
				if (countryCode != null && !countryCode.matches("CN|HK|MO|TW")) {
					place = "国外";
				} else if (adminArea != null && adminArea.contains("澳门")) {
					place = "澳门";
				} else if (adminArea != null && adminArea.contains("香港")) {
					place = "香港";
				} else if (adminArea != null && adminArea.contains("台湾")) {
					place = "台湾";
				} else {
					// The locality may be null, and the method then returns null. Example: "杭州市"
					// loses its last character and gives "杭州".
					place = address.getLocality();//城市
					if (place != null && place.endsWith("市")) {
						place = place.substring(0, place.length() - 1);
					} else if (place != null && place.endsWith("地区")) {
						place = place.substring(0, place.length() - 2);
					} else if (place != null && place.endsWith("自治州")) {
						place = place.substring(0, place.length() - 3);
					}
				}
			}
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		// After an IOException or an empty result, place is still "".
		return place;
	}

}
