/*
 * Checks the shared file filters. Extensions match in any case (xlsx and XML for spec files, Html
 * for reports), each filter rejects the other filters' extensions, and the hierarchy filter
 * accepts a directory.
 */
package research.ch.cern.unicos.plugins.olproc.common.filter;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileNameExtensionFiltersTest {

    @Test
    void filtersAcceptTheirExtensionsInAnyCaseAndFolders(@TempDir final Path dir) {
        assertTrue(FileNameExtensionFilters.SPEC_FILE.accept(new File("spec.xlsx")));
        assertTrue(FileNameExtensionFilters.SPEC_FILE.accept(new File("spec.XML")));
        assertTrue(FileNameExtensionFilters.VARIABLES.accept(new File("v.xml")));
        assertTrue(FileNameExtensionFilters.HTML_FILE.accept(new File("report.Html")));
        assertTrue(FileNameExtensionFilters.HIERARCHY.accept(dir.toFile()));
        // Shows that VARIABLES takes xml only and does not share the spec filter's xlsx.
        assertFalse(FileNameExtensionFilters.VARIABLES.accept(new File("v.xlsx")));
        assertFalse(FileNameExtensionFilters.HTML_FILE.accept(new File("report.xml")));
    }
}
