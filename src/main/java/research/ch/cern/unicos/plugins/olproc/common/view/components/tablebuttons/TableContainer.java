/*
 * Wraps a table in a scroll pane and keeps it, so code holding only the container can get the
 * table back.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import javax.swing.JScrollPane;
import javax.swing.JTable;

/**
 * Scroll pane that holds a table.
 */
@SuppressWarnings("serial")
public class TableContainer extends JScrollPane {
    private final JTable table;

    public TableContainer(final JTable table) {
        super(table);
        this.table = table;
    }

    public JTable getTable() {
        return table;
    }
}
