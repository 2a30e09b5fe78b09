// Stand-in for the parasites mod's camera shake message: the client shakes its player's camera by
// the strength.
package com.dhanantry.scapeandrunparasites.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgQlipShake implements IMessage {
    public int duration;
    public int delay;
    public boolean fade;
    public boolean shakeCamera;
    public float strength;

    public MsgQlipShake() {
    }

    public MsgQlipShake(int duration, int delay, boolean fade, boolean shakeCamera, float strength) {
        this.duration = duration;
        this.delay = delay;
        this.fade = fade;
        this.shakeCamera = shakeCamera;
        this.strength = strength;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        duration = buf.readInt();
        delay = buf.readInt();
        fade = buf.readBoolean();
        shakeCamera = buf.readBoolean();
        strength = buf.readFloat();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(duration);
        buf.writeInt(delay);
        buf.writeBoolean(fade);
        buf.writeBoolean(shakeCamera);
        buf.writeFloat(strength);
    }

    public static class Handler implements IMessageHandler<MsgQlipShake, IMessage> {
        @Override
        public IMessage onMessage(MsgQlipShake message, MessageContext ctx) {
            EntityPlayerSP player = Minecraft.func_71410_x().field_71439_g;
            if (message.shakeCamera) {
                player.field_70726_aT += message.strength;
                player.field_71109_bG += message.strength;
            }
            return null;
        }
    }
}
