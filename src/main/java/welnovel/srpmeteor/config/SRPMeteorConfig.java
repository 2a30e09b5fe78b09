/*
 * Holds the mod's settings as static fields, whose starting values are the defaults, and fills
 * them from a Forge Configuration file. registerConfig builds the Configuration under the mod
 * config directory and deletes the file when its loaded version differs from the defined one. It
 * then calls readConfig, which loads the file and runs init. init reads each value into its field
 * under the logic, big_meteor and client categories and saves. Each getter gets the field's
 * current value as its default, so a value already loaded becomes the default on a later init.
 */
package welnovel.srpmeteor.config;

import welnovel.srpmeteor.SRPMeteor;

import java.io.File;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class SRPMeteorConfig {

    /**
     * This is the world whose save data holds the event state; every meteor subcommand of the
     * command class looks it up by this id.
     */
    public static int idDimensionEvent = 0;
    public static int dayStartChanceMeteor = 1;
    public static float dayChanceStartMeteor = 0.25F;
    public static int timeStartMeteorEvent = 13000;
    /**
     * init reads neither oneDayTicks nor tickDelay from the file.
     */
    public static int oneDayTicks = 24000;
    public static int daySpawnMeteorFinal = 7;
    public static int tickDelay = 200;
    /**
     * Each entry has six semicolon-separated fields, in the order given by the text init writes
     * for this key: dimension id, phase, canGainPoint, canLossPoint, phase message with -1 to
     * disable, and phase sound with 0 to disable.
     */
    public static String[] worldsPhaseEventSet = new String[]{"0;0;true;true;0;9", "1;-1;true;true;-1;9", "-1;-1;true;true;-1;9"};
    public static String[] worldsStartPhase = new String[]{"0;-2;400", "1;-2;400", "-1;-2;400"};

    public static boolean visualMeteorShower = true;
    public static int countVisualMeteorShower = 1000;
    public static String messageMeteoriteStart = "";
    public static String messageMeteoriteEnd = "";
    public static float volumePhaseChange = 1.0F;

    public static int countBigMeteor = 1;
    public static int radiusSpawnBigMeteor = 1000;
    public static int centerBigMeteorX = 0;
    public static int centerBigMeteorZ = 0;
    public static int logicBigMeteorSpawn = 1;
    public static boolean useRandomPlayerPos = false;
    public static float maxHardnessBlock = 50.0F;
    public static boolean descriptionMeteorLocator = true;

    public static void init(Configuration config) {
        String category = "logic";
        config.addCustomCategoryComment(category, "Main Logic Settings");
        // Each bounded getter keeps the value inside its min and max, so idDimensionEvent stays
        // within -999 to 999.
        idDimensionEvent = config.getInt("idDimensionEvent", category, idDimensionEvent, -999, 999, "The ID of the dimension where the event will take place.");
        // The lower bound is 1 for both day settings, so neither can be configured as day 0.
        dayStartChanceMeteor = config.getInt("dayStartChanceMeteor", category, dayStartChanceMeteor, 1, 999,
                "A day when there's a chance of a meteor strike.");
        daySpawnMeteorFinal = config.getInt("daySpawnMeteorFinal", category, daySpawnMeteorFinal, 1, 999,
                "Day 100% of the event starts.");
        // This is a probability bounded to 0 to 1, and the default 0.25 is a one-in-four chance.
        dayChanceStartMeteor = config.getFloat("dayChanceStartMeteor", category, dayChanceStartMeteor, 0, 1, "Possibility of a meteor strike.");
        timeStartMeteorEvent = config.getInt("timeStartMeteorEvent", category, timeStartMeteorEvent, 0, 20000,
                "Time in ticks when the meteorite strike event begins.");
        worldsStartPhase = config.getStringList("worldsStartPhase", category, worldsStartPhase, "Worlds Start Phase.");
        worldsPhaseEventSet = config.getStringList("worldsPhaseEventSet", category, worldsPhaseEventSet, "After the meteorite impact, set the phase of the selected dimensions on. " +
                " Ex. \"1;0;true;true;0;9\"\n" +
                "\"1\" - Id Dimension,\n" +
                "\"0\" - Phase,\n" +
                "\"true\" - canGainPoint,\n" +
                "\"true\" - canLossPoint,\n" +
                "\"0\" - Phase Message (if \"-1\" - disable Phase Message),\n" +
                "\"9\" - Phase Sound (if \"0\" - disable Phase Sound).");
        category = "big_meteor";
        config.addCustomCategoryComment(category, "Big Meteor Settings");
        // countBigMeteor may be 0, unlike the day settings above.
        countBigMeteor = config.getInt("$countBigMeteor", category, countBigMeteor, 0, 999, "Number of large meteorites.");
        radiusSpawnBigMeteor = config.getInt("$radiusSpawnBigMeteor", category, radiusSpawnBigMeteor, 0, 999999, "The radius from the center at which a meteorite could fall.");
        centerBigMeteorX = config.getInt("$centerBigMeteorX", category, centerBigMeteorX, -999999, 999999, "X coordinates of the center.");
        centerBigMeteorZ = config.getInt("$centerBigMeteorZ", category, centerBigMeteorZ, -999999, 999999, "Z coordinates of the center.");
        // Only 0, 1 and 2 are accepted, one for each choice in the key's comment.
        logicBigMeteorSpawn = config.getInt("$logicBigMeteorSpawn", category, logicBigMeteorSpawn, 0, 2, "The logic behind the search for the meteorite impact site.\n" +
                "\"0\" - any place within a radius(if the position is not found, it will be used by default),\n" +
                "\"1\" - a chunk that hasn't been created yet,\n" +
                "\"2\" - unloaded chunk.");
        useRandomPlayerPos = config.getBoolean("$useRandomPlayerPos", category, useRandomPlayerPos, "Use the position of a randomly selected player as the center.");
        // The value is a float bounded to 0 to 999999, the limit on block hardness named in the
        // key's comment.
        maxHardnessBlock = config.getFloat("$maxHardnessBlock", category, maxHardnessBlock, 0, 999999,
                "The maximum hardness of a block that can be destroyed by a large meteorite.");
        category = "client";
        config.addCustomCategoryComment(category, "Client Settings");
        // volumePhaseChange is written with an empty comment and may go up to 100.
        volumePhaseChange = config.getFloat("volumePhaseChange", category, volumePhaseChange, 0, 100, "");
        messageMeteoriteStart = config.getString("messageMeteoriteStart", category, messageMeteoriteStart, "Notice in the chat when the meteorite fall event begins.");
        messageMeteoriteEnd = config.getString("messageMeteoriteEnd", category, messageMeteoriteEnd, "Notice in the chat when the meteorite fall event ended.");
        countVisualMeteorShower = config.getInt("countVisualMeteorShower", category, countVisualMeteorShower, 0, 999999, "Number of visible meteors in the meteor shower.");
        visualMeteorShower = config.getBoolean("visualMeteorShower", category, visualMeteorShower, "Visual display of the meteor shower.");
        // init saves once itself, and readConfig's later hasChanged check decides whether a second
        // save happens.
        config.save();
    }

    public static void registerConfig(FMLPreInitializationEvent event) {
        // The path joins the mod config directory with a fixed srpmeteor subfolder. The second
        // argument is the version the file must declare to be kept.
        SRPMeteor.config = new Configuration(new File(event.getModConfigurationDirectory() + "/srpmeteor/SRPMeteorConfig.cfg"), "1.10.7");
        // An outdated config file is deleted so it gets regenerated with the new defaults
        if (!SRPMeteor.config.getDefinedConfigVersion().equals(SRPMeteor.config.getLoadedConfigVersion())) {
            // Nothing is printed when the file is absent or the delete fails, and loading
            // continues either way.
            if (SRPMeteor.config.getConfigFile().exists() && SRPMeteor.config.getConfigFile().delete()) {
                System.out.println(SRPMeteorConfig.class.getSimpleName() + ".cfg Rewritten");
            }
        }
        readConfig(SRPMeteor.config);
    }

    public static void readConfig(Configuration config) {
        // Any exception from load or init is caught and printed, so a bad file does not stop
        // start-up. Fields that init had not reached keep their previous values.
        try {
            config.load();
            init(config);
        } catch (Exception e) {
            System.out.println(SRPMeteorConfig.class.getSimpleName() + ".cfg Error: " + e);
        } finally {
            // The save runs in finally, so values read before an exception in init are still
            // written when something changed.
            if (config.hasChanged()) {
                config.save();
            }
        }
    }

}
