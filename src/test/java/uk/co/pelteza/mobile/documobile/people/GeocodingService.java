package uk.co.pelteza.mobile.documobile.people;

import android.location.Address;
import android.location.Geocoder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the people tests: the device's geocoding service (Google's), as a Robolectric shadow of Geocoder. A position
 * is on 1 High Street; an address is at the seeded property's position.
 */
@Implements(Geocoder.class)
public class GeocodingService {

    private static Address address(double latitude, double longitude) {
        Address address = new Address(Locale.UK);
        address.setAddressLine(0, "1 High Street");
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        return address;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return Collections.singletonList(address(latitude, longitude));
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        return Collections.singletonList(address(51.51, -0.12));
    }
}
