/*
 * Checks that run() on a DeferredCall delivers its value to each of three kinds of target: an
 * OptionalProvider, a LazySet, and an event handler paired with its executor.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.*;
import java.util.concurrent.Executor;

import org.junit.Test;

/** Job: each kind of DeferredCall delivers its value to the firebase-components part it was made for. */
public class DeferredCallTest {
    @Test
    public void eachKindReachesItsTarget() {
        // The provider starts empty, and the call fills it with the given provider's value.
        OptionalProvider<String> optional = OptionalProvider.empty();
        new DeferredCall(optional, (Provider<String>) () -> "value").run();
        assertEquals("value", optional.get());

        // The set already yields "a"; the call adds the provider for "b", so both appear.
        LazySet<String> set = new LazySet<>(Collections.singleton(() -> "a"));
        assertEquals(Collections.singleton("a"), set.get());
        new DeferredCall(set, (Provider<String>) () -> "b").run();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), set.get());

        List<Event<?>> handled = new ArrayList<>();
        EventHandler<String> handler = handled::add;
        Event<String> event = new Event<>(String.class, "payload");
        // Runnable::run runs the handler on the test thread, so the event is already recorded when
        // run() returns.
        new DeferredCall(new AbstractMap.SimpleEntry<EventHandler<String>, Executor>(handler, Runnable::run), event).run();
        assertEquals(Collections.singletonList(event), handled);
    }
}
