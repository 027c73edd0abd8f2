package app.work.tasks;

import androidx.arch.core.internal.SafeIterableMap;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells observers which of their tables changed.
 */
public class InvalidationTracker {
    /**
     * Each observer with its wrapper. Changes and iteration lock on the map itself.
     */
    public final SafeIterableMap<Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();

    public abstract static class Observer {
        public final String[] tables;

        protected Observer(String[] tables) {
            this.tables = Arrays.copyOf(tables, tables.length);
        }

        /**
         * Called with the names of the watched tables that changed.
         */
        public abstract void onInvalidated(Set<String> tables);
    }

    public static final class ObserverWrapper {
        public final Observer observer;
        public final String[] tableNames;

        public ObserverWrapper(Observer observer, String[] tableNames) {
            this.observer = observer;
            this.tableNames = tableNames;
        }

        /**
         * Passes on the watched tables among the given ones, under the watched spelling (table
         * names ignore case). Nothing is called when none of them is watched.
         */
        public void notifyTables(String[] tables) {
            Set<String> invalidated = new LinkedHashSet<>();
            for (String table : tables) {
                for (String watched : this.tableNames) {
                    if (watched.equalsIgnoreCase(table)) {
                        invalidated.add(watched);
                    }
                }
            }
            if (!invalidated.isEmpty()) {
                this.observer.onInvalidated(invalidated);
            }
        }
    }
}
