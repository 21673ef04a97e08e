/*
 * Tests the Swing view base through TestView: askUser returns true when Yes is pressed and false
 * when No is pressed. Every event posted on the view reaches a listener that subscribes to Object,
 * in posting order and with its payload unchanged.
 */
package research.ch.cern.unicos.plugins.olproc.common.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.TestSupport;

import research.ch.cern.unicos.plugins.olproc.common.dto.CopiedDataDTO;
import research.ch.cern.unicos.plugins.olproc.common.event.DiscardChangesEvent;
import research.ch.cern.unicos.plugins.olproc.common.event.SaveVariablesEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.LoadScriptMetadataEvent;
import research.ch.cern.unicos.plugins.olproc.common.view.events.table.PasteRowsEvent;

class ASwingViewTest {

    private final ASwingView view = new TestSupport.TestView();

    @Test
    void askUserReturnsTheAnswer() {
        // The answer is started before askUser, which does not return until the dialog is closed.
        TestSupport.answer("Yes");
        assertTrue(view.askUser("Go on?"));
        TestSupport.answer("No");
        assertFalse(view.askUser("Go on?"));
    }

    @Test
    void registeredListenersReceiveThePostedEvents() {
        final List<Object> received = new ArrayList<>();
        view.register(new Object() {
            @Subscribe
            public void receive(final Object event) {
                received.add(event);
            }
        });
        final CopiedDataDTO copied = new CopiedDataDTO(List.of(List.of("a", "1")));

        view.post(new DiscardChangesEvent());
        view.post(new SaveVariablesEvent());
        view.post(new LoadScriptMetadataEvent(copied));
        view.post(new PasteRowsEvent(copied.getRows()));

        // Four posts give four events in the same order, since Guava's EventBus delivers on the
        // posting thread.
        assertEquals(4, received.size());
        assertTrue(received.get(0) instanceof DiscardChangesEvent);
        assertTrue(received.get(1) instanceof SaveVariablesEvent);
        // The metadata event passes on the same DTO instance, not a copy.
        assertSame(copied, ((LoadScriptMetadataEvent) received.get(2)).getMetadata());
        assertEquals(copied.getRows(), ((PasteRowsEvent) received.get(3)).getStoredRows());
    }
}
