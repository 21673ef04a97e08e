/*
 * Shows a find dialog made of a text-input JOptionPane above a regular-expression checkbox, and
 * passes the entered text and checkbox state to the subclass's okClicked. Each displayDialog call
 * builds a new JDialog and stores it in the dialog field, which the close helpers then hide and
 * dispose. The single checkbox instance is reused across displays, and its state is reset from
 * regexVal each time. When a ConfirmLoopEvent arrives through a Guava EventBus, the user is asked
 * whether to restart; on yes, loopSearch runs and the dialog reopens with the event's text and
 * regex flag.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.dialogs;

import com.google.common.eventbus.Subscribe;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import research.ch.cern.unicos.plugins.olproc.common.view.events.search.ConfirmLoopEvent;
import research.ch.cern.unicos.ui.components.panels.layout.HorizontalStackPanel;
import research.ch.cern.unicos.ui.utils.ConfirmationUtil;

public abstract class SearchDialog {

  private JDialog dialog;


  /**
   * Created once per instance and added to each new dialog's panel, so its selection is set from
   * regexVal on every display.
   */
  private final JCheckBox checkBox = new JCheckBox("Regular expression");

  protected abstract void okClicked(String stringToSearch, boolean regex);

  protected abstract void loopSearch();

  /**
   * Creates the search dialog.
   * 
   * @param lastSearch the last search to populate the text box.
   * @param regexVal boolean to indicate if regex is selected default.
   */
  public void displayDialog(final String lastSearch, final boolean regexVal) {
    this.dialog = new JDialog();
    this.dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    this.dialog.setLayout(new GridLayout(2, 1));
    JOptionPane search = new JOptionPane("Find");
    search.setWantsInput(true);
    search.setInitialSelectionValue(lastSearch);

    this.dialog.getContentPane().add(search);

    search.addPropertyChangeListener((PropertyChangeEvent event) -> {
      // Acts only on a committed option-pane value while the dialog is still showing; an input of
      // UNINITIALIZED_VALUE means no text was submitted.
      if (this.dialog.isVisible() && (event.getPropertyName().equals(JOptionPane.VALUE_PROPERTY))
          && search.getInputValue() != JOptionPane.UNINITIALIZED_VALUE) {
        // The dialog is closed before okClicked runs, so if okClicked leads to displayDialog, the
        // dialog field already holds the new dialog and that one is not disposed.
        cancelClicked();
        okClicked(search.getInputValue().toString(), this.checkBox.isSelected());
      } else if (event.getNewValue() != null && event.getNewValue().equals(JOptionPane.CLOSED_OPTION)) {
        cancelClicked();
      }
    });
    JPanel checkboxPanel = new HorizontalStackPanel();
    this.checkBox.setSelected(regexVal);
    checkboxPanel.add(this.checkBox);
    this.dialog.getContentPane().add(checkboxPanel);

    this.dialog.pack();
    this.dialog.setVisible(true);
  }

  private void cancelClicked() {
    removeUsedDialog();
  }

  private void removeUsedDialog() {
    this.dialog.setVisible(false);
    this.dialog.dispose();
  }

  @Subscribe
  public void confirmSearchLoop(final ConfirmLoopEvent event) {
    // A "no" answer leaves the search where it is, and no dialog is shown.
    if (ConfirmationUtil
        .askUser("The text '" + event.getTextToFind()
        + "' was not found. Search again from the beginning?")) {
      loopSearch();
      displayDialog(event.getTextToFind(), event.isRegexp());
    }
  }

}
