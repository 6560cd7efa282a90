/*
 * Waits for the map fragment to load asynchronously, then parses the two stored coordinate
 * strings, drops a marker there and zooms to level 15.
 */
package com.ixdelin.efcltd2.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ixdelin.efcltd2.R;

/**
 * Shows one tracked person's last position, given as the "lat" and "longe" extras, as a marker on a
 * map.
 */
public class TrackNowActivity extends AppCompatActivity implements OnMapReadyCallback {
    /**
     * Kept as strings until the map is ready and parsed only then.
     */
    private String lat, longe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_track_now);

        lat = getIntent().getStringExtra("lat");
        longe = getIntent().getStringExtra("longe");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_trackNow);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng point;
        try {
            // Double.parseDouble throws NullPointerException for a missing extra and
            // NumberFormatException for text that is not a number, so in both cases the map is
            // left without a marker.
            point = new LatLng(Double.parseDouble(lat), Double.parseDouble(longe));
        } catch (NullPointerException | NumberFormatException e) {
            Toast.makeText(this, "Location not available.", Toast.LENGTH_SHORT).show();
            return;
        }
        googleMap.addMarker(new MarkerOptions().position(point));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
    }
}
