package research.ch.cern.unicos.plugins.olproc.common.dto;

import java.util.List;

/**
 * Interface for a named storage of data rows.
 *
 */
public interface SimpleDataStorage {

  String getName();

  List<List<String>> getAllRows();

  /**
   * Takes rows in the same list-of-cells shape that getAllRows returns.
   */
  void removeMetadata(List<List<String>> rowsToRemove);
  
}
