/*
 * Single-button panel whose Save button and Ctrl+S shortcut both end in the subclass's save(). The
 * shortcut is bound with WHEN_IN_FOCUSED_WINDOW, so it fires anywhere in the window, not only when
 * this panel has focus.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import research.ch.cern.unicos.ui.components.panels.configuration.ConfigurationSingleButtonPanelBase;

public abstract class ConfigurationSavePanelBase extends ConfigurationSingleButtonPanelBase {

    protected ConfigurationSavePanelBase() {
        super("Save", "Save current configuration (CTRL+S)");

        // Action map for the save functionality
        this.getInputMap(WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), "saveAction");

        // The key "saveAction" must match the one put in the input map above, or the keystroke
        // resolves to no action.
        this.getActionMap().put("saveAction", new AbstractAction() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                ConfigurationSavePanelBase.this.save();
            }
        });
    }

    /**
     * A button click and the shortcut share this one hook.
     */
    @Override
    protected void buttonClicked() {
        save();
    }

    protected abstract void save();

    protected void setSaveButtonEnabled(final boolean enabled) {
        setButtonEnabled(enabled);
    }
}
