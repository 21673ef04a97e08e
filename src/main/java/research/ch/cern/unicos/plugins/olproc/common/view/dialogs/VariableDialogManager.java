/*
 * Static helpers that show modal JOptionPane dialogs with no parent window, centred on the screen,
 * for saving, discarding, exporting and closing with variable data. The confirm methods return
 * JOptionPane's option code: YES_OPTION, NO_OPTION, or CLOSED_OPTION if the user shuts the window.
 * The caller compares this code against the constants. The private constructor stops
 * instantiation.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.dialogs;

import javax.swing.JOptionPane;

public final class VariableDialogManager {

  private static final String SAVE_MESSAGE = "Save changes made to variables?";

  private static final String EXPORT_MESSAGE = "Export operation completed.";

  private static final String DISCARD_MESSAGE =
      "Discard changes made to variables? (changes will be permanently lost)";

  private static final String WINDOW_EXIT_MESSAGE = "Do you really want to close the window "
      + "without saving variable data? (changes can be permanently lost)";

  private VariableDialogManager() {

  }

  public static int saveVariableDataDialog() {
    return JOptionPane.showConfirmDialog(null, SAVE_MESSAGE, "Info", JOptionPane.YES_NO_OPTION,
        JOptionPane.QUESTION_MESSAGE);
  }

  public static int discardChangesDialog() {
    return
        JOptionPane.showConfirmDialog(null, DISCARD_MESSAGE, "Warning",
            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
  }

  /**
   * Returns only after the user dismisses the message.
   */
  public static void exportCompletedDialog() {
    JOptionPane.showMessageDialog(null, EXPORT_MESSAGE, "Info", JOptionPane.INFORMATION_MESSAGE);
  }

  public static int windowExitDialog() {
    return JOptionPane.showConfirmDialog(null, WINDOW_EXIT_MESSAGE, "Warning",
        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
  }

}
