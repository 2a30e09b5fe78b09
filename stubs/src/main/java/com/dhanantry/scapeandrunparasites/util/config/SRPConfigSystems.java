// Stand-in for the parasites mod's system settings: the evolution start phases ("dim;phase;points")
// and the phase warnings.
package com.dhanantry.scapeandrunparasites.util.config;

public class SRPConfigSystems {
    public static String[] evolutionDimStart = new String[]{"0;0;0", "7;1;0"};
    public static String phaseWarningZero = "Phase 0";
    public static String phaseWarningOne = "Phase 1";
    public static String phaseWarningTwo = "Phase 2";
    public static String phaseWarningThree = "Phase 3";
    public static String phaseWarningFour = "Phase 4";
    public static String phaseWarningFive = "Phase 5";
    public static String phaseWarningSix = "Phase 6";
    public static String phaseWarningSeven = "Phase 7";
    public static String phaseWarningEight = "Phase 8";
    public static String phaseWarningNine = "Phase 9";
    public static String phaseWarningTen = "Phase 10";
}
