/*
 * Starts a Spring context over the research.ch.cern.unicos packages, takes the XML file utilities
 * and the event handler from it, and fills a two-column table from the variables file named by the
 * first argument when that file exists. It then builds the window on the Swing event thread. The
 * button panel's callbacks edit the table, and copy and paste share one list of copied rows. The
 * save panel's callback turns the table back into a Variable, writes it to the same path, and
 * reports success or failure through the event handler. A path that does not exist yet opens an
 * empty table, and the first save creates the file.
 */
package research.ch.cern.unicos.plugins.olproc.example;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.service.XMLFileUtilities;
import research.ch.cern.unicos.plugins.olproc.common.utils.IOlprocEventHandler;
import research.ch.cern.unicos.plugins.olproc.common.view.components.configurationpanel.ConfigurationSavePanelBase;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.OlprocJTable;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableButtonsPanelBase;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableContainer;
import research.ch.cern.unicos.plugins.olproc.common.view.components.tablebuttons.TableWithButtonsPanel;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;

/**
 * Example host: edits the variables file named on the command line in a table and saves it with
 * the Save button or CTRL+S.
 */
public final class VariablesExample {

    private VariablesExample() {
    }

    public static void main(final String[] args) throws GenericOlprocException {
        // The file path is the first argument, so main needs at least one argument.
        final String fileName = args[0];
        final AnnotationConfigApplicationContext context =
                new AnnotationConfigApplicationContext("research.ch.cern.unicos");
        final XMLFileUtilities files = context.getBean(XMLFileUtilities.class);
        final IOlprocEventHandler eventHandler = context.getBean(IOlprocEventHandler.class);

        final OlprocJTable table = new OlprocJTable();
        // The model starts with no rows, and its columns are read back by index when saving: 0 is
        // the name and 1 is the value.
        table.setModel(new DefaultTableModel(new Object[] {"Name", "Value"}, 0));
        // Loading is skipped for a new path instead of failing, so the table stays empty until
        // rows are added.
        if (new File(fileName).exists()) {
            for (final Variable.Entry entry : files.loadVariable(fileName).getEntry()) {
                table.addNewRow(entry.getName(), entry.getValue());
            }
        }
        // The table is filled on the main thread before any window exists; only frame construction
        // is handed to the event thread.
        SwingUtilities.invokeLater(() -> show(table, files, eventHandler, fileName));
    }

    private static void show(final OlprocJTable table, final XMLFileUtilities files,
            final IOlprocEventHandler eventHandler, final String fileName) {
        // This list is shared by copy, paste and the selection listener, and whether it is empty
        // is passed to updateButtonsStatus on every selection change.
        final List<List<String>> copied = new ArrayList<>();
        final TableButtonsPanelBase buttons = new TableButtonsPanelBase() {
            @Override
            protected void addClicked() {
                // Names a new row after the row count: with 3 rows, the added row is "variable4"
                // with an empty value.
                table.addNewRow("variable" + (table.getRowCount() + 1), "");
            }

            @Override
            protected void remove() {
                table.removeSelectedRows();
            }

            @Override
            protected void copy() {
                // Clearing first makes each copy replace the previous one instead of appending to
                // it.
                copied.clear();
                copied.addAll(table.getSelectedRowsContents());
                // Passes true because the list has just been filled from the selection.
                updateButtonsStatus(table, true);
            }

            @Override
            protected void paste() {
                table.pasteCopiedRows(copied);
            }

            @Override
            protected void upClicked() {
                table.moveRowUp();
            }

            @Override
            protected void downClicked() {
                table.moveRowDown();
            }
        };
        // Recomputes the buttons on each selection change, telling the panel whether copied rows
        // are available.
        table.getSelectionModel().addListSelectionListener(e -> buttons.updateButtonsStatus(table, !copied.isEmpty()));
        // Nothing has been copied before the window opens, hence false.
        buttons.updateButtonsStatus(table, false);

        final ConfigurationSavePanelBase savePanel = new ConfigurationSavePanelBase() {
            @Override
            protected void save() {
                // Commits a cell that is still being typed in; otherwise its value would not yet
                // be in the model and the last edit would be missing from the file.
                if (table.isEditing()) {
                    table.getCellEditor().stopCellEditing();
                }
                final Variable variable = new Variable();
                for (int row = 0; row < table.getRowCount(); row++) {
                    final Variable.Entry entry = new Variable.Entry();
                    // Cells hold the strings set by addNewRow or by the cell editor, read back in
                    // display order.
                    entry.setName((String) table.getValueAt(row, 0));
                    entry.setValue((String) table.getValueAt(row, 1));
                    variable.getEntry().add(entry);
                }
                try {
                    // Rewrites the whole file from the current rows, so rows removed in the table
                    // disappear from the file; with 3 rows the message reads "Saved 3 rows to "
                    // followed by the path.
                    files.saveVariable(fileName, variable);
                    eventHandler.handleInfoWithPrompt("Saved " + table.getRowCount() + " rows to " + fileName);
                } catch (final GenericOlprocException e) {
                    eventHandler.handleErrorWithPrompt(e, "Could not save " + fileName);
                }
            }
        };

        final JFrame frame = new JFrame("Variables: " + fileName);
        // Closing the window ends the program, including any unsaved edits.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The table sits in a scroll pane beside its buttons and fills the centre, with the save
        // panel along the bottom.
        frame.add(new TableWithButtonsPanel(new TableContainer(table), buttons), BorderLayout.CENTER);
        frame.add(savePanel, BorderLayout.SOUTH);
        frame.pack();
        frame.setVisible(true);
    }
}
