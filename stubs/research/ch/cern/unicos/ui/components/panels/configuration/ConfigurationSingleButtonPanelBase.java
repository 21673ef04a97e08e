// Stand-in for the host application's class of the same name: a panel with one button that calls
// buttonClicked().
package research.ch.cern.unicos.ui.components.panels.configuration;

import javax.swing.JButton;
import javax.swing.JPanel;

import research.ch.cern.unicos.ui.utils.UIFactory;

@SuppressWarnings("serial")
public abstract class ConfigurationSingleButtonPanelBase extends JPanel {

    private final JButton button;

    protected ConfigurationSingleButtonPanelBase(final String text, final String tooltip) {
        button = UIFactory.createButton(text, tooltip);
        button.addActionListener(e -> buttonClicked());
        add(button);
    }

    protected abstract void buttonClicked();

    protected void setButtonEnabled(final boolean enabled) {
        button.setEnabled(enabled);
    }
}
