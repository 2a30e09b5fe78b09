// Stand-in for the parasites mod's spawner: the flag that lets its own meteor spawn.
package com.dhanantry.scapeandrunparasites.world;

public class SRPWorldEntitySpawner {
    public static boolean triggerSPAWNING = true;
}
