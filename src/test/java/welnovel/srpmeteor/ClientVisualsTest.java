/*
 * Drives the client visual handler of a running game and checks what it holds. The first test
 * follows a big meteor unit as it falls and smokes, reaches its impact mark, leaves a core and
 * fragments, and expires, and then checks the texture lookups. The second sends shower packets for
 * two dimensions and checks where small meteors appear, how the shower counts down and that
 * logging out empties every list. The third checks which dimension a phase sound packet reaches.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.Launcher;

import java.io.File;
import java.util.Map;

import net.minecraft.client.renderer.GlStateManager;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import welnovel.srpmeteor.client.ClientBMCoreUnit;
import welnovel.srpmeteor.client.ClientBigMeteorUnit;
import welnovel.srpmeteor.client.ClientMeteorFragmentUnit;
import welnovel.srpmeteor.client.ClientSmallMeteorUnit;
import welnovel.srpmeteor.client.ClientSmokeUnit;
import welnovel.srpmeteor.client.MeteorClientHandler;
import welnovel.srpmeteor.config.SRPMeteorConfig;
import welnovel.srpmeteor.network.SRPMeteorPacketHandler;
import welnovel.srpmeteor.proxy.ClientProxy;

class ClientVisualsTest {
    /**
     * Each test gets an empty folder, so Games.start launches a fresh game there.
     */
    @TempDir
    File dir;

    /**
     * isInstance also counts subclasses of the given type.
     */
    private static long count(MeteorClientHandler client, Class<?> type) {
        return client.elements.stream().filter(type::isInstance).count();
    }

    @Test
    void aBigMeteorFallsSmokingThenLeavesItsCoreAndFragmentsAndExpiresWithEveryTextureFound() throws Exception {
        Launcher game = Games.start(dir);
        SRPMeteorConfig.radiusSpawnBigMeteor = 0;
        game.console("srpmeteor event_start");
        MeteorClientHandler client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        // Units sent by the server wait in a queue until a tick moves them into elements, so the
        // meteor can only be found after this tick.
        game.tick();
        ClientBigMeteorUnit meteor = (ClientBigMeteorUnit) client.elements.stream().filter(ClientBigMeteorUnit.class::isInstance).findFirst().orElseThrow();
        double startY = meteor.y;
        Games.ticks(game, 10);
        // Ten ticks must leave at least ten smoke units, so smoke is spawned on at least as many
        // ticks as the meteor falls.
        assertTrue(meteor.y < startY && count(client, ClientSmokeUnit.class) >= 10);
        meteor.render(game.client, 0, 0.0F);
        // render is called directly, outside a frame, so this checks that it switches texturing
        // back on before returning.
        assertTrue(GlStateManager.texture2D, "a frame leaves texturing off");

        while (meteor.liveTicks > 200) game.tick();
        assertEquals(1, count(client, ClientBMCoreUnit.class));
        long fragments = count(client, ClientMeteorFragmentUnit.class);
        // The fragment count is random, so only the range 15 to 21 is checked.
        assertTrue(fragments >= 15 && fragments <= 21, "fragments " + fragments);
        // The core lasts 200 ticks, and after these the meteor unit is gone as well.
        Games.ticks(game, 200);
        assertFalse(client.elements.contains(meteor));

        Map<String, Boolean> textures = game.client.func_110434_K().found;
        // Exactly eight distinct textures are requested during the run, and none may be missing.
        assertEquals(8, textures.size(), textures.toString());
        assertFalse(textures.containsValue(false), textures.toString());
    }

    @Test
    void theShowerSpawnsSmallMeteorsAroundThePlayerInItsDimensionOnlyAndADisconnectClearsAll() throws Exception {
        Launcher game = Games.start(dir);
        MeteorClientHandler client = ((ClientProxy) SRPMeteor.proxy).clientVisual;
        // The player is in dimension 0, so a shower for -1 must spawn nothing on this client.
        SRPMeteorPacketHandler.startMeteorShower(-1, false);
        Games.ticks(game, 20);
        assertEquals(0, count(client, ClientSmallMeteorUnit.class));

        SRPMeteorPacketHandler.startMeteorShower(0, false);
        Games.ticks(game, 20);
        assertTrue(count(client, ClientSmallMeteorUnit.class) > 0);
        // reach is that option value times 25, the largest distance along x the test accepts.
        int reach = game.client.field_71474_y.field_151451_c * 25;
        // The cast also requires that every element is a small meteor; only x is checked against
        // reach.
        assertTrue(client.elements.stream().allMatch(unit -> ((ClientSmallMeteorUnit) unit).dimID == 0 && Math.abs(unit.x) <= reach && unit.y > 150));
        assertTrue(GlStateManager.texture2D, "a frame leaves texturing off");
        // The integrated server ticks its own player too; the showers count the client's ticks.
        int left = client.events.get(0).liveTick;
        Games.ticks(game, 10);
        // The drop of exactly 10 means one decrement per game tick.
        assertEquals(left - 10, client.events.get(0).liveTick);

        game.logOut();
        // All four lists are emptied, including the queued additions that no tick has moved yet.
        assertTrue(client.elements.isEmpty() && client.elementsAdds.isEmpty() && client.events.isEmpty() && client.eventAdd.isEmpty());
    }

    @Test
    void thePhaseSoundPacketPlaysTheParasitesSoundForPlayersInItsDimension() throws Exception {
        Games.start(dir);
        // Only the packet for dimension 0 prints, so the one for -1 reaches no player, and the
        // printed number is the byte that was sent.
        assertEquals("Sound 9 played (1)\n", Games.out(() -> {
            SRPMeteorPacketHandler.playPhaseSound(-1, (byte) 4);
            SRPMeteorPacketHandler.playPhaseSound(0, (byte) 9);
        }));
    }
}
