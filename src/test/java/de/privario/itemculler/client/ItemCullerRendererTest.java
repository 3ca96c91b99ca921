/*
 * Drives the item culling through the level render events and checks which items end up hidden: by
 * distance, by view cone, by cap, by shared cluster cell, or all at once. A hidden item is one
 * whose bounding box has collapsed to a single point. After the end event every box must be whole
 * again, except for items removed mid-frame. It also checks the frozen item age and the counts the
 * HUD reads.
 */
package de.privario.itemculler.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.privario.itemculler.CullerRules;
import de.privario.itemculler.TestGame;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class ItemCullerRendererTest extends TestGame {

    private final Minecraft mc = Minecraft.getInstance();

    private ItemEntity item(double x, double y, double z) {
        ItemEntity item = new ItemEntity(x, y, z);
        mc.level.addEntity(item);
        return item;
    }

    private static boolean hidden(Entity item) {
        AABB box = item.getBoundingBox();
        return box.maxX == box.minX && box.maxY == box.minY && box.maxZ == box.minZ;
    }

    /** The items hidden during one level render, as the game fires its events. */
    private Set<Entity> culled() {
        // The start event hides items and the end event puts them back, so the set has to be
        // collected between the two.
        LevelRenderEvents.START_MAIN.invoke(mc);
        Set<Entity> hidden = new HashSet<>();
        for (Entity e : mc.level.entitiesForRendering()) {
            if (hidden(e)) hidden.add(e);
        }
        LevelRenderEvents.END_MAIN.invoke(mc);
        return hidden;
    }

    @Test
    void frameDoesNotDrawFarAndBehindItemsAndRestoresThemAfter() {
        item(0, 0, 5);
        item(50, 0, 50);
        item(0, 0, -5);
        String out = Main.frame();
        assertTrue(out.contains("item 1 at 0.0 0.0 5.0 age 1: drawn"), out);
        // The item at (50, 0, 50) lies about 70.7 blocks away, beyond the default 64. The item at
        // (0, 0, -5) is behind a player looking along +z.
        assertTrue(out.contains("item 2 at 50.0 0.0 50.0 age 1: not drawn"), out);
        assertTrue(out.contains("item 3 at 0.0 0.0 -5.0 age 1: not drawn"), out);
        for (Entity e : mc.level.entitiesForRendering()) assertFalse(hidden(e));
    }

    @Test
    void frozenAnimationStopsTheAgeOfEveryScannedItem() {
        ItemEntity ahead = item(0, 0, 5);
        ItemEntity behind = item(0, 0, -5);
        CullerRules.DISABLE_ANIMATIONS.set(true);
        // Items start drawn with age 1. Three frames with animations frozen leave it at 1, also
        // for the item behind, which is culled.
        Main.run("frame 3");
        assertEquals(1, ahead.getAge());
        assertEquals(1, behind.getAge());
        CullerRules.DISABLE_ANIMATIONS.set(false);
        Main.frame();
        assertEquals(2, ahead.getAge());
        // More frames than ticks: the age holds, it does not run back.
        Main.run("frame 3");
        CullerRules.DISABLE_ANIMATIONS.set(true);
        Main.frame();
        int held = ahead.getAge();
        Main.run("render 3");
        assertEquals(held, ahead.getAge());
    }

    @Test
    void distanceIsStrictAndTheViewConeOpens110Degrees() {
        // An item exactly 64 blocks away is not beyond the radius. 45.3² · 2 = 4104.18 exceeds 64²
        // = 4096 but not 72² = 5184. In a 110 degree cone, 50 degrees off stays in view and 60
        // degrees does not.
        item(0, 0, 64);
        ItemEntity beyond = item(45.3, 0, 45.3);
        item(7.66, 0, 6.43); // 50 degrees off the look direction
        ItemEntity outside = item(8.66, 0, 5); // 60 degrees
        assertEquals(Set.of(beyond, outside), culled());
        CullerRules.FRUSTUM.set(false);
        assertEquals(Set.of(beyond), culled());
        CullerRules.DISTANCE.set(72);
        assertEquals(Set.of(), culled());
    }

    @Test
    void capShowsTheNearestItemsAndCountsOnlyShownOnes() {
        ItemEntity far = item(0, 0, 9);
        item(0, 0, 6);
        item(0, 0, 3);
        ItemEntity behind = item(0, 0, -1);
        CullerRules.MAX_CAP.set(2);
        // Only the two nearest of the three items ahead fit a cap of 2. The item behind is already
        // culled by the view cone and takes no place under the cap.
        assertEquals(Set.of(behind, far), culled());
        CullerRules.MAX_CAP.set(0);
        assertEquals(4, culled().size());
        CullerRules.CAP_ENABLED.set(false);
        assertEquals(Set.of(behind), culled());
    }

    @Test
    void clusteringKeepsTheNearestItemOfEachHalfBlockCellAlsoBelowZero() {
        CullerRules.CLUSTERING.set(true);
        // The expected set needs -0.2 and -0.4 in one half-block cell, with 0.2 and -0.6 each in
        // another, which is what flooring gives. Rounding toward zero would put -0.2, -0.4 and 0.2
        // together. The farther item of the shared pair is hidden.
        item(-0.2, 0, 3);
        ItemEntity sameCell = item(-0.4, 0, 3.1);
        item(0.2, 0, 3);
        item(-0.6, 0, 3);
        assertEquals(Set.of(sameCell), culled());
    }

    @Test
    void hideAllAndSwitchingCullingOff() {
        item(0, 0, 5);
        item(0, 0, -5);
        CullerRules.HIDE_ALL.set(true);
        assertEquals(2, culled().size());
        assertEquals(2, ItemCullerRenderer.lastCulled);

        CullerRules.ENABLED.set(false);
        CullerRules.HUD_ENABLED.set(true);
        // With culling off nothing is hidden, yet with the HUD on the total is still counted and
        // the culled count drops to 0.
        assertEquals(Set.of(), culled());
        assertEquals(2, ItemCullerRenderer.lastTotal);
        assertEquals(0, ItemCullerRenderer.lastCulled);

        CullerRules.HUD_ENABLED.set(false);
        culled();
        // With culling and the HUD both off, the total reads 0.
        assertEquals(0, ItemCullerRenderer.lastTotal);
    }

    @Test
    void restoreSkipsItemsRemovedDuringTheFrame() {
        ItemEntity behind = item(0, 0, -5);
        ItemEntity pickedUp = item(0, 0, -6);
        LevelRenderEvents.START_MAIN.invoke(mc);
        // Discarding between the two events leaves the removed item collapsed while the other item
        // is restored.
        pickedUp.discard();
        LevelRenderEvents.END_MAIN.invoke(mc);
        assertFalse(hidden(behind));
        assertTrue(hidden(pickedUp));
    }
}
