/*
 * Starts the device location feed, keeps the latest fix, and runs a loop that asks the server
 * which city that fix lies in. The loop has no timer of its own: each request ends by scheduling
 * the next through Schedulers. init cancels the pending run and clears it, so the next location
 * starts the loop again with no delay. City id and name are written only after a good reply.
 */
package com.didi.sdk.business.api;

import android.location.Location;

import com.didi.map.location.LocationSource;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequest;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestService;
import com.didi.sdk.tools.utils.Schedulers;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.annotations.SerializedName;

import java.util.concurrent.ScheduledFuture;

/**
 * The driver's location, as the device reports it, and the city it lies in. The first location
 * after init asks the server for the city at once, then every update interval; a failed request
 * is tried again up to the provider's retry count.
 */
public class LocationService {

    private static final LocationService INSTANCE = new LocationService();

    /**
     * Volatile, like the fields below, because the location callback, the scheduler and the
     * network callbacks each read or write them on their own threads.
     */
    private volatile LocationConfig config;
    private volatile Location lastLocation;
    /**
     * Starts at -1 and keeps the last known city when later requests fail.
     */
    private volatile int cityId = -1;
    private volatile String cityName;
    /**
     * Guarded by this object's lock through the synchronized methods; non-null means a city update
     * is scheduled, so the loop is already running.
     */
    private ScheduledFuture<?> cityUpdate;

    public static LocationService getInstance() {
        return INSTANCE;
    }

    public synchronized void init(LocationConfig locationConfig) {
        config = locationConfig;
        if (cityUpdate != null) {
            // cancel(false) stops a run that has not started but lets one already running finish.
            cityUpdate.cancel(false);
            cityUpdate = null;
        }
        LocationSource.start(this::onLocationChanged);
    }

    private synchronized void onLocationChanged(Location location) {
        lastLocation = location;
        // Only the first location after init starts the loop; later fixes just replace
        // lastLocation, which the next request reads.
        if (cityUpdate == null) {
            scheduleCityUpdate(0);
        }
    }

    private synchronized void scheduleCityUpdate(long delay) {
        // Overwrites the future each time, so init always cancels the newest scheduled run.
        cityUpdate = Schedulers.scheduleWithDelay(this::updateCity, delay);
    }

    private void updateCity() {
        // Runs on the scheduler without the lock, taking config and lastLocation as volatile
        // snapshots; lastLocation is set because only a location starts the loop.
        LocationConfig.Callback.CityUpdateProvider provider = config.getCallback().getCityUpdateProvider();
        Location location = lastLocation;
        NetRequest request = new NetRequest.Builder()
                .url(provider.getBaseUrl())
                .path(provider.getPath())
                .param("lat", location.getLatitude())
                .param("lng", location.getLongitude())
                .threadType(ThreadType.WORKER)
                .build();
        // The built request is reused for every retry, so retries send the coordinates of the
        // first attempt, not a newer fix.
        requestCity(request, provider, provider.getMaxRetryCount());
    }

    private void requestCity(NetRequest request, LocationConfig.Callback.CityUpdateProvider provider, int retries) {
        NetRequestService.getInstance().sendRequest(request, new NetRequestCallback<CityResponse>() {
            @Override
            public void onReceiveResponse(String url, CityResponse response) {
                // A reply with a nonzero errno or no data goes through the error path, so it also
                // uses up a retry.
                if (response == null || response.errno != 0 || response.data == null) {
                    onReceiveError(url, response);
                    return;
                }
                cityId = response.data.cityId;
                cityName = response.data.cityName;
                scheduleCityUpdate(provider.getUpdateInterval());
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse response) {
                // With a retry count of 2, a failing city request is sent three times in all, then
                // the loop waits one update interval and starts over from the latest location.
                if (retries > 0) {
                    requestCity(request, provider, retries - 1);
                } else {
                    // After the last retry the loop does not stop; it waits a full interval, as
                    // after a success.
                    scheduleCityUpdate(provider.getUpdateInterval());
                }
            }
        });
    }

    public Location getLastLocation() {
        return lastLocation;
    }

    public double getLatitude() {
        Location location = lastLocation;
        // 0 stands for no fix yet; a caller cannot tell it apart from a real coordinate of 0.
        return location != null ? location.getLatitude() : 0;
    }

    public double getLongitude() {
        Location location = lastLocation;
        return location != null ? location.getLongitude() : 0;
    }

    /** The city id, or -1 until the server has named the city. */
    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    /** The server's answer: the city of the location asked about. */
    static class CityResponse extends BaseNetResponse {
        CityData data;
    }

    static class CityData {
        @SerializedName("city_id")
        int cityId;
        @SerializedName("city_name")
        String cityName;
    }
}
