/*
 * Event holding a hierarchy file path, which the loading panel shows as selected.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.events.hierarchy;

public class SetSelectedHierarchyPathEvent {

  private final String path;

  public SetSelectedHierarchyPathEvent(final String path) {
    this.path = path;
  }

  public String getPath() {
    return this.path;
  }
}
