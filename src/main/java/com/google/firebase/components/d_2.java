package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one deferred call chosen by a: 0 sets the OptionalProvider, 1 adds to the LazySet, and any
 * other value hands the event to the entry's EventHandler. b and g must hold the types that the
 * matching constructor stored.
 */
public final class d_2 implements Runnable {

  public final Object b;
  public final Object g;
  public final int a;


  public d_2(LazySet set, Provider element) {
    this.a = 1;
    this.b = set;
    this.g = element;
  }

  public d_2(OptionalProvider optional, Provider value) {
    this.a = 0;
    this.b = optional;
    this.g = value;
  }

  public d_2(Map.Entry pendingEvent, Event event) {
    this.a = 2;
    this.b = pendingEvent;
    this.g = event;
  }

  @Override
  public final void run() {
    switch (a) {
      case 0:
        ((OptionalProvider) b).set((Provider) g);
        break;
      case 1:
        ((LazySet) b).add((Provider) g);
        break;
      default:
        ((EventHandler) ((Map.Entry) b).getKey()).handle(
            (Event) g);
        break;
    }
  }
}
