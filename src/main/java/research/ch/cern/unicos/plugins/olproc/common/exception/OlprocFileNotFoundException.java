package research.ch.cern.unicos.plugins.olproc.common.exception;

import java.io.FileNotFoundException;

/**
 * A file to read is missing, or a file to write cannot be created.
 */
@SuppressWarnings("serial")
public class OlprocFileNotFoundException extends GenericOlprocException {

  public OlprocFileNotFoundException(final FileNotFoundException cause) {
    super(cause, cause.getMessage());
  }
}
