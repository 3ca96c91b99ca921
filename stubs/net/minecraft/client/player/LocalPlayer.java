// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** The player at this client, with the direction it looks in. */
public class LocalPlayer extends Entity {

    private final float yaw;
    private final float pitch;

    public LocalPlayer(double x, double y, double z, float yaw, float pitch) {
        super(0.6, 1.8, x, y, z);
        this.yaw = yaw;
        this.pitch = pitch;
    }

    /** The unit look vector: yaw 0 looks along +z, a positive pitch looks down. */
    public Vec3 getLookAngle() {
        double p = Math.toRadians(pitch);
        double w = Math.toRadians(-yaw);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }
}
