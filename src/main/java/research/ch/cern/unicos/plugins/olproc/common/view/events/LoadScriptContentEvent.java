/*
 * Event holding a script's content as one immutable string.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.events;

public class LoadScriptContentEvent {

  private final String content;

  public LoadScriptContentEvent(final String content) {
    this.content = content;
  }

  public String getContent() {
    return this.content;
  }
}
