package research.ch.cern.unicos.plugins.olproc.common.view;

import com.google.common.eventbus.EventBus;

/**
 * Holds the view's event bus: listeners registered here receive every event posted on the view.
 */
public abstract class AbstractEventDrivenView {

    private final EventBus eventBus = new EventBus();

    public void register(final Object listener) {
        eventBus.register(listener);
    }

    public void post(final Object event) {
        eventBus.post(event);
    }
}
