// Stand-in for the host application's class of the same name: row operations on a table whose
// model is a DefaultTableModel.
package research.ch.cern.unicos.ui.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public final class JTableUtils {

    private JTableUtils() {
    }

    private static DefaultTableModel model(final JTable table) {
        return (DefaultTableModel) table.getModel();
    }

    public static void removeSelectedRows(final JTable table) {
        final int[] rows = table.getSelectedRows();
        for (int i = rows.length - 1; i >= 0; i--) {
            model(table).removeRow(rows[i]);
        }
    }

    public static void addNewRow(final JTable table, final Object... values) {
        model(table).addRow(values);
    }

    public static void pasteCopiedRows(final JTable table, final List<List<String>> copiedRows) {
        for (final List<String> row : copiedRows) {
            model(table).addRow(row.toArray());
        }
    }

    public static void moveSelectedRowsUp(final JTable table) {
        moveSelectedRows(table, -1);
    }

    public static void moveSelectedRowsDown(final JTable table) {
        moveSelectedRows(table, 1);
    }

    /** Moves the selected rows by one place, unless one of them is already at that end. */
    private static void moveSelectedRows(final JTable table, final int step) {
        final int[] rows = table.getSelectedRows();
        if (rows.length == 0 || rows[0] + step < 0 || rows[rows.length - 1] + step >= table.getRowCount()) {
            return;
        }
        table.clearSelection();
        for (int i = 0; i < rows.length; i++) {
            final int row = rows[step < 0 ? i : rows.length - 1 - i];
            model(table).moveRow(row, row, row + step);
            table.addRowSelectionInterval(row + step, row + step);
        }
    }

    public static void clear(final JTable table) {
        model(table).setRowCount(0);
    }

    public static void focusOnCell(final JTable table, final int row, final int column) {
        table.changeSelection(row, column, false, false);
        table.scrollRectToVisible(table.getCellRect(row, column, true));
    }

    public static List<List<String>> getSelectedRows(final JTable table) {
        final List<List<String>> selected = new ArrayList<>();
        for (final int row : table.getSelectedRows()) {
            final List<String> cells = new ArrayList<>();
            for (int column = 0; column < table.getColumnCount(); column++) {
                cells.add(Objects.toString(table.getValueAt(row, column), ""));
            }
            selected.add(cells);
        }
        return selected;
    }
}
