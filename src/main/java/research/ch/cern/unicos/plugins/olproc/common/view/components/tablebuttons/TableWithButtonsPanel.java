/*
 * Stacks a table container above its button strip, and exposes the container's table.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import javax.swing.JTable;

import research.ch.cern.unicos.ui.components.panels.layout.VerticalStackPanel;

@SuppressWarnings("serial")
public class TableWithButtonsPanel extends VerticalStackPanel {
    private final TableContainer tableContainer;

    public TableWithButtonsPanel(final TableContainer tableContainer, final TableButtonsPanelBase buttons) {
        super();
        this.tableContainer = tableContainer;
        add(tableContainer);
        add(buttons);
    }

    /**
     * Asks the container on every call rather than caching, so it always returns the table the
     * container currently holds.
     */
    public JTable getTable() {
        return tableContainer.getTable();
    }

}
