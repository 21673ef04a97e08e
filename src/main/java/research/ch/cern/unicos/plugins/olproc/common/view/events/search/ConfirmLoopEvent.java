package research.ch.cern.unicos.plugins.olproc.common.view.events.search;

/**
 * The searched text was not found before the end: asks whether to search again from the beginning.
 */
public class ConfirmLoopEvent {

  private final String textToFind;
  private final boolean regexp;

  public ConfirmLoopEvent(final String textToFind, final boolean regexp) {
    this.textToFind = textToFind;
    this.regexp = regexp;
  }

  public String getTextToFind() {
    return this.textToFind;
  }

  public boolean isRegexp() {
    return this.regexp;
  }
}
