/*
 * Delivers one Event to a DrawableSource. A ContentEvent's content goes to showContent, a
 * FailureEvent's content goes to showFailure, and any other event type is ignored without error.
 * The nested factory builds a new router on each create call, keeping nothing between calls.
 */
package app.dispatch;

import event.ContentEvent;
import event.Event;
import event.FailureEvent;

public final class EventRouter implements Dispatcher {

  private final DrawableSource source;
  private final Event event;

  public EventRouter(DrawableSource source,
                     Event event) {
    this.source = source;
    this.event = event;
  }

  @Override
  public void dispatch() {
    // The ContentEvent test runs first, so a FailureEvent is reached only when the event is not a
    // ContentEvent.
    if (event instanceof ContentEvent) {
      source.showContent(((ContentEvent) event).getContent());
    } else if (event instanceof FailureEvent) {
      source.showFailure(((FailureEvent) event).getContent());
    }
  }

  public static final class EventRouterFactory implements Dispatcher.DispatcherFactory {

    @Override
    public Dispatcher create(DrawableSource source,
                             Event event) {
      return new EventRouter(source, event);
    }

    /**
     * The factory has no fields, so all instances compare equal; hashCode uses the class hash so
     * equal factories hash alike.
     */
    @Override
    public boolean equals(Object obj) {
      return obj instanceof EventRouterFactory;
    }

    @Override
    public int hashCode() {
      return EventRouterFactory.class.hashCode();
    }
  }
}
