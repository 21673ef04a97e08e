/*
 * Drives the search dialog and the variable dialogs. Search dialog work runs on the event dispatch
 * thread, and the open search dialog is found among all windows as the showing dialog that holds a
 * check box. The search hooks record the text, the regex flag and whether the dialog has already
 * closed. The answer passed to TestSupport.answer decides the option that the following dialog is
 * expected to return.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import research.ch.cern.unicos.plugins.olproc.common.TestSupport;
import research.ch.cern.unicos.plugins.olproc.common.TestSupport.TestView;
import research.ch.cern.unicos.plugins.olproc.common.view.events.search.ConfirmLoopEvent;

class DialogsTest {

    private final List<String> searches = new ArrayList<>();
    private final SearchDialog search = new SearchDialog() {
        @Override
        protected void okClicked(final String stringToSearch, final boolean regex) {
            // The last field is true when no search dialog is showing any more at the time
            // okClicked runs.
            searches.add(stringToSearch + " " + regex + " " + (shownSearch() == null));
        }

        @Override
        protected void loopSearch() {
            searches.add("loop");
        }
    };

    /**
     * Returns null when no search dialog is showing.
     */
    private static JDialog shownSearch() {
        for (final Window window : Window.getWindows()) {
            if (window instanceof JDialog && window.isShowing() && TestSupport.find(window, JCheckBox.class) != null) {
                return (JDialog) window;
            }
        }
        return null;
    }

    @Test
    void searchDialogSearchesClosesAndLoops() throws Exception {
        // invokeAndWait returns while the dialog is still up, so the test expects displayDialog to
        // show it without blocking.
        SwingUtilities.invokeAndWait(() -> search.displayDialog("last", false));
        JDialog dialog = shownSearch();
        final JOptionPane pane = TestSupport.find(dialog, JOptionPane.class);
        assertEquals("Find", pane.getMessage());
        assertEquals("last", pane.getInitialSelectionValue());
        SwingUtilities.invokeAndWait(() -> {
            TestSupport.find(pane, JTextField.class).setText("needle");
            TestSupport.find(shownSearch(), JCheckBox.class).setSelected(true);
            // Typing, ticking the regex box and pressing OK run as one task on the event thread.
            TestSupport.find(pane, AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
        });
        assertEquals(List.of("needle true true"), searches);

        SwingUtilities.invokeAndWait(() -> search.displayDialog("last", false));
        final JOptionPane cancelled = TestSupport.find(shownSearch(), JOptionPane.class);
        // Closing through the option pane's close action must hide the dialog without recording a
        // search, as the list checked at the end confirms.
        SwingUtilities.invokeAndWait(() -> cancelled.getActionMap().get("close")
                .actionPerformed(new ActionEvent(cancelled, ActionEvent.ACTION_PERFORMED, "close")));
        assertEquals(null, shownSearch());

        SwingUtilities.invokeAndWait(() -> search.displayDialog("last", false));
        final JDialog closed = shownSearch();
        // A window-closing event is expected to dispose the dialog.
        SwingUtilities.invokeAndWait(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        assertFalse(closed.isDisplayable());

        final TestView view = new TestView();
        view.register(search);
        // Answering No must open no dialog. After the Yes answer the dialog must reopen with the
        // event's text and regex flag, and loopSearch must have run only once.
        TestSupport.answer("No");
        view.post(new ConfirmLoopEvent("needle", true));
        assertEquals(null, shownSearch());
        TestSupport.answer("Yes");
        view.post(new ConfirmLoopEvent("needle", true));
        dialog = shownSearch();
        assertEquals("needle", TestSupport.find(dialog, JOptionPane.class).getInitialSelectionValue());
        assertTrue(TestSupport.find(dialog, JCheckBox.class).isSelected());
        assertEquals(List.of("needle true true", "loop"), searches);
        // Disposing ensures no search dialog stays open for other tests.
        SwingUtilities.invokeAndWait(dialog::dispose);
    }

    @Test
    void variableDialogsReturnTheOptionChosen() throws Exception {
        TestSupport.answer("Yes");
        assertEquals(JOptionPane.YES_OPTION, VariableDialogManager.saveVariableDataDialog());
        TestSupport.answer("No");
        assertEquals(JOptionPane.NO_OPTION, VariableDialogManager.discardChangesDialog());
        // With no answer the dialog is expected to report CLOSED_OPTION.
        TestSupport.answer(null);
        assertEquals(JOptionPane.CLOSED_OPTION, VariableDialogManager.windowExitDialog());
        final CompletableFuture<Void> shown =
                TestSupport.answer("OK", dialog -> assertEquals("Info", dialog.getTitle()));
        VariableDialogManager.exportCompletedDialog();
        // Waiting on the future holds the test until the info dialog has been shown and its title
        // checked.
        shown.get();
    }
}
