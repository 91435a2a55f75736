package com.tordano.beacon;

import com.google.gson.Gson;

/**
 * What the check-in service's network classes share: the Gson that turns their JSON data into
 * models.
 */
public interface BeaconConstants {
    Gson gson = new Gson();
}
