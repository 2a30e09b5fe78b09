// Stand-in for the parasites mod's potions: the one the mod gives.
package com.dhanantry.scapeandrunparasites.init;

import net.minecraft.potion.Potion;

public class SRPPotions {
    public static final Potion COTH_E = new Potion();
}
