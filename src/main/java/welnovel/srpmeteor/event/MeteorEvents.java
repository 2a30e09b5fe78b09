/*
 * Forge events posted around the meteor event. The @Cancelable base lets listeners cancel a start,
 * and fromData tells whether the start resumes saved state.
 */
package welnovel.srpmeteor.event;

import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

@Cancelable
public class MeteorEvents extends Event {
    public static class MeteorEventStarting extends MeteorEvents {
        public boolean fromData;

        public MeteorEventStarting(boolean fromData) {
            this.fromData = fromData;
        }
    }

    public static class MeteorEventEnded extends MeteorEvents {}
}
