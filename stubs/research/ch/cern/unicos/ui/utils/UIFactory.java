// Stand-in for the host application's class of the same name: builds plain Swing components.
package research.ch.cern.unicos.ui.utils;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public final class UIFactory {

    private UIFactory() {
    }

    public static JButton createButton(final String text, final String tooltip) {
        final JButton button = new JButton(text);
        button.setToolTipText(tooltip);
        return button;
    }

    public static JPanel encloseInPanel(final Component component) {
        final JPanel panel = new JPanel();
        panel.add(component);
        return panel;
    }

    public static JScrollPane encloseInFillingScrollPane(final Component component) {
        return new JScrollPane(component);
    }
}
