package app.work.tasks;

public class Database {
    public final InvalidationTracker invalidationTracker = new InvalidationTracker();

    /**
     * An observer the database keeps for itself; WorkTask leaves it out when it passes on changed
     * tables.
     */
    public abstract static class Observer extends InvalidationTracker.Observer {
        protected Observer(String[] tables) {
            super(tables);
        }
    }
}
