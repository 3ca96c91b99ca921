// Stand-in for the maker's library leivslib (not served by any registry): only what the mod calls.
package de.privario.leivslib.helper;

/** Distance and view-cone math for render decisions. */
public final class RenderMathUtil {

    private RenderMathUtil() {}

    /** The squared length of an offset. */
    public static double distanceSquared(double dx, double dy, double dz) {
        return dx * dx + dy * dy + dz * dz;
    }

    /** True when a squared distance lies strictly farther than the radius. */
    public static boolean beyondRadius(double distanceSquared, double radius) {
        return distanceSquared > radius * radius;
    }

    /** True when the offset lies within half the cone's opening angle of the look direction. */
    public static boolean isInView(double lookX, double lookY, double lookZ,
                                   double dx, double dy, double dz, double fovDegrees) {
        double lengths = Math.sqrt(distanceSquared(lookX, lookY, lookZ) * distanceSquared(dx, dy, dz));
        if (lengths == 0) return true;
        double cos = (lookX * dx + lookY * dy + lookZ * dz) / lengths;
        return cos >= Math.cos(Math.toRadians(fovDegrees / 2));
    }
}
