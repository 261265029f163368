/*
 * Defines a single-action dispatch() and a factory that builds a Dispatcher from a DrawableSource
 * and an Event; defaultFactory is set to produce EventRouter instances.
 */
package app.dispatch;

import event.Event;

public interface Dispatcher {

  interface DispatcherFactory {

    DispatcherFactoryHolder holder = DispatcherFactoryHolder.INSTANCE;

    DispatcherFactory defaultFactory =
        new EventRouter.EventRouterFactory();

    Dispatcher create(DrawableSource source,
                      Event event);

    final class DispatcherFactoryHolder {

      static final DispatcherFactoryHolder INSTANCE =
          new DispatcherFactoryHolder();

      private DispatcherFactoryHolder() {
      }
    }
  }

  void dispatch();
}
