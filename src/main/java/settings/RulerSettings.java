package settings;

/**
 * The on-screen ruler's measures, shared by the tools menu (which fills them), the ruler and the
 * calibration screen. Sizes are in px.
 */
public class RulerSettings {
    public static final RulerSettings instance = new RulerSettings();

    // The shorter and the longer side of the display.
    public float screenWidth;
    public float screenHeight;
    public float pxPerMm;
    public float pxPer32ndInch;
    public float pxSize;
    // Distance between two scale ticks: 1 mm, or 1/32 inch, counted in px.
    public float mmInterval;
    public float inchInterval;
    // "cm" or "inch"
    public String unit;
    // "ruler_direction_left" or "ruler_direction_right"
    public String direction;
}
