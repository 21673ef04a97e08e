/*
 * Event that carries a CopiedDataDTO, fixed when the event is constructed; the value is stored as
 * given, even if null.
 */
package research.ch.cern.unicos.plugins.olproc.common.view.events;

import research.ch.cern.unicos.plugins.olproc.common.dto.CopiedDataDTO;

public class LoadScriptMetadataEvent {

  private final CopiedDataDTO metadata;

  public LoadScriptMetadataEvent(final CopiedDataDTO metadata) {
    this.metadata = metadata;
  }

  public CopiedDataDTO getMetadata() {
    return this.metadata;
  }
}
