// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/** Something in the world with a position and a box of its size. */
public class Entity {

    private final double width;
    private final double height;
    private double x;
    private double y;
    private double z;
    private AABB boundingBox;
    private boolean removed;

    protected Entity(double width, double height, double x, double y, double z) {
        this.width = width;
        this.height = height;
        setPos(x, y, z);
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /** Moves the entity and rebuilds its box from its size. */
    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        double r = width / 2;
        this.boundingBox = new AABB(x - r, y, z - r, x + r, y + height, z + r);
    }

    public AABB getBoundingBox() {
        return boundingBox;
    }

    public void setBoundingBox(AABB boundingBox) {
        this.boundingBox = boundingBox;
    }

    /** The squared distance between the two positions. */
    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isRemoved() {
        return removed;
    }

    /** Takes the entity out of the world, as a pick-up or despawn does. */
    public void discard() {
        removed = true;
    }
}
