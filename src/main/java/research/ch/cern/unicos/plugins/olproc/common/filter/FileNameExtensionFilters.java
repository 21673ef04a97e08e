/*
 * Shared static Swing file-chooser filters, each pairing a display description with the extensions
 * it accepts. The private constructor keeps the class from being instantiated.
 */
package research.ch.cern.unicos.plugins.olproc.common.filter;

import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Filters file specific for the Olproc Plug-in
 *
 */
public final class FileNameExtensionFilters {
  private FileNameExtensionFilters() {
    // prevent instantiation
  }

  /**
   * FileNameExtensionFilter compares extensions case-insensitively, so "XML" also accepts names
   * ending in ".xml".
   */
  public static final FileNameExtensionFilter MERGE_RULES = new FileNameExtensionFilter(
      "Merge rules (*.xml)", "XML");

  public static final FileNameExtensionFilter MERGE_FILE = new FileNameExtensionFilter("Merge file (*.xml)",
      "XML");

  /**
   * A file passes if its extension matches either listed one, so both ".xml" and ".xlsx" specs
   * show.
   */
  public static final FileNameExtensionFilter SPEC_FILE = new FileNameExtensionFilter(
      "Spec file (*.xml, *.xlsx)", "XML", "XLSX");
  public static final FileNameExtensionFilter SPEC_TEMPLATE_FILE = new FileNameExtensionFilter(
      "Spec template file (*.xml, *.xlsx)", "XML", "XLSX");

  public static final FileNameExtensionFilter VARIABLES = new FileNameExtensionFilter("Variables (*.xml)",
      "XML");

  public static final FileNameExtensionFilter HIERARCHY = new FileNameExtensionFilter("Hierarchy (*.xml)",
      "XML");

  public static final FileNameExtensionFilter MACROS_FILE = new FileNameExtensionFilter(
      "Macros file (*.xml)", "XML");

  public static final FileNameExtensionFilter HTML_FILE = new FileNameExtensionFilter("HTML file (*.html)",
          "HTML");
}
