package welnovel.srpmeteor.proxy;

import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.network.SRPMeteorPacketHandler;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppingEvent;

/**
 * Server-side proxy: loads the config and registers the packets; it draws nothing.
 */
public class CommonProxy {

    /**
     * The config is read at pre-init, so its values are in place before init registers the
     * packets.
     */
    public void preInit(FMLPreInitializationEvent event) {
        SRPMeteorConfig.registerConfig(event);
    }

    public void init(FMLInitializationEvent event) {
        SRPMeteorPacketHandler.init();
    }

    /**
     * These hooks do nothing here; a subclass may override them.
     */
    public void postInit(FMLPostInitializationEvent event) {
    }

    public void serverStarted(FMLServerStartedEvent event) {
    }

    public void serverStopping(FMLServerStoppingEvent event) {
    }

    /**
     * Client visuals only exist on the client side, so the server ignores them.
     */
    public void createVisualUnit(int type, double... args) {
    }
}
