/*
 * Exercises the table, its button panel and their layout. JUnit builds a new instance for each
 * test, so each test starts from the same three-row, two-column table. Row operations are checked
 * by turning the rows into a string. Clicks are recorded through the overridden hooks, and enabled
 * states are read back as the joined texts of the enabled buttons.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.Test;

class TableComponentsTest {

    private final OlprocJTable table = new OlprocJTable();
    private final List<String> clicked = new ArrayList<>();
    private final TableButtonsPanelBase buttons = new TableButtonsPanelBase() {
        @Override
        protected void downClicked() {
            clicked.add("down");
        }

        @Override
        protected void upClicked() {
            clicked.add("up");
        }

        @Override
        protected void paste() {
            clicked.add("paste");
        }

        @Override
        protected void copy() {
            clicked.add("copy");
        }

        @Override
        protected void remove() {
            clicked.add("remove");
        }

        @Override
        protected void addClicked() {
            clicked.add("add");
        }
    };

    TableComponentsTest() {
        table.setModel(new DefaultTableModel(new Object[] {"Name", "Value"}, 0));
        table.addNewRow("a", "1");
        table.addNewRow("b", "2");
        table.addNewRow("c", "3");
    }

    /**
     * Each row becomes its two cells run together, with rows separated by single spaces: the
     * starting table gives "a1 b2 c3", and an empty table gives "".
     */
    private String rows() {
        final StringBuilder rows = new StringBuilder();
        for (int row = 0; row < table.getRowCount(); row++) {
            rows.append(" ").append(table.getValueAt(row, 0)).append(table.getValueAt(row, 1));
        }
        return rows.toString().trim();
    }

    @Test
    void tableRowsAreCopiedPastedMovedRemovedAndCleared() {
        table.setRowSelectionInterval(0, 1);
        assertEquals(List.of(List.of("a", "1"), List.of("b", "2")), table.getSelectedRowsContents());
        // Pasting the two selected rows is expected to append them, giving a1 b2 c3 a1 b2.
        table.pasteCopiedRows(table.getSelectedRowsContents());
        // With c3 selected, two moves up take it to the top, the third must leave it there, and
        // one move down brings it back to index 1; the selection has to follow it.
        table.setRowSelectionInterval(2, 2);
        table.moveRowUp();
        table.moveRowUp();
        table.moveRowUp();
        table.moveRowDown();
        assertEquals("a1 c3 b2 a1 b2", rows());
        assertEquals(1, table.getSelectedRow());

        // Rows 3 and 4 are the last two, so the move down must change nothing, and removing them
        // leaves the first three rows.
        table.setRowSelectionInterval(3, 4);
        table.moveRowDown();
        table.removeSelectedRows();
        assertEquals("a1 c3 b2", rows());
        // Focusing a cell must select just row 2 (b2) and column 1.
        table.focusOnCell(2, 1);
        assertEquals(List.of(List.of("b", "2")), table.getSelectedRowsContents());
        assertEquals(1, table.getSelectedColumn());
        table.clear();
        assertEquals("", rows());
    }

    /**
     * This order matches the expected click list and the order of texts in enabled().
     */
    private List<JButton> buttons() {
        return List.of(buttons.jButtonAdd, buttons.jButtonRemove, buttons.jButtonCopy, buttons.jButtonPaste,
                buttons.jButtonUp, buttons.jButtonDown);
    }

    @Test
    void eachButtonCallsItsMethod() {
        for (final JButton button : buttons()) {
            // Enabling first is needed, because doClick on a disabled button fires no action.
            button.setEnabled(true);
            button.doClick();
        }
        assertEquals(List.of("add", "remove", "copy", "paste", "up", "down"), clicked);
    }

    /**
     * Refreshes the buttons for the given table and copied-rows flag, then returns the texts of
     * the enabled buttons in the fixed order, e.g. "Add Remove Copy Down".
     */
    private String enabled(final JTable target, final boolean copiedRows) {
        buttons.updateButtonsStatus(target, copiedRows);
        return buttons().stream().filter(JButton::isEnabled).map(JButton::getText).collect(Collectors.joining(" "));
    }

    @Test
    void buttonsFollowTheSelectionAndCopiedRows() {
        // With no selection only Add is expected. The first row cannot go up and the last cannot
        // go down. Paste follows the copied-rows flag alone. A two-row selection allows no move,
        // and a null table leaves only Paste.
        assertEquals("Add", enabled(table, false));
        table.setRowSelectionInterval(0, 0);
        assertEquals("Add Remove Copy Down", enabled(table, false));
        table.setRowSelectionInterval(1, 1);
        assertEquals("Add Remove Copy Paste Up Down", enabled(table, true));
        table.setRowSelectionInterval(2, 2);
        assertEquals("Add Remove Copy Up", enabled(table, false));
        table.setRowSelectionInterval(1, 2);
        assertEquals("Add Remove Copy", enabled(table, false));
        assertEquals("Paste", enabled(null, true));
    }

    @Test
    void tableStandsAboveTheButtons() {
        final TableContainer container = new TableContainer(table);
        final TableWithButtonsPanel panel = new TableWithButtonsPanel(container, buttons);
        // Sizing the panel to its preferred size and laying it out gives the children their
        // positions without showing a window.
        panel.setSize(panel.getPreferredSize());
        panel.doLayout();

        assertSame(table, panel.getTable());
        // The container's bottom edge must not pass the top of the buttons.
        assertTrue(container.getY() + container.getHeight() <= buttons.getY());
    }
}
