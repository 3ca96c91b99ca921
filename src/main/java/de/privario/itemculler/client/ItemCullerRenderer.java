package de.privario.itemculler.client;

import de.privario.itemculler.CullerRules;
import de.privario.leivslib.helper.RenderMathUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Haelt den kompletten Cull-Pass (scannen -> einordnen -> verstecken/einfrieren -> wiederherstellen).
 *
 * Strategie je Item pro Frame:
 *   - Cull-Check: Hide-All, Obergrenze, Clustering, Distanz und optional Frustum.
 *   - Sichtbare Items bleiben sichtbar.
 *   - Versteckte Items bekommen eine zero-size AABB gesetzt und werden in
 *     {@code restorePass()} wieder auf ihre Position gesetzt.
 *   - Optional wird {@code age} aller gescannten Items eingefroren.
 */
public final class ItemCullerRenderer {

    // Statistik fuer das HUD
    public static int lastTotal = 0;
    /**
     * Both are written only by cullPass and read by the HUD. They are set to 0 when there is no
     * world, or when culling and HUD are both off.
     */
    public static int lastCulled = 0;

    /**
     * Oeffnungswinkel des Sichtkegels fuer den Frustum-Check in Grad.
     * Items die innerhalb dieses Winkels liegen werden NICHT gecullt.
     */
    private static final double FOV_DEGREES = 110.0;

    private ItemCullerRenderer() {}

    /** Scannt Items um den Spieler, versteckt die gecullten und aktualisiert die HUD-Statistik. */
    public static void cullPass(Minecraft mc) {
        // Cleared before the early returns, so a pass that returns early leaves nothing for
        // restorePass.
        HIDDEN_THIS_FRAME.clear();

        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;
        if (level == null || player == null) { lastTotal = 0; lastCulled = 0; return; }

        boolean cullActive = CullerRules.ENABLED.get();
        // With culling off but the HUD on, the scan still runs for the total. Nothing is hidden
        // and lastCulled becomes 0.
        if (!cullActive && !CullerRules.HUD_ENABLED.get()) { lastTotal = 0; lastCulled = 0; return; }

        int range = CullerRules.DISTANCE.get();
        // inflate(range) grows the box by range on every side. Items in the cube corners can still
        // be hidden by the distance check in shouldHide.
        var box = player.getBoundingBox().inflate(range);
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, box);
        lastTotal = items.size();
        int culled = 0;

        if (cullActive) {
            // Sort by distance (closest items get preference in cap/cluster)
            items.sort(Comparator.comparingDouble(i -> i.distanceToSqr(player)));

            boolean hideAll = CullerRules.HIDE_ALL.get();
            // MAX_VALUE keeps the cap branch from firing when the cap is off.
            int cap = Integer.MAX_VALUE;
            if (CullerRules.CAP_ENABLED.get()) cap = CullerRules.MAX_CAP.get();

            boolean clusterEnabled = CullerRules.CLUSTERING.get();
            Set<Long> renderedCells = new HashSet<>();
            int rendered = 0;

            // Decision per item
            for (ItemEntity item : items) {
                boolean hide;
                // A cell is claimed before shouldHide runs. If the cell's nearest item is then
                // hidden by distance or frustum, the cell's other items are hidden too.
                if (hideAll) {
                    hide = true;
                } else if (rendered >= cap) {
                    hide = true;
                } else if (clusterEnabled && !renderedCells.add(cellKey(item))) {
                    hide = true;
                } else {
                    hide = shouldHide(player, item, range);
                }

                if (hide) {
                    excludeFromRender(item);
                    HIDDEN_THIS_FRAME.add(item);
                    culled++;
                } else {
                    // Only shown items count toward the cap.
                    rendered++;
                }
            }

            // Optional: freeze age of every scanned item, regardless of hide state. Once per game
            // tick, as age rises once per tick, however many frames the tick draws.
            if (CullerRules.DISABLE_ANIMATIONS.get() && level.getGameTime() != lastFrozenTick) {
                lastFrozenTick = level.getGameTime();
                for (ItemEntity item : items) {
                    freezeAge(item);
                }
            }
        }

        // HUD count: items culled in this pass
        lastCulled = culled;
    }

    /** Versteckte Items wiederherstellen; entfernte Items werden uebersprungen. */
    public static void restorePass() {
        for (int i = 0; i < HIDDEN_THIS_FRAME.size(); i++) {
            ItemEntity item = HIDDEN_THIS_FRAME.get(i);
            if (item != null && !item.isRemoved()) {
                // setPos to the same coordinates rebuilds the normal bounding box that
                // excludeFromRender replaced.
                item.setPos(item.getX(), item.getY(), item.getZ());
            }
        }
        HIDDEN_THIS_FRAME.clear();
    }

    /** Spielzeit des letzten Einfrierens — das Alter wird pro Tick, nicht pro Frame zurueckgesetzt */
    private static long lastFrozenTick = -1;

    /** In diesem Frame versteckte Items — werden in restorePass() wiederhergestellt */
    private static final List<ItemEntity> HIDDEN_THIS_FRAME = new ArrayList<>();

    private static void excludeFromRender(ItemEntity item) {
        double x = item.getX(), y = item.getY(), z = item.getZ();
        // A zero-volume box at the item's position; restorePass puts the full box back.
        item.setBoundingBox(new AABB(x, y, z, x, y, z));
    }

    /** Setzt das Alter per Reflection um einen Tick zurueck; Reflection-Fehler werden still ignoriert. */
    private static void freezeAge(ItemEntity item) {
        try {
            // If no field named age exists at runtime, the exception is swallowed and nothing is
            // frozen.
            Field f = ItemEntity.class.getDeclaredField("age");
            f.setAccessible(true);
            int age = f.getInt(item);
            // Never lowers age below 1.
            if (age > 1) f.setInt(item, age - 1);
        } catch (Exception ignored) {}
    }

    /**
     * Einheitliche Cell-Key-Kodierung (21-Bit pro Achse, Halbblock-Zellen). Gleicher Key = gleiche Zelle —
     * beim Clustering wird pro Zelle nur ein Item gezeigt.
     */
    private static long cellKey(ItemEntity item) {
        // Half-block cells: x 3.7 gives 7 and x -0.2 gives -1. Each axis is masked to 21 bits, so
        // -1 becomes 0x1FFFFF and cells 2^21 apart share a key.
        long ix = (long) Math.floor(item.getX() * 2.0);
        long iy = (long) Math.floor(item.getY() * 2.0);
        long iz = (long) Math.floor(item.getZ() * 2.0);
        return (ix & 0x1FFFFF) | ((iy & 0x1FFFFF) << 21) | ((iz & 0x1FFFFF) << 42);
    }

    /**
     * Entscheidet ob ein Item versteckt werden soll.
     * Reihenfolge: Distanz (immer) -> Frustum (optional).
     */
    private static boolean shouldHide(LocalPlayer player, ItemEntity item, double range) {
        double dx = item.getX() - player.getX();
        double dy = item.getY() - player.getY();
        double dz = item.getZ() - player.getZ();

        // Distance is always checked
        if (RenderMathUtil.beyondRadius(RenderMathUtil.distanceSquared(dx, dy, dz), range)) {
            return true;
        }

        // Frustum check is optional.
        if (!CullerRules.FRUSTUM.get()) return false;

        // 2. Frustum (view cone) check
        // Use the player's look direction from Minecraft directly
        Vec3 look = player.getLookAngle();

        // Items outside the 110° cone are hidden.
        return !RenderMathUtil.isInView(look.x, look.y, look.z, dx, dy, dz, FOV_DEGREES);
    }
}
