package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one deferred call chosen by kind: 0 sets the OptionalProvider, 1 adds to the LazySet, and
 * any other value hands the event to the entry's EventHandler. target and value must hold the
 * types that the matching constructor stored.
 */
public final class DeferredCall implements Runnable {

  public final Object target;
  public final Object value;
  public final int kind;


  public DeferredCall(LazySet set, Provider element) {
    this.kind = 1;
    this.target = set;
    this.value = element;
  }

  public DeferredCall(OptionalProvider optional, Provider value) {
    this.kind = 0;
    this.target = optional;
    this.value = value;
  }

  public DeferredCall(Map.Entry pendingEvent, Event event) {
    this.kind = 2;
    this.target = pendingEvent;
    this.value = event;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ((OptionalProvider) target).set((Provider) value);
        break;
      case 1:
        ((LazySet) target).add((Provider) value);
        break;
      default:
        ((EventHandler) ((Map.Entry) target).getKey()).handle((Event) value);
        break;
    }
  }
}
