/*
 * JTable that hands its row editing, selection reading and focus operations to JTableUtils, always
 * passing itself as the table.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import java.util.List;

import javax.swing.JTable;

import research.ch.cern.unicos.ui.utils.JTableUtils;

@SuppressWarnings("serial")
public class OlprocJTable extends JTable {

    public void removeSelectedRows() {
        JTableUtils.removeSelectedRows(this);
    }

    public void addNewRow(final Object... values) {
        JTableUtils.addNewRow(this, values);
    }

    /**
     * Takes rows in the same list-of-string-lists form that getSelectedRowsContents returns, so a
     * copy can be pasted straight back in.
     */
    public void pasteCopiedRows(final List<List<String>> copiedRows) {
        JTableUtils.pasteCopiedRows(this, copiedRows);
    }

    public void moveRowUp() {
        JTableUtils.moveSelectedRowsUp(this);
    }

    public void moveRowDown() {
        JTableUtils.moveSelectedRowsDown(this);
    }

    public void clear() {
        JTableUtils.clear(this);
    }

    public void focusOnCell(final int row, final int column) {
        JTableUtils.focusOnCell(this, row, column);
    }

    public List<List<String>> getSelectedRowsContents() {
        return JTableUtils.getSelectedRows(this);
    }
}
