package com.raldato.motorcade;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonObject;
import com.raldato.motorcade.activity.VehicleTraceActivity;
import com.raldato.motorcade.activity.VehicleTraceListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: the latest trip (VehicleTraceActivity) from the map's summary dialog. */
public class VehicleTripTest extends VehicleTestBase {

    @Test
    public void latestTripShowsItsFiguresAndTrackAndOpensTheHistory() throws Exception {
        Dialog summary = openSummary("京A12345");
        summary.findViewById(R.id.btnShowTrace).performClick();
        Intent intent = nextStarted();
        assertEquals(VehicleTraceActivity.class.getName(), intent.getComponent().getClassName());

        final VehicleTraceActivity activity = Robolectric.buildActivity(VehicleTraceActivity.class, intent).setup().get();
        final BaiduMap map = ((TextureMapView) activity.findViewById(R.id.bMapView)).getMap();
        waitFor(() -> map.getOverlays().size() == 3);
        View v = activity.getWindow().getDecorView();
        JsonObject trip = ask("api/vehicle!getLastTrip.do", "vehicleId", "1001").getAsJsonObject();
        assertEquals(50001, trip.get("tripId").getAsLong());
        assertFigures(v, trip, "京A12345", "4", "2", "3", "95.0分钟", "68.4公里", "9.6升");

        // the 1500 uploaded points, read in two pages, drawn between the start and end markers
        assertTrack(map, 1500, new LatLng(40.002680, 116.480886), new LatLng(39.915119, 116.403963));

        assertEquals(View.VISIBLE, v.findViewById(R.id.textToolBarRight).getVisibility());
        v.findViewById(R.id.textToolBarRight).performClick();
        Intent history = nextStarted();
        assertEquals(VehicleTraceListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1001", history.getStringExtra(VehicleTraceListActivity.VEHICLE_ID_KEY));
        assertTrue(activity.isFinishing());
    }

    /** The trip screen's figures: plate, speed-ups, slow-downs, turns, duration, mileage, fuel and start. */
    static void assertFigures(View v, JsonObject trip, String plate, String speedUps, String slowDowns, String turns,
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
    static void assertTrack(BaiduMap map, int points, LatLng start, LatLng end) {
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
