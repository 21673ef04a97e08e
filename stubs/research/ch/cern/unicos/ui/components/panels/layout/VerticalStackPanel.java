// Stand-in for the host application's class of the same name: stacks its children top to bottom.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class VerticalStackPanel extends JPanel {

    public VerticalStackPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }
}
