package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Unchecked: the content of an xml input file cannot be used.
 */
@SuppressWarnings("serial")
public class InvalidXMLInputFile extends RuntimeException {
}
