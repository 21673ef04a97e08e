package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

/**
 * Copied rows, each a list of its cell strings.
 */
public class CopiedDataDTO {

  private final List<List<String>> rows;

  public CopiedDataDTO(final List<List<String>> rows) {
    this.rows = rows;
  }

  public List<List<String>> getRows() {
    return this.rows;
  }
}
