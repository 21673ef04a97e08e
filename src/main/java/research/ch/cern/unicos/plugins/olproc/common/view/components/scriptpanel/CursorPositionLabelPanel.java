/*
 * A right-aligned label showing the caret's row and column, updated by callers through
 * setPosition.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.scriptpanel;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the caret's row and column.
 */
@SuppressWarnings("serial")
public class CursorPositionLabelPanel extends JPanel {
    private final JLabel label = new JLabel();

    public CursorPositionLabelPanel() {
        super(new FlowLayout(FlowLayout.RIGHT));
        add(label);
        // Sets the text at construction so the label reads "Row: 0, Column: 0" rather than blank
        // before the first caret move.
        setPosition(0, 0);
    }

    public void setPosition(final int row, final int column) {
        label.setText("Row: " + row + ", Column: " + column);
    }
}
