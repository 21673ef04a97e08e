/*
 * Event that carries pasted rows of string cells, each inner list holding one row.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.events.table;

import java.util.ArrayList;
import java.util.List;

public class PasteRowsEvent {
  private final List<List<String>> storedRows;


  public PasteRowsEvent(final List<List<String>> storedRows) {
    // Copies the outer list so later changes to the caller's list do not alter the event; the row
    // lists themselves are still shared, and a null argument throws NullPointerException.
    this.storedRows = new ArrayList<>(storedRows);
  }

  public List<List<String>> getStoredRows() {
    return this.storedRows;
  }
}
