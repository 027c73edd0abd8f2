package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * Runs one deferred call chosen by a: 0 goes to ComponentRuntime.d, 1 to ComponentRuntime.c, and
 * any other value to EventBus. b and g must hold the types that the matching constructor stored.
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
        ComponentRuntime.d((OptionalProvider) b, (Provider) g);
        break;
      case 1:
        ComponentRuntime.c((LazySet) b, (Provider) g);
        break;
      default:
        EventBus.a(
            (Map.Entry) b,
            (Event) g);
        break;
    }
  }
}
