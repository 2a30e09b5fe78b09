// Stand-in for Forge 1.12.2's FMLServerStartedEvent: a lifecycle event the launcher hands to the mod.
package net.minecraftforge.fml.common.event;

public class FMLServerStartedEvent {
}
