/*
 * Checks the round trip of the meteor data through an NBTTagCompound. The tag returned by
 * func_189551_b is fed to func_76184_a of a new object, which ends with the same values. Reading
 * the same tag twice leaves one meteor, so a read replaces the list rather than adding to it.
 * Reading an empty tag leaves the fields as they were.
 */
package welnovel.srpmeteor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.nbt.NBTTagCompound;
import org.junit.jupiter.api.Test;

class SavedDataTest {
    @Test
    void writtenDataReadsBackOnceAndMissingKeysKeepTheFields() {
        SRPMeteorData data = new SRPMeteorData("srpmeteor");
        data.meteorEventStatus = 2;
        data.dayStartMeteorEvent = 5;
        data.bigMeteorPos.add(new SRPMeteorData.BigMeteorDataUnit(-1, false, 7, 8, -9));
        NBTTagCompound tag = data.func_189551_b(new NBTTagCompound());

        SRPMeteorData read = new SRPMeteorData("srpmeteor");
        read.func_76184_a(tag);
        read.func_76184_a(tag);
        assertEquals(2, read.meteorEventStatus);
        assertEquals(5, read.dayStartMeteorEvent);
        assertEquals(1, read.bigMeteorPos.size());
        SRPMeteorData.BigMeteorDataUnit unit = read.bigMeteorPos.get(0);
        assertFalse(unit.status);
        // The joined string checks dimension -1 and position (7, 8, -9) in one assertion.
        assertEquals("-1 7 8 -9", unit.dimID + " " + unit.x + " " + unit.y + " " + unit.z);

        read.func_76184_a(new NBTTagCompound());
        // The empty tag has neither key, so the status stays 2 and the start day stays 5.
        assertEquals(2, read.meteorEventStatus);
        assertEquals(5, read.dayStartMeteorEvent);
    }
}
