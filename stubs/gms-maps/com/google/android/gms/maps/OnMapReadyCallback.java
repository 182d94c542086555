// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of play-services-maps (needs Play
// services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
