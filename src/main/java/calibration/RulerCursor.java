/*
 * Holds one touch cursor's index, pointer id and start point; its tick spacing is a twelfth of
 * RulerSettings.screenWidth, read at construction.
 */
package calibration;

import settings.RulerSettings;

public class RulerCursor {
    public int cursorIndex;
    public int pointerId;
    public float startX = 0, startY = 0;
    public float tickSpacing = RulerSettings.instance.screenWidth / 12;

    public RulerCursor(int index) {
        this.cursorIndex = index;
    }
}
