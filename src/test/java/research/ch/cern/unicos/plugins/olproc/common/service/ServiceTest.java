/*
 * Tests the XML file service obtained from a Spring context and records what it reports on
 * UABLogger. For each file type a source is written with its namespace on the root, then loaded,
 * saved, reloaded and compared as name=value pairs. The pairs are read by reflection, so one
 * helper serves every generated type. The other tests cover malformed, missing and unwritable
 * files, empty data, loading from a Reader, files without a namespace, writing the namespace as
 * the default one, and the device type factory lookup.
 */
package research.ch.cern.unicos.plugins.olproc.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import research.ch.cern.unicos.core.extended.model.generated.merge.MergeRulesDTO;
import research.ch.cern.unicos.plugins.olproc.common.TestSupport;
import research.ch.cern.unicos.plugins.olproc.common.exception.GenericOlprocException;
import research.ch.cern.unicos.plugins.olproc.common.exception.OlprocFileNotFoundException;
import research.ch.cern.unicos.plugins.olproc.generated.variable.Variable;
import research.ch.cern.unicos.updates.registry.UabResource;
import research.ch.cern.unicos.utilities.DeviceTypeFactory;

class ServiceTest {

    /**
     * Namespace prefix; each file type appends its root name, for example NS + "variable".
     */
    private static final String NS = "http://research.ch.cern.unicos/plugins/olproc/";
    /**
     * The second name starts with a Greek capital omega to check that non-ASCII text survives a
     * save and a load.
     */
    private static final String ENTRIES = "<entry name=\"alpha\" value=\"1\"/><entry name=\"\u03a9mega\" value=\"2\"/>";
    private static final List<String> EXPECTED = List.of("alpha=1", "\u03a9mega=2");

    private final AnnotationConfigApplicationContext context =
            new AnnotationConfigApplicationContext("research.ch.cern.unicos");
    private final XMLFileUtilities files = context.getBean(XMLFileUtilities.class);
    /**
     * Each test instance gets its own list, so a test sees only the records published after it was
     * created.
     */
    private final List<String> reported = TestSupport.capture(Logger.getLogger("UABLogger"));

    @TempDir
    Path dir;

    private String file(final String name) {
        return dir.resolve(name).toString();
    }

    /** A file of the given type, its root holding the given content. */
    private String source(final String type, final String content) throws Exception {
        // For type "variable" this writes variable.xml whose root is variable with xmlns set to NS
        // + "variable", and returns that path.
        return Files.writeString(dir.resolve(type + ".xml"),
                "<" + type + " xmlns=\"" + NS + type + "\">" + content + "</" + type + ">").toString();
    }

    /** "name=value" of each entry. */
    private static List<String> entries(final Object loaded) throws Exception {
        final List<String> entries = new ArrayList<>();
        // Relies on every loaded type having getEntry, with entries that have getName and
        // getValue.
        for (final Object entry : (List<?>) loaded.getClass().getMethod("getEntry").invoke(loaded)) {
            entries.add(entry.getClass().getMethod("getName").invoke(entry) + "="
                    + entry.getClass().getMethod("getValue").invoke(entry));
        }
        return entries;
    }

