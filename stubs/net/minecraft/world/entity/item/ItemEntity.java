// Stand-in for Minecraft, the host game (not served by any registry): a plain class that lets the mod run.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;

/** A dropped item; its age drives its bobbing and spinning. */
public class ItemEntity extends Entity {

    private int age;

    public ItemEntity(double x, double y, double z) {
        super(0.25, 0.25, x, y, z);
    }

    /** One game tick: the item grows one tick older. */
    public void tick() {
        age++;
    }

    public int getAge() {
        return age;
    }
}
