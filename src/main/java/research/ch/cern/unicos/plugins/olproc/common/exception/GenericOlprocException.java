package research.ch.cern.unicos.plugins.olproc.common.exception;

/**
 * Checked exception for any failure while loading or saving the plug-in's files.
 */
@SuppressWarnings("serial")
public class GenericOlprocException extends Exception {

  public GenericOlprocException(final Throwable cause, final String message) {
    super(message, cause);
  }

  public GenericOlprocException(final Throwable cause) {
    super(cause);
  }
}