    @Test
    void everyFileTypeReadsBackWhatWasSaved() throws Exception {
        // Saves to a bare name with no extension, showing that the save does not depend on the
        // file name.
        files.saveConfig(file("c"), files.loadConfig(source("config", ENTRIES)));
        assertEquals(EXPECTED, entries(files.loadConfig(file("c"))));
        files.saveVariable(file("v"), files.loadVariable(source("variable", ENTRIES)));
        assertEquals(EXPECTED, entries(files.loadVariable(file("v"))));
        files.saveTemplate(file("t"), files.loadTemplate(source("template", ENTRIES)));
        assertEquals(EXPECTED, entries(files.loadTemplate(file("t"))));
        files.saveHierarchy(file("h"), files.loadHierarchy(source("hierarchy", ENTRIES)));
        assertEquals(EXPECTED, entries(files.loadHierarchy(file("h"))));
        // Merge rules hold plain strings, so they are built directly rather than loaded from a
        // source.
        final MergeRulesDTO rules = new MergeRulesDTO();
        rules.getRules().addAll(EXPECTED);
        files.saveMergeRules(file("m"), rules);
        assertEquals(EXPECTED, files.loadMergeRules(file("m")).getRules());
        // Successful round trips must report nothing.
        assertEquals(List.of(), reported);

        // The saved file declares UTF-8 and writes each entry on its own line, indented by four
        // spaces.
        assertTrue(Files.readString(dir.resolve("v")).startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\""));
        assertTrue(Files.readString(dir.resolve("v")).contains("\n    <entry name=\"\u03a9mega\" value=\"2\"/>"));
    }

    @Test
    void badFilesFailAndEmptyDataAreReported() throws Exception {
        // Truncated inside a tag, so parsing fails.
        final String malformed = Files.writeString(dir.resolve("bad.xml"), "<variable><entry").toString();
        assertThrows(GenericOlprocException.class, () -> files.loadVariable(malformed));
        assertThrows(GenericOlprocException.class, () -> files.loadConfig(file("missing.xml")));
        // The parent directory "no" does not exist, so writing fails with the file-not-found
        // subtype.
        assertThrows(OlprocFileNotFoundException.class, () -> files.saveVariable(file("no/dir.xml"), new Variable()));

        // A root with no entries loads as an empty list instead of failing, and is reported once
        // as a SEVERE DATA record naming the path.
        final String empty = source("variable", "");
        assertEquals(List.of(), files.loadVariable(empty).getEntry());
        assertEquals(List.of("SEVERE [DATA] Loaded data are empty, validate if the selected file '" + empty
                + "' was correct!"), reported);
    }

    @Test
    void readerLoadsLikeTheFileAndNamesNoFile() throws Exception {
        final String content = Files.readString(Path.of(source("variable", ENTRIES)));
        assertEquals(EXPECTED, entries(files.loadGeneric(new StringReader(content), Variable.class)));
        assertEquals(List.of(), reported);

        // A Reader has no file name, so the report quotes an empty name.
        files.loadGeneric(new StringReader("<variable xmlns=\"" + NS + "variable\"/>"), Variable.class);
        assertEquals(List.of("SEVERE [DATA] Loaded data are empty, validate if the selected file '' was correct!"),
                reported);
    }

    @Test
    void fileWithoutNamespaceLoadsIntoNamespacedClasses() throws Exception {
        // The root has no xmlns; the extra namespace given to the load supplies it.
        final String plain = Files.writeString(dir.resolve("plain.xml"), "<variable>" + ENTRIES + "</variable>")
                .toString();
        assertEquals(EXPECTED, entries(files.loadGenericWithExtraNamespace(plain, Variable.class, NS + "variable")));
        assertThrows(OlprocFileNotFoundException.class,
                () -> files.loadGenericWithExtraNamespace(file("missing.xml"), Variable.class, NS + "variable"));
    }

    @Test
    void namespaceIsWrittenAsTheDefaultOne() throws Exception {
        // Saves loaded data and checks that the root declares the namespace as the default one,
        // plus xsi, and that the file loads again.
        files.saveGenericWithoutNamespace(file("d"), files.loadVariable(source("variable", ENTRIES)), NS + "variable");

        assertTrue(Files.readString(dir.resolve("d")).contains("<variable xmlns=\"" + NS + "variable\" "
                + "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n    <entry name=\"alpha\" value=\"1\"/>"));
        assertEquals(EXPECTED, entries(files.loadVariable(file("d"))));
    }

    @Test
    void deviceTypeFactoryOfAResourceOrOfNone() throws Exception {
        final DeviceTypeFactoryUtils utils = context.getBean(DeviceTypeFactoryUtils.class);
        final UabResource resource = new UabResource();

        // With a resource, the utility returns the factory instance for that resource; with null,
        // the one without a resource; the two differ.
        assertSame(DeviceTypeFactory.getInstance(resource, true), utils.getInstance(resource));
        assertSame(DeviceTypeFactory.getInstance(true), utils.getInstance(null));
        assertNotSame(utils.getInstance(null), utils.getInstance(resource));
    }
}
