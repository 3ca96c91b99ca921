package de.privario.itemculler.gui;

/**
 * Pure placement logic shared by the small HUD boxes. The bottom positions are
 * kept an extra distance above the screen edge.
 */
public final class HudAnchor {

    public static final String TOP_LEFT = "top_left";
    public static final String TOP_RIGHT = "top_right";
    public static final String BOTTOM_LEFT = "bottom_left";
    public static final String BOTTOM_RIGHT = "bottom_right";

    public static final String[] POSITIONS = {TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT};

    /** Gap between the box and the screen edge, in pixels. */
    public static final int MARGIN = 4;

    /** Extra distance of the bottom positions from the screen edge, in pixels. */
    public static final int BOTTOM_CLEARANCE = 26;

    private HudAnchor() {
    }

    /**
     * @return {@code {x, y}} of a box with the given size, anchored at the given
     * corner of a {@code screenW x screenH} GUI area.
     */
    public static int[] resolve(String position, int screenW, int screenH, int boxW, int boxH) {
        int x;
        int y;
        // Any unknown string falls through to top right. A null position throws
        // NullPointerException in the string switch.
        switch (position) {
            case TOP_LEFT -> {
                x = MARGIN;
                y = MARGIN;
            }
            case BOTTOM_LEFT -> {
                x = MARGIN;
                // Example: screenH 240 and boxH 30 give y = 240 - 30 - 4 - 26 = 180.
                y = screenH - boxH - MARGIN - BOTTOM_CLEARANCE;
            }
            case BOTTOM_RIGHT -> {
                // Nothing clamps the result, so a box wider than the screen gets a negative x.
                x = screenW - boxW - MARGIN;
                y = screenH - boxH - MARGIN - BOTTOM_CLEARANCE;
            }
            default -> { // top_right
                x = screenW - boxW - MARGIN;
                y = MARGIN;
            }
        }
        return new int[]{x, y};
    }
}
