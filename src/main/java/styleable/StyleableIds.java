/*
 * Static tables of integer attribute ids, grouped into named int arrays of the kind passed to
 * obtainStyledAttributes. Each array lists its values in ascending order. A value's position in
 * its array is the index at which a TypedArray obtained with that array returns it, so inserting
 * an entry shifts the index of every later one. Several values recur across arrays, but each array
 * is its own object.
 */
package styleable;

public final class StyleableIds {


    public static final int[] themeIds = {2130969157, 2130969158};
    /**
     * Has 18 entries. Its last two, 2130969423 and 2130969426, also appear in widgetAttrIds,
     * textAppearanceIds, fabAttrIds and materialAttrIds.
     */
    public static final int[] baseAttrIds = {16843039, 16843840, 2130968653, 2130968664, 2130968665, 2130968666, 2130968667,
            2130968668, 2130968670, 2130968671, 2130968672, 2130969000, 2130969326, 2130969328, 2130969329, 2130969333,
            2130969423, 2130969426};

    /**
     * Has 42 entries; readers using fixed indices into it depend on this exact order.
     */
    public static final int[] widgetAttrIds = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968733,
            2130968734, 2130968737, 2130968738, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746,
            2130968747, 2130968748, 2130968749, 2130968750, 2130968755, 2130968756, 2130968757, 2130968759, 2130968778,
            2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968929, 2130969012, 2130969026,
            2130969030, 2130969398, 2130969423, 2130969426, 2130969434, 2130969573, 2130969584};

    public static final int[] colorAttrIds = {2130968732, 2130968751, 2130968752, 2130968753, 2130969420, 2130969440, 2130969441};

    public static final int[] dualAttrIds = {2130968774, 2130968777};

    public static final int[] tripleAttrIds = {2130968775, 2130969213, 2130969421};

    public static final int[] buttonAttrIds = {2130968662, 2130968663};
    /**
     * One-entry array holding the first value of buttonAttrIds, so a TypedArray from it has only
     * index 0.
     */
    public static final int[] buttonIdSingle = {2130968662};

    public static final int[] textAttrIds = {2130969071, 2130969165};

    public static final int[] dialogAttrIds = {16843017, 16843264, 2130968997};

    public static final int[] stateAttrIds = {16843296};

    public static final int[] textAppearanceIds = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654,
            2130968848, 2130968917, 2130969025, 2130969027, 2130969028, 2130969029, 2130969031, 2130969032, 2130969398,
            2130969423, 2130969426, 2130969494, 2130969495};

    public static final int[] navAttrIds = {2130968731, 2130969420, 2130969441};

    public static final int[] progressAttrIds = {16843277, 2130968878, 2130968879, 2130968880, 2130968881, 2130969282, 2130969383,
            2130969680, 2130969681, 2130969682};

    public static final int[] inputAttrIds = {16843191, 16843192, 16843193, 16843194, 2130969055, 2130969064, 2130969065,
            2130969072, 2130969073, 2130969077};

    public static final int[] tabAttrIds = {2130968708, 2130969653};

    /**
     * Holds the same two values in the same order as tabAttrIds, but is a separate array object.
     */
    public static final int[] tabAttrIdsAlt = {2130968708, 2130969653};

    /**
     * Consists of exactly the two values that close baseAttrIds.
     */
    public static final int[] fabAttrIds = {2130969423, 2130969426};

    public static final int[] sheetAttrIds = {16843958, 16844159, 2130969164};

    /**
     * Differs from sheetAttrIds only in its first entry.
     */
    public static final int[] sheetAltIds = {16842804, 16844159, 2130969164};

    public static final int[] chipGroupIds = {2130969276, 2130969499, 2130969610};

    public static final int[] flowIds = {2130969213};

    public static final int[] tooltipIds = {2130968669};

    public static final int[] indicatorIds = {2130968843, 2130968844, 2130968845, 2130968846, 2130968847, 2130968849, 2130968850,
            2130968851, 2130968852, 2130968853};

    public static final int[] cardAttrIds = {16843039, 2130968613, 2130968629, 2130968650, 2130968653, 2130968654, 2130968917,
            2130969219};

    public static final int[] layoutAttrIds = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130968985, 2130968994, 2130969542, 2130969577};

    public static final int[] listAttrIds = {2130969575};

    /**
     * Has 65 entries. Because the array is public and its elements are writable, a change to any
     * element is seen by every reader of this static field.
     */
    public static final int[] materialAttrIds = {16842766, 16842906, 16843039, 16843071, 16843088, 2130968684, 2130968685, 2130968686,
            2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968855,
            2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968921, 2130968922, 2130968923, 2130968924,
            2130968925, 2130968926, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936,
            2130968939, 2130969007, 2130969008, 2130969009, 2130969010, 2130969017, 2130969018, 2130969019, 2130969020,
            2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969350, 2130969351, 2130969352, 2130969359,
            2130969360, 2130969361, 2130969423, 2130969426, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
            2130969503, 2130969504, 2130969505};

    public static final int[] menuAttrIds = {16842804, 2130968927, 2130968928};

}
