package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play services settings request: holds the location requests to check; the
 * check itself only asks the device whether any location provider is on.
 */
public class LocationSettingsRequest {

    private final List<LocationRequest> mLocationRequests;
    private final boolean mAlwaysShow;

    private LocationSettingsRequest(List<LocationRequest> locationRequests, boolean alwaysShow) {
        mLocationRequests = locationRequests;
        mAlwaysShow = alwaysShow;
    }

    public static class Builder {

        private final List<LocationRequest> mLocationRequests = new ArrayList<LocationRequest>();
        private boolean mAlwaysShow;

        public Builder addLocationRequest(LocationRequest request) {
            mLocationRequests.add(request);
            return this;
        }

        public Builder setAlwaysShow(boolean alwaysShow) {
            mAlwaysShow = alwaysShow;
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest(new ArrayList<LocationRequest>(mLocationRequests),
                    mAlwaysShow);
        }
    }
}
