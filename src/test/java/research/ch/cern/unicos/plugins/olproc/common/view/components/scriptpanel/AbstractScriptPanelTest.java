/*
 * Checks that a script panel registered with a test view fills its text area from a posted load
 * event, shows the caret as a row and column in a label, and passes focus gained and lost events
 * to its two overridable hooks.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.scriptpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.TestSupport;
import research.ch.cern.unicos.plugins.olproc.common.view.events.LoadScriptContentEvent;

class AbstractScriptPanelTest {

    @Test
    void contentEventShowsTheScriptAndTheCaretPosition() {
        // Hook calls are recorded in order, so the final assertion checks both their order and
        // that each hook ran exactly once.
        final List<String> focus = new ArrayList<>();
        final AbstractScriptPanel panel = new AbstractScriptPanel() {
            @Override
            protected void scriptContentFocusLost(final FocusEvent evt) {
                focus.add("lost");
            }

            @Override
            protected void scriptContentFocusGained(final FocusEvent evt) {
                focus.add("gained");
            }
        };
        final TestSupport.TestView view = new TestSupport.TestView();
        view.register(panel);

        view.post(new LoadScriptContentEvent("ab\ncdef"));
        // Offset 5 lies past "ab\n" (three characters) and "cd", so it is on the second line, two
        // characters in; the expected label counts both from zero.
        panel.scriptContent.setCaretPosition(5);

        assertEquals("ab\ncdef", panel.scriptContent.getText());
        assertEquals("Row: 1, Column: 2", TestSupport.find(panel, JLabel.class).getText());

        // Events are built by hand and fed to every listener, so no window has to hold focus; the
        // expected list still requires each hook to be reached only once in total.
        for (final FocusListener listener : panel.scriptContent.getFocusListeners()) {
            listener.focusGained(new FocusEvent(panel.scriptContent, FocusEvent.FOCUS_GAINED));
            listener.focusLost(new FocusEvent(panel.scriptContent, FocusEvent.FOCUS_LOST));
        }
        assertEquals(List.of("gained", "lost"), focus);
    }
}
