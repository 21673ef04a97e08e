// Stand-in for the host application's class of the same name: stacks its children left to right.
package research.ch.cern.unicos.ui.components.panels.layout;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class HorizontalStackPanel extends JPanel {

    public HorizontalStackPanel() {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    }
}
