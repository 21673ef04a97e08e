/*
 * Declares how the plug-in reports to the user: warnings, errors and infos with or without a
 * cause, prompt variants that also show a dialog, and show methods that take only a message.
 */
package research.ch.cern.unicos.plugins.olproc.common.utils;

import research.ch.cern.unicos.userreport.UserReportGenerator;

/**
 * Sends messages to the user report; the prompt variants show a dialog first.
 */
public interface IOlprocEventHandler {

  void handleWarningWithPrompt(Exception e, String errorMsg);

  void handleWarningWithPrompt(String warningMsg);

  void handleErrorWithPrompt(Exception e, String errorMsg);

  void handleErrorWithPrompt(String errorMsg);

  void handleInfoWithPrompt(String infoMsg);

  /**
   * The type tags the report entry, for example DATA or PROGRAM, as the tests print it in
   * brackets.
   */
  void handleInfo(String infoMsg, UserReportGenerator.type type);

  void handleError(String errorMsg, UserReportGenerator.type type);

  void showErrorMessage(String errorMsg);

  void showWarningMessage(String warningMsg);

  void showInfoMessage(String infoMsg);
}
