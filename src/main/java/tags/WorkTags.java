package tags;

public final class WorkTags {
    /**
     * Log tag of the work tasks.
     */
    public static final String TAG = "WorkTask";
}
