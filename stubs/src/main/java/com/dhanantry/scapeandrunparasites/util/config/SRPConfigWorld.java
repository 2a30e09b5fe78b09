// Stand-in for the parasites mod's world settings: its own meteor and the origin.
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigWorld {
    public static boolean meteorActive = true;
    public static double meteorChance = 0.1;
    public static int meteorTick = 24000;
    public static int meteorDamage = 50;
    public static boolean originActivated = false;
    public static float originHealth = 500.0F;
    public static int originRadius = 16;
}
