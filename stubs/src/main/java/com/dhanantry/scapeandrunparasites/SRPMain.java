// Stand-in for the parasites mod's main class: its client proxy, whose sound is printed.
package com.dhanantry.scapeandrunparasites;

public class SRPMain {
    public static final Proxy proxy = new Proxy();

    public static class Proxy {
        public void playMovingSound(int soundId, int type) {
            System.out.println("Sound " + soundId + " played (" + type + ")");
        }
    }
}
