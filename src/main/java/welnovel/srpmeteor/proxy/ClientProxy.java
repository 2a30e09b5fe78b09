/*
 * Client-side proxy that owns the meteor visual handler and turns numeric requests into client
 * visual objects. postInit creates the handler and registers it on the Forge event bus.
 * createVisualUnit writes into that handler's queues, so it needs postInit to have run first. The
 * type code picks the object and the number of values it needs, and a request with any other count
 * is silently ignored.
 */
package welnovel.srpmeteor.proxy;

import welnovel.srpmeteor.client.ClientBMCoreUnit;
import welnovel.srpmeteor.client.ClientBigMeteorUnit;
import welnovel.srpmeteor.client.ClientMeteorFragmentUnit;
import welnovel.srpmeteor.client.ClientSmallMeteorUnit;
import welnovel.srpmeteor.client.ClientSmokeUnit;
import welnovel.srpmeteor.client.EventClientMeteorShower;
import welnovel.srpmeteor.client.MeteorClientHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;

public class ClientProxy extends CommonProxy {
    /**
     * Null until postInit runs.
     */
    public MeteorClientHandler clientVisual;

    @Override
    public void postInit(FMLPostInitializationEvent event) {
        super.postInit(event);
        clientVisual = new MeteorClientHandler();
        MinecraftForge.EVENT_BUS.register(clientVisual);
    }

    @Override
    public void createVisualUnit(int type, double... args) {
        // All values arrive as doubles, so ids and times are cast back with (int), which truncates
        // any fraction.
        switch (type) {
            case 0 -> {
                if (args.length == 2)
                    clientVisual.eventAdd.add(new EventClientMeteorShower((int) args[0], (int) args[1]));
            }
            // Expects x, y, z, dimension and time, in the order SRPMeteorBigMeteor's handler sends
            // them.
            case 1 -> {//Big
                if (args.length == 5) {
                    // Only a time above 200 is handed to the constructor. For example, 300 is
                    // passed on, while 200 or less falls back to the four-value constructor, which
                    // drops the time.
                    if (args[4] > 200)
                        clientVisual.elementsAdds.add(new ClientBigMeteorUnit(args[0], args[1], args[2], (int) args[3], (int) args[4]));
                    else
                        clientVisual.elementsAdds.add(new ClientBigMeteorUnit(args[0], args[1], args[2], (int) args[3]));
                }
            }
            case 2 -> {//smoke
                if (args.length == 4)
                    clientVisual.elementsAdds.add(new ClientSmokeUnit(args[0], args[1], args[2], (int) args[3]));
            }
            case 3 -> {
                if (args.length == 4)
                    clientVisual.elementsAdds.add(new ClientBMCoreUnit(args[0], args[1], args[2], (int) args[3]));
            }
            case 4 -> {
                if (args.length == 4)
                    clientVisual.elementsAdds.add(new ClientSmallMeteorUnit(args[0], args[1], args[2], (int) args[3]));
            }
            case 5 -> {
                // Needs seven values: three coordinates, an int, and three further doubles passed
                // through unchanged.
                if (args.length == 7)
                    clientVisual.elementsAdds.add(new ClientMeteorFragmentUnit(args[0], args[1], args[2], (int) args[3], args[4], args[5], args[6]));
            }
        }
    }

}
