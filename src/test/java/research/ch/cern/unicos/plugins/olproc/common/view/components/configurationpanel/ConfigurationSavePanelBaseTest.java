/*
 * Checks that the save panel calls save both for its button and for CTRL+S pressed while another
 * component in the same window has focus, and that setSaveButtonEnabled switches the button on and
 * off.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.BorderLayout;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.TestSupport;

class ConfigurationSavePanelBaseTest {

    @Test
    void saveButtonAndCtrlSInItsWindowCallSave() throws Exception {
        final AtomicInteger saves = new AtomicInteger();
        final ConfigurationSavePanelBase panel = new ConfigurationSavePanelBase() {
            @Override
            protected void save() {
                saves.incrementAndGet();
            }
        };
        // The panel's only button is taken to be Save.
        final JButton button = TestSupport.find(panel, JButton.class);
        final JTextField otherField = new JTextField();
        final JFrame frame = new JFrame();
        frame.add(otherField, BorderLayout.NORTH);
        frame.add(panel, BorderLayout.SOUTH);
        // Runs on the event thread and waits, so the count is final when checked; the frame is
        // shown so that window-wide key bindings apply.
        SwingUtilities.invokeAndWait(() -> {
            frame.pack();
            frame.setVisible(true);
            button.doClick();
            // The key event comes from the other text field, so it calls save only if the binding
            // covers the whole window and not just the focused panel.
            SwingUtilities.processKeyBindings(new KeyEvent(otherField, KeyEvent.KEY_PRESSED,
                    System.currentTimeMillis(), InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S, KeyEvent.CHAR_UNDEFINED));
            frame.dispose();
        });
        // One click plus one key press gives two saves.
        assertEquals(2, saves.get());

        panel.setSaveButtonEnabled(false);
        assertFalse(button.isEnabled());
        panel.setSaveButtonEnabled(true);
        assertTrue(button.isEnabled());
    }
}
