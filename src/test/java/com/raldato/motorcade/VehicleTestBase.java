package com.raldato.motorcade;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.raldato.motorcade.activity.GPSActivity;
import com.raldato.motorcade.net.VehicleGps;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The fleet server stand-in, logged in as admin; helpers to reach the map's summary dialog, to lay
 * out the lists Robolectric does not lay out and to check the trip screen.
 */
public abstract class VehicleTestBase extends AppTestBase {
    protected GPSActivity gpsActivity;

    @Before
    public void startServerAndLogIn() throws Exception {
        startServer();
        logIn();
    }

    @After
    public void closeMap() {
        if (gpsActivity != null) {
            gpsActivity.onBackPressed(); // stops its refresh timer
        }
    }

    /** Opens the map by its route and waits until the account's four vehicles are drawn. */
    protected BaiduMap openMap() throws Exception {
        ARouter.getInstance().build("/vehicle/gps").navigation();
        gpsActivity = Robolectric.buildActivity(GPSActivity.class, nextStarted()).setup().get();
        final BaiduMap map = ((TextureMapView) gpsActivity.findViewById(R.id.bMapView)).getMap();
        waitFor(() -> map.getOverlays().size() == 8);
        return map;
    }

    /** Taps the vehicle's marker on the map and returns the summary dialog it opens. */
    protected Dialog openSummary(String plate) throws Exception {
        BaiduMap map = openMap();
        return tap(map, marker(map, plate));
    }

    /** Taps the marker and returns the summary dialog it opens. */
    protected static Dialog tap(BaiduMap map, Marker marker) {
        map.performMarkerClick(marker);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    protected static Marker marker(BaiduMap map, String plate) {
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker && plate.equals(gps((Marker) o).getLpnCode())) {
                return (Marker) o;
            }
        }
        throw new AssertionError("no marker of " + plate);
    }

    protected static VehicleGps gps(Marker marker) {
        return (VehicleGps) marker.getExtraInfo().getSerializable(GPSActivity.GPS_KEY);
    }

    /** The list's row at position, the list laid out first 480 pixels wide and height high. */
    protected static View laidOutRow(RecyclerView list, int height, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return row(list, position);
    }

    /** The trip screen's figures: plate, speed-ups, slow-downs, turns, duration, mileage, fuel and start. */
    protected static void assertFigures(View v, JsonObject trip, String plate, String speedUps, String slowDowns, String turns,
                                        String duration, String mileage, String fuel) {
        assertEquals(plate, text(v, R.id.textLpn));
        assertEquals(speedUps, text(v, R.id.textTraceSpeedUp));
        assertEquals(slowDowns, text(v, R.id.textTraceSpeedDown));
        assertEquals(turns, text(v, R.id.textTraceSwerve));
        assertEquals(trip.get("startTime").getAsString(), text(v, R.id.textTraceTime));
        assertEquals(duration, text(v, R.id.textTraceTakeTime));
        assertEquals(mileage, text(v, R.id.textTraceMileage));
        assertEquals(fuel, text(v, R.id.textTraceConsumption));
    }

    /** A start marker, an end marker and a line through all the track's points. */
    protected static void assertTrack(BaiduMap map, int points, LatLng start, LatLng end) {
        List<Overlay> overlays = map.getOverlays();
        Marker first = (Marker) overlays.get(0);
        Marker last = (Marker) overlays.get(1);
        List<LatLng> line = ((Polyline) overlays.get(2)).getPoints();
        assertEquals(points, line.size());
        assertEquals(R.drawable.item_vehicle_trip_start_icon, first.getIcon().getResourceId());
        assertEquals(R.drawable.item_vehicle_trip_end_icon, last.getIcon().getResourceId());
        assertSame(start, first.getPosition());
        assertSame(start, line.get(0));
        assertSame(end, last.getPosition());
        assertSame(end, line.get(points - 1));
        assertSame(start, map.getMapStatus().target);
    }

    private static void assertSame(LatLng want, LatLng got) {
        assertEquals(want.latitude, got.latitude, 1e-9);
        assertEquals(want.longitude, got.longitude, 1e-9);
    }
}
